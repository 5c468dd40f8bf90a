/*
 * Injects a SplashActivity with a FragmentManager, a fragment dispatching injector and a
 * SplashPresenter, taken from providers stored at construction. Each injectMembers call pulls one
 * value from each provider. It writes the first two through the base activity injector's helpers,
 * then sets the presenter through injectPresenter. create is only a static form of the
 * constructor.
 */
package net.ixletor.artis.ui.splash;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseActivity_MembersInjector;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  /**
   * Feeds the base activity's myFragmentManager field, not a field declared on SplashActivity
   * itself.
   */
  private final Provider<FragmentManager> myFragmentManagerProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(Provider<FragmentManager> myFragmentManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SplashPresenter> presenterProvider) {
    this.myFragmentManagerProvider = myFragmentManagerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<FragmentManager> myFragmentManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<SplashPresenter> presenterProvider) {
    return new SplashActivity_MembersInjector(
        myFragmentManagerProvider, fragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    BaseActivity_MembersInjector.injectMyFragmentManager(instance, myFragmentManagerProvider.get());
    // The fragment injector is set before the presenter, so both base fields exist once the
    // presenter is assigned.
    BaseActivity_MembersInjector.injectFragmentInjector(instance, fragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    // Direct assignment without checks, so presenter must be reachable from this package; null is
    // stored as given.
    instance.presenter = presenter;
  }
}
