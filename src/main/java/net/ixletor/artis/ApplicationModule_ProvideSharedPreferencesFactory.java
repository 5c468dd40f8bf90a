/*
 * Supplies SharedPreferences by passing a Context from its provider into the static
 * ApplicationModule.provideSharedPreferences. Nothing is stored, so each get() call reaches the
 * module again. A null result raises a NullPointerException rather than being injected.
 */
package net.ixletor.artis;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return Preconditions.checkNotNull(ApplicationModule.provideSharedPreferences(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideSharedPreferencesFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideSharedPreferencesFactory(contextProvider);
  }

  /**
   * Does the same work as get() for a caller that already holds a Context, with the same null
   * check.
   */
  public static SharedPreferences proxyProvideSharedPreferences(Context context) {
    return Preconditions.checkNotNull(ApplicationModule.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
