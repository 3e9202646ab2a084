/*
 * Hands out BreakingNewsDao objects drawn from a ContentDatabase. get() fetches the database from
 * dbProvider on each call and delegates to ContentDatabaseModule.INSTANCE.providesBreakingNewsDao.
 * The private constructor leaves create() as the only way to obtain the factory.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.BreakingNewsDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesBreakingNewsDaoFactory implements Provider<BreakingNewsDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesBreakingNewsDaoFactory(
      Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public BreakingNewsDao get() {
    return providesBreakingNewsDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesBreakingNewsDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesBreakingNewsDaoFactory(dbProvider);
  }

  public static BreakingNewsDao providesBreakingNewsDao(ContentDatabase db) {
    // A null result from the module method becomes a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesBreakingNewsDao(db));
  }
}
