/*
 * Supplies Gson from the static ApplicationModule.provideGson, which needs no inputs.
 */
package net.ixletor.artis;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideGsonFactory implements Factory<Gson> {
  /**
   * A single shared factory is enough here because the class has no fields. Even so, each get()
   * call still calls provideGson again.
   */
  private static final ApplicationModule_ProvideGsonFactory INSTANCE = new ApplicationModule_ProvideGsonFactory();

  @Override
  public Gson get() {
    return Preconditions.checkNotNull(ApplicationModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideGsonFactory create() {
    return INSTANCE;
  }

  public static Gson proxyProvideGson() {
    return Preconditions.checkNotNull(ApplicationModule.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
