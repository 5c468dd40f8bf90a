/*
 * Supplies StoryDao to Dagger by resolving ArtisDatabase from its provider and passing it to the
 * companion module's providesStoryDao method. The database has to exist before the DAO can be
 * obtained, so a failure in the database provider comes up here. Each get() call repeats both
 * steps, and a null DAO raises a NullPointerException.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.ApplicationModule.Companion;
import net.ixletor.artis.data.db.ArtisDatabase;
import net.ixletor.artis.data.db.StoryDao;

public final class ApplicationModule_Companion_ProvidesStoryDaoFactory implements Factory<StoryDao> {
  private final Companion module;

  private final Provider<ArtisDatabase> databaseProvider;

  public ApplicationModule_Companion_ProvidesStoryDaoFactory(Companion module,
      Provider<ArtisDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StoryDao get() {
    return Preconditions.checkNotNull(module.providesStoryDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_Companion_ProvidesStoryDaoFactory create(Companion module,
      Provider<ArtisDatabase> databaseProvider) {
    return new ApplicationModule_Companion_ProvidesStoryDaoFactory(module, databaseProvider);
  }

  /**
   * Takes a database the caller already holds, skipping the provider while keeping the null check.
   */
  public static StoryDao proxyProvidesStoryDao(Companion instance, ArtisDatabase database) {
    return Preconditions.checkNotNull(instance.providesStoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
