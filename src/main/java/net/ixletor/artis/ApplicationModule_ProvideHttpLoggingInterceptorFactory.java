package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Supplies HttpLoggingInterceptor from the static ApplicationModule.provideHttpLoggingInterceptor,
 * which takes no arguments.
 */
public final class ApplicationModule_ProvideHttpLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  /**
   * Shared by every create() call because the factory holds no state. Each get() still produces
   * whatever the module returns, and a null return raises a NullPointerException.
   */
  private static final ApplicationModule_ProvideHttpLoggingInterceptorFactory INSTANCE = new ApplicationModule_ProvideHttpLoggingInterceptorFactory();

  @Override
  public HttpLoggingInterceptor get() {
    return Preconditions.checkNotNull(ApplicationModule.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideHttpLoggingInterceptorFactory create() {
    return INSTANCE;
  }

  public static HttpLoggingInterceptor proxyProvideHttpLoggingInterceptor() {
    return Preconditions.checkNotNull(ApplicationModule.provideHttpLoggingInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
