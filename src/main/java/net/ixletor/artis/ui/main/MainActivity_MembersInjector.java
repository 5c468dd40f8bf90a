/*
 * Fills the injectable fields of a MainActivity. injectMembers first sets the fragment manager and
 * the fragment injector through the base activity's injector helpers, then assigns the presenter.
 * Each value is taken from its provider at the moment of injection, so a new presenter is obtained
 * on each injectMembers call unless its provider is scoped.
 */
package net.ixletor.artis.ui.main;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseActivity_MembersInjector;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<FragmentManager> myFragmentManagerProvider;
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;
  private final Provider<MainPresenter> presenterProvider;
  public MainActivity_MembersInjector(Provider<FragmentManager> myFragmentManagerProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<MainPresenter> presenterProvider) {
    this.myFragmentManagerProvider = myFragmentManagerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<FragmentManager> myFragmentManagerProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider, Provider<MainPresenter> presenterProvider) {
    return new MainActivity_MembersInjector(myFragmentManagerProvider, fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fields declared in the base activity are set through BaseActivity_MembersInjector's static
    // helpers; this class assigns only the field MainActivity declares itself.
    BaseActivity_MembersInjector.injectMyFragmentManager(instance, myFragmentManagerProvider.get());
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, so presenter must stay visible to this package; making it private
   * or renaming it breaks this assignment.
   */
  public static void injectPresenter(MainActivity instance, MainPresenter presenter) {
    instance.presenter = presenter;
  }
}
