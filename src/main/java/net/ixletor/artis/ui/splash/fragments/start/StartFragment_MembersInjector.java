/*
 * Completes a StartFragment after it is constructed. injectMembers pulls one value from each
 * stored provider. It routes the context and child fragment injector through
 * BaseFragment_MembersInjector and assigns the SplashFragmentListener directly.
 */
package net.ixletor.artis.ui.splash.fragments.start;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseFragment_MembersInjector;
import net.ixletor.artis.ui.splash.fragments.SplashFragmentListener;

public final class StartFragment_MembersInjector implements MembersInjector<StartFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<SplashFragmentListener> listenerProvider;

  public StartFragment_MembersInjector(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SplashFragmentListener> listenerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Factory form of the constructor. The providers are stored unchanged.
   */
  public static MembersInjector<StartFragment> create(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<SplashFragmentListener> listenerProvider) {
    return new StartFragment_MembersInjector(
        activityContextProvider, childFragmentInjectorProvider, listenerProvider);
  }

  /**
   * The order matters only for visibility: the base class fields are set first, then the listener
   * field on the fragment.
   */
  @Override
  public void injectMembers(StartFragment instance) {
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectListener(instance, listenerProvider.get());
  }

  /**
   * Overwrites any listener already set. Calling injectMembers twice replaces it with a fresh
   * provider value.
   */
  public static void injectListener(StartFragment instance, SplashFragmentListener listener) {
    instance.listener = listener;
  }
}
