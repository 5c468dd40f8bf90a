/*
 * Builds OkHttpClient for Dagger by passing the HttpLoggingInterceptor from its provider into the
 * companion module's provideOkhttpClient method. The interceptor has to be resolved before the
 * client can be made, so a failure in that provider comes up through get(). Each call asks the
 * module for a client again, and a null client raises a NullPointerException.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.ApplicationModule.Companion;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ApplicationModule_Companion_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final Companion module;

  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public ApplicationModule_Companion_ProvideOkhttpClientFactory(Companion module,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.module = module;
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideOkhttpClient(loggingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvideOkhttpClientFactory create(Companion module,
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new ApplicationModule_Companion_ProvideOkhttpClientFactory(module, loggingProvider);
  }

  /**
   * Takes an interceptor the caller has already obtained and skips the provider, but keeps the
   * same null check.
   */
  public static OkHttpClient proxyProvideOkhttpClient(Companion instance,
      HttpLoggingInterceptor logging) {
    return Preconditions.checkNotNull(instance.provideOkhttpClient(logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
