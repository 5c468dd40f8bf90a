package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.data.api.ArtisApiService;

import retrofit2.Retrofit;

/**
 * Supplies ArtisApiService by passing Retrofit from its provider into the static
 * ApplicationModule.provideApiServices, so no module instance is needed. Each get() call fetches
 * Retrofit and builds the result again. A null result raises a NullPointerException.
 */
public final class ApplicationModule_ProvideApiServicesFactory implements Factory<ArtisApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_ProvideApiServicesFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArtisApiService get() {
    return Preconditions.checkNotNull(ApplicationModule.provideApiServices(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideApiServicesFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_ProvideApiServicesFactory(retrofitProvider);
  }

  /**
   * Calls the static module method with a Retrofit the caller already holds, and checks the result
   * for null.
   */
  public static ArtisApiService proxyProvideApiServices(Retrofit retrofit) {
    return Preconditions.checkNotNull(ApplicationModule.provideApiServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
