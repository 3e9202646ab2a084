/*
 * Hands out SeasonDao objects from a ContentDatabase. get() obtains the database from dbProvider
 * on each call and asks ContentDatabaseModule.INSTANCE for the season DAO. Factories are created
 * only by create(), since the constructor is private.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.SeasonDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesSeasonDaoFactory implements Provider<SeasonDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesSeasonDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public SeasonDao get() {
    return providesSeasonDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesSeasonDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesSeasonDaoFactory(dbProvider);
  }

  public static SeasonDao providesSeasonDao(ContentDatabase db) {
    // checkNotNullFromProvides turns a null DAO from the module method into a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesSeasonDao(db));
  }
}
