/*
 * Fills two fields of an already constructed BaseActivity: a FragmentManager and a
 * DispatchingAndroidInjector for fragments. injectMembers queries each provider once and passes
 * the result to a static setter that writes the field directly, so both fields stay null until it
 * has run. The setters can also be called alone to set one field.
 */
package net.ixletor.artis.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  /**
   * May resolve through BaseActivityModule, which reads the manager from the activity itself.
   */
  private final Provider<FragmentManager> myFragmentManagerProvider;

  /**
   * Supplies the injector that BaseActivity can later use to inject its fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseActivity_MembersInjector(Provider<FragmentManager> myFragmentManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.myFragmentManagerProvider = myFragmentManagerProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static MembersInjector<BaseActivity> create(
      Provider<FragmentManager> myFragmentManagerProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseActivity_MembersInjector(
        myFragmentManagerProvider, fragmentInjectorProvider);
  }

  /**
   * The FragmentManager is set before the fragment injector; if its provider throws,
   * fragmentInjector is left unset.
   */
  @Override
  public void injectMembers(BaseActivity instance) {
    injectMyFragmentManager(instance, myFragmentManagerProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Assigns the field directly, so myFragmentManager must not be private; the same applies to
   * fragmentInjector below.
   */
  public static void injectMyFragmentManager(
      BaseActivity instance, FragmentManager myFragmentManager) {
    instance.myFragmentManager = myFragmentManager;
  }

  public static void injectFragmentInjector(
      BaseActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }
}
