/*
 * Fills the injectable fields of a NoHeadPhonesFragment from three providers stored at
 * construction. Each injectMembers call takes one value from each provider. It first sets the
 * activity context and child fragment injector through the base fragment's injector helpers, then
 * sets the presenter. The static injectPresenter sets the presenter on its own, without going
 * through a provider.
 */
package net.ixletor.artis.ui.main.fragments;

import android.content.Context;
import android.support.v4.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import net.ixletor.artis.ui.base.BaseFragment_MembersInjector;
import net.ixletor.artis.ui.main.MainPresenter;

public final class NoHeadPhonesFragment_MembersInjector implements MembersInjector<NoHeadPhonesFragment> {
  private final Provider<Context> activityContextProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private final Provider<MainPresenter> presenterProvider;

  public NoHeadPhonesFragment_MembersInjector(Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider) {
    this.activityContextProvider = activityContextProvider;
    this.childFragmentInjectorProvider = childFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NoHeadPhonesFragment> create(
      Provider<Context> activityContextProvider,
      Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider,
      Provider<MainPresenter> presenterProvider) {
    return new NoHeadPhonesFragment_MembersInjector(
        activityContextProvider, childFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(NoHeadPhonesFragment instance) {
    // get() runs on every injection, so whether fragments share a context, injector or presenter
    // depends on how each provider is scoped.
    BaseFragment_MembersInjector.injectActivityContext(instance, activityContextProvider.get());
    BaseFragment_MembersInjector.injectChildFragmentInjector(instance, childFragmentInjectorProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(NoHeadPhonesFragment instance, MainPresenter presenter) {
    // Assigns the field directly, so presenter must not be private; a null argument is stored
    // unchanged.
    instance.presenter = presenter;
  }
}
