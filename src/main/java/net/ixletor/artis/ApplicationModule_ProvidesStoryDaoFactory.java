/*
 * Supplies a StoryDao by getting an ArtisDatabase from its provider and handing it to
 * ApplicationModule.providesStoryDao, rejecting null. It links the database binding to DAO
 * consumers, so every DAO request first resolves the database.
 */
package net.ixletor.artis;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.ixletor.artis.data.db.ArtisDatabase;
import net.ixletor.artis.data.db.StoryDao;

public final class ApplicationModule_ProvidesStoryDaoFactory implements Factory<StoryDao> {
  private final Provider<ArtisDatabase> databaseProvider;

  public ApplicationModule_ProvidesStoryDaoFactory(Provider<ArtisDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StoryDao get() {
    // The database provider is queried on every get, so any reuse of one database instance depends
    // on that provider, not on this factory.
    return Preconditions.checkNotNull(
        ApplicationModule.providesStoryDao(databaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvidesStoryDaoFactory create(
      Provider<ArtisDatabase> databaseProvider) {
    return new ApplicationModule_ProvidesStoryDaoFactory(databaseProvider);
  }

  public static StoryDao proxyProvidesStoryDao(ArtisDatabase database) {
    return Preconditions.checkNotNull(
        ApplicationModule.providesStoryDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
