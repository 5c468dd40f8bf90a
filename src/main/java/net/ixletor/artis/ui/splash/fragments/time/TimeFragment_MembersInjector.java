/*
 * Sets the dependencies of a TimeFragment. Its providers are captured once, and each injectMembers
 * call fetches a context and a child fragment injector for BaseFragment_MembersInjector. It then
 * assigns a TimeFragmentListener, which differs from the shared splash listener type that the
 * start, proloog and download fragments receive.
 */
package net.ixletor.artis.ui.splash.fragments.time;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseFragment_MembersInjector;

public final class TimeFragment_MembersInjector implements MembersInjector<TimeFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<TimeFragmentListener> listenerProvider;

  public TimeFragment_MembersInjector(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TimeFragmentListener> listenerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Builds an injector around the three providers without calling any of them.
   */
  public static MembersInjector<TimeFragment> create(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<TimeFragmentListener> listenerProvider) {
    return new TimeFragment_MembersInjector(
        activityContextProvider, childFragmentInjectorProvider, listenerProvider);
  }

  /**
   * A provider that fails in get stops the injection there, leaving any later fields unset.
   */
  @Override
  public void injectMembers(TimeFragment instance) {
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  /**
   * Direct assignment, so it needs the field to be reachable from this package.
   */
  public static void injectListener(TimeFragment instance, TimeFragmentListener listener) {
    instance.listener = listener;
  }
}
