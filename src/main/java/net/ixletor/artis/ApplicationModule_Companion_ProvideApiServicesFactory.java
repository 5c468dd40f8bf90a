/*
 * Supplies ArtisApiService to Dagger by passing a Retrofit from its provider into the companion
 * module's provideApiServices method. Each get() call asks the provider for Retrofit again and
 * calls the module again, because this class keeps no result. A null result from the module raises
 * a NullPointerException with the message shown, in both get() and the static proxy.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.ApplicationModule.Companion;
import net.ixletor.artis.data.api.ArtisApiService;

import retrofit2.Retrofit;

public final class ApplicationModule_Companion_ProvideApiServicesFactory implements Factory<ArtisApiService> {
  private final Companion module;

  private final Provider<Retrofit> retrofitProvider;

  public ApplicationModule_Companion_ProvideApiServicesFactory(Companion module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ArtisApiService get() {
    return Preconditions.checkNotNull(module.provideApiServices(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvideApiServicesFactory create(Companion module,
      Provider<Retrofit> retrofitProvider) {
    return new ApplicationModule_Companion_ProvideApiServicesFactory(module, retrofitProvider);
  }

  /**
   * Lets callers that already hold a Retrofit call the module directly, without going through the
   * provider.
   */
  public static ArtisApiService proxyProvideApiServices(Companion instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiServices(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
