/*
 * Supplies ArtisDatabase to Dagger by passing a Context from its provider into the companion
 * module's providesAppDatabase method. This class caches nothing, so each get() call reaches the
 * module again. A null database raises a NullPointerException, so injection never receives null.
 */
package net.ixletor.artis;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.ApplicationModule.Companion;
import net.ixletor.artis.data.db.ArtisDatabase;

public final class ApplicationModule_Companion_ProvidesAppDatabaseFactory implements Factory<ArtisDatabase> {
  private final Companion module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_Companion_ProvidesAppDatabaseFactory(Companion module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ArtisDatabase get() {
    return Preconditions.checkNotNull(module.providesAppDatabase(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvidesAppDatabaseFactory create(Companion module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_Companion_ProvidesAppDatabaseFactory(module, contextProvider);
  }

  /**
   * Does the same work as get() for a caller that already holds the Context.
   */
  public static ArtisDatabase proxyProvidesAppDatabase(Companion instance, Context context) {
    return Preconditions.checkNotNull(instance.providesAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
