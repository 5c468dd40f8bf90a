package net.ixletor.artis;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit from two providers and passes both values into the static
 * ApplicationModule.provideRetrofit. Java evaluates arguments from left to right, so Gson is
 * resolved before OkHttpClient on every get() call. That order decides which provider fails first
 * if both would fail.
 */
public final class ApplicationModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApplicationModule_ProvideRetrofitFactory(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.gsonProvider = gsonProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // A null Retrofit raises a NullPointerException here, so any API service built from it never
    // receives null.
    return Preconditions.checkNotNull(ApplicationModule.provideRetrofit(gsonProvider.get(), okHttpClientProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideRetrofitFactory create(Provider<Gson> gsonProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ApplicationModule_ProvideRetrofitFactory(gsonProvider, okHttpClientProvider);
  }

  /**
   * Takes Gson and OkHttpClient directly, without using either provider.
   */
  public static Retrofit proxyProvideRetrofit(Gson gson, OkHttpClient okHttpClient) {
    return Preconditions.checkNotNull(ApplicationModule.provideRetrofit(gson, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
