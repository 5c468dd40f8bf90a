package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds OkHttpClient by passing the interceptor from its provider into the static
 * ApplicationModule.provideOkhttpClient. Each get() call resolves the interceptor first and then
 * asks for a client, so a failure in the interceptor comes up here. A null client raises a
 * NullPointerException.
 */
public final class ApplicationModule_ProvideOkhttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<HttpLoggingInterceptor> loggingProvider;

  public ApplicationModule_ProvideOkhttpClientFactory(
      Provider<HttpLoggingInterceptor> loggingProvider) {
    this.loggingProvider = loggingProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(ApplicationModule.provideOkhttpClient(loggingProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideOkhttpClientFactory create(
      Provider<HttpLoggingInterceptor> loggingProvider) {
    return new ApplicationModule_ProvideOkhttpClientFactory(loggingProvider);
  }

  /**
   * Skips the provider for a caller that already holds an interceptor, and keeps the null check.
   */
  public static OkHttpClient proxyProvideOkhttpClient(HttpLoggingInterceptor logging) {
    return Preconditions.checkNotNull(ApplicationModule.provideOkhttpClient(logging), "Cannot return null from a non-@Nullable @Provides method");
  }
}
