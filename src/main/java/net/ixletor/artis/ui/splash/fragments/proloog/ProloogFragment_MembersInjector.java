/*
 * Injects a ProloogFragment in the same way as the other splash fragments. The stored providers
 * supply a context, a child fragment injector and a SplashFragmentListener on each injectMembers
 * call. The first two are delegated to BaseFragment_MembersInjector, and the listener is assigned
 * here.
 */
package net.ixletor.artis.ui.splash.fragments.proloog;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseFragment_MembersInjector;
import net.ixletor.artis.ui.splash.fragments.SplashFragmentListener;

/**
 * Holds only final references to its providers, so one instance can be reused for many fragments.
 */
public final class ProloogFragment_MembersInjector implements MembersInjector<ProloogFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SplashFragmentListener> listenerProvider;

  public ProloogFragment_MembersInjector(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SplashFragmentListener> listenerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Equivalent to calling the constructor with the same three providers.
   */
  public static MembersInjector<ProloogFragment> create(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SplashFragmentListener> listenerProvider) {
    return new ProloogFragment_MembersInjector(
        activityContextProvider, childFragmentInjectorProvider, listenerProvider);
  }

  /**
   * Calls get on each provider once per injection, in field order.
   */
  @Override
  public void injectMembers(ProloogFragment instance) {
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  /**
   * Writes whatever listener it is given, null included, directly into the fragment.
   */
  public static void injectListener(
      ProloogFragment instance, SplashFragmentListener listener) {
    instance.listener = listener;
  }
}
