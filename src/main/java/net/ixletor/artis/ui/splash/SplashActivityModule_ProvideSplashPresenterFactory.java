/*
 * Produces SplashPresenter instances through the static
 * SplashActivityModule.provideSplashPresenter, so unlike the companion variant it holds no module
 * object. Four providers, for the activity view, story DAO, API service and context, are stored at
 * construction. get() queries each one on every call and passes the results straight to the module
 * method. proxyProvideSplashPresenter does the same with arguments supplied directly.
 */
package net.ixletor.artis.ui.splash;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.data.api.ArtisApiService;
import net.ixletor.artis.data.db.StoryDao;

public final class SplashActivityModule_ProvideSplashPresenterFactory implements Factory<SplashPresenter> {
  private final Provider<SplashActivity> viewProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<ArtisApiService> artisApiServiceProvider;

  /**
   * The last argument to provideSplashPresenter, following view, DAO and API service in that
   * order.
   */
  private final Provider<Context> contextProvider;

  public SplashActivityModule_ProvideSplashPresenterFactory(Provider<SplashActivity> viewProvider,
      Provider<StoryDao> storyDaoProvider, Provider<ArtisApiService> artisApiServiceProvider,
      Provider<Context> contextProvider) {
    this.viewProvider = viewProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.artisApiServiceProvider = artisApiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashPresenter get() {
    // If provideSplashPresenter returns null, checkNotNull throws a NullPointerException with this
    // message instead of handing null onward.
    return Preconditions.checkNotNull(SplashActivityModule.provideSplashPresenter(viewProvider.get(), storyDaoProvider.get(), artisApiServiceProvider.get(), contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashActivityModule_ProvideSplashPresenterFactory create(
      Provider<SplashActivity> viewProvider, Provider<StoryDao> storyDaoProvider,
      Provider<ArtisApiService> artisApiServiceProvider, Provider<Context> contextProvider) {
    // Stores the providers without calling them; no presenter is built until get().
    return new SplashActivityModule_ProvideSplashPresenterFactory(viewProvider, storyDaoProvider, artisApiServiceProvider, contextProvider);
  }

  public static SplashPresenter proxyProvideSplashPresenter(SplashActivity view,
      StoryDao storyDao, ArtisApiService artisApiService, Context context) {
    // Bypasses the providers but keeps the same null guard as get().
    return Preconditions.checkNotNull(SplashActivityModule.provideSplashPresenter(view, storyDao, artisApiService, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
