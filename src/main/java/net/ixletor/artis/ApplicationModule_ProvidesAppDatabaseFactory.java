/*
 * Supplies ArtisDatabase by passing a Context from its provider into the static
 * ApplicationModule.providesAppDatabase. This class holds no instance, so every get() call reaches
 * the module. A null database raises a NullPointerException.
 */
package net.ixletor.artis;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.data.db.ArtisDatabase;

public final class ApplicationModule_ProvidesAppDatabaseFactory implements Factory<ArtisDatabase> {
  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidesAppDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ArtisDatabase get() {
    return Preconditions.checkNotNull(ApplicationModule.providesAppDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesAppDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidesAppDatabaseFactory(contextProvider);
  }

  /**
   * Lets a caller with a Context in hand reach the module directly while keeping the null check.
   */
  public static ArtisDatabase proxyProvidesAppDatabase(Context context) {
    return Preconditions.checkNotNull(ApplicationModule.providesAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
