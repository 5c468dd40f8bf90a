/*
 * Builds a SplashPresenter by calling provideSplashPresenter on a held
 * SplashActivityModule.Companion instance. It passes in a view, a story DAO, an API service and a
 * context. The constructor and create only store the module and the four providers. Every get()
 * call pulls fresh values from all four providers and invokes the module again, so any reuse of a
 * presenter has to come from how this factory is wrapped. proxyProvideSplashPresenter does the
 * same module call with values already in hand.
 */
package net.ixletor.artis.ui.splash;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.data.api.ArtisApiService;
import net.ixletor.artis.data.db.StoryDao;

public final class SplashActivityModule_Companion_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Receiver for provideSplashPresenter. The sibling factory calls a static method instead and
   * holds no module instance.
   */
  private final SplashActivityModule.Companion module;

  private final Provider<SplashActivity> viewProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<ArtisApiService> artisApiServiceProvider;

  private final Provider<Context> contextProvider;

  public SplashActivityModule_Companion_ProvideSplashPresenterFactory(
      SplashActivityModule.Companion module, Provider<SplashActivity> viewProvider,
      Provider<StoryDao> storyDaoProvider, Provider<ArtisApiService> artisApiServiceProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.artisApiServiceProvider = artisApiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // checkNotNull throws a NullPointerException carrying this message if the module returns null,
    // so callers never receive a null presenter.
    return Preconditions.checkNotNull(module.provideSplashPresenter(viewProvider.get(), storyDaoProvider.get(), artisApiServiceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashActivityModule_Companion_ProvideSplashPresenterFactory create(
      SplashActivityModule.Companion module, Provider<SplashActivity> viewProvider,
      Provider<StoryDao> storyDaoProvider, Provider<ArtisApiService> artisApiServiceProvider,
      Provider<Context> contextProvider) {
    return new SplashActivityModule_Companion_ProvideSplashPresenterFactory(module, viewProvider, storyDaoProvider, artisApiServiceProvider, contextProvider);
  }

  public static SplashPresenter proxyProvideSplashPresenter(SplashActivityModule.Companion instance,
      SplashActivity view, StoryDao storyDao, ArtisApiService artisApiService, Context context) {
    // Same null guard as get(), but the caller supplies the arguments and no provider is involved.
    return Preconditions.checkNotNull(instance.provideSplashPresenter(view, storyDao, artisApiService, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
