/*
 * Supplies a PlayingFragment with an activity context, a child fragment injector and a
 * PlayingFragmentListener, each taken from a provider kept since construction. The base fragment
 * fields are set through the shared base injector helpers. injectListener then writes the listener
 * field directly. create is only a static shortcut for the constructor.
 */
package net.ixletor.artis.ui.main.fragments.playing;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseFragment_MembersInjector;

public final class PlayingFragment_MembersInjector implements MembersInjector<PlayingFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<PlayingFragmentListener> listenerProvider;

  public PlayingFragment_MembersInjector(Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PlayingFragmentListener> listenerProvider) {
    this.activityContextProvider = activityContextProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.listenerProvider = listenerProvider;
  }

  public static MembersInjector<PlayingFragment> create(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<PlayingFragmentListener> listenerProvider) {
    return new PlayingFragment_MembersInjector(
        activityContextProvider, childFragmentInjectorProvider, listenerProvider);
  }

  @Override
  public void injectMembers(PlayingFragment instance) {
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    // Runs after the base helpers, so the listener is the last field set on the fragment.
    injectListener(instance, listenerProvider.get());
  }

  public static void injectListener(PlayingFragment instance, PlayingFragmentListener listener) {
    // No null check: whatever the listener provider returns, including null, lands in the field.
    instance.listener = listener;
  }
}
