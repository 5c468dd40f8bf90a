/*
 * Injects a NotInArtisFragment with an activity context, a child fragment injector and a
 * MainPresenter. Base fragment fields are written through the base injector's static helpers
 * before this class sets the presenter itself. The three providers are fixed at construction and
 * are queried once per injectMembers call, so each fragment gets whatever the providers hand out
 * at that moment.
 */
package net.ixletor.artis.ui.main.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseFragment_MembersInjector;
import net.ixletor.artis.ui.main.MainPresenter;

public final class NotInArtisFragment_MembersInjector implements MembersInjector<NotInArtisFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MainPresenter> presenterProvider;

  public NotInArtisFragment_MembersInjector(Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider) {
    this.activityContextProvider = activityContextProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NotInArtisFragment> create(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider) {
    return new NotInArtisFragment_MembersInjector(
        activityContextProvider, childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NotInArtisFragment instance) {
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    // The base fields come before the presenter, so both are already set by the time the presenter
    // is written.
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NotInArtisFragment instance, MainPresenter presenter) {
    // Plain field write: no null check, and presenter must be visible from this package.
    instance.presenter = presenter;
  }
}
