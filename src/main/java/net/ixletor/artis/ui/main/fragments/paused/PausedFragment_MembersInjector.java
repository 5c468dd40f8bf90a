/*
 * Sets up a PausedFragment's dependencies: an activity context, a child fragment injector and a
 * PausedFragmentListener. injectMembers takes one value from each stored provider. The two base
 * fields go through the base fragment injector's helpers, and the listener is written last by
 * injectListener. injectListener can also be called by itself to set just the listener.
 */
package net.ixletor.artis.ui.main.fragments.paused;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseFragment_MembersInjector;

public final class PausedFragment_MembersInjector implements MembersInjector<PausedFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Source of the listener field; it is read only when injectMembers runs, not at construction.
   */
  private final Provider<PausedFragmentListener> listenerProvider;

  public PausedFragment_MembersInjector(Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PausedFragmentListener> listenerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<PausedFragment> create(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PausedFragmentListener> listenerProvider) {
    return new PausedFragment_MembersInjector(
        activityContextProvider, childFragmentInjectorProvider, listenerProvider);
  }

  @Override
  public void injectMembers(PausedFragment instance) {
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  public static void injectListener(PausedFragment instance, PausedFragmentListener listener) {
    // Direct assignment, so listener cannot be private, and a null listener is stored without
    // complaint.
    instance.listener = listener;
  }
}
