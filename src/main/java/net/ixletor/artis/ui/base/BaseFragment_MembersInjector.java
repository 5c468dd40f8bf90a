/*
 * Fills two fields of an already constructed BaseFragment: an activity Context and a
 * DispatchingAndroidInjector for child fragments. injectMembers calls each provider once and
 * passes its value to a static setter that writes the field directly. Both fields therefore remain
 * null until injection has run, and either setter can also be used by itself.
 */
package net.ixletor.artis.ui.base;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Named for the activity context; what it actually yields depends on the Context binding in the
   * fragment's graph.
   */
  private final Provider<Context> activityContextProvider;

  /**
   * Supplies the injector BaseFragment can use for its own child fragments.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  public BaseFragment_MembersInjector(Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    this.activityContextProvider = activityContextProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider) {
    return new BaseFragment_MembersInjector(activityContextProvider, childFragmentInjectorProvider);
  }

  /**
   * The context is set before the child injector; an exception from the first provider leaves both
   * fields unset.
   */
  @Override
  public void injectMembers(BaseFragment instance) {
    injectActivityContext(instance, activityContextProvider.get());
    injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
  }

  /**
   * Writes the field directly, so activityContext must not be private; childFragmentInjector
   * likewise.
   */
  public static void injectActivityContext(BaseFragment instance, Context activityContext) {
    instance.activityContext = activityContext;
  }

  public static void injectChildFragmentInjector(
      BaseFragment instance, DispatchingAndroidInjector<Fragment> childFragmentInjector) {
    instance.childFragmentInjector = childFragmentInjector;
  }
}
