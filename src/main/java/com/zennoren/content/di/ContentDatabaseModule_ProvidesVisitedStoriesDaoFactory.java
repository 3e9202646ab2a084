package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.VisitedStoriesDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Hands out the VisitedStoriesDao that ContentDatabaseModule.INSTANCE derives from the database.
 * dbProvider is queried on each get() call, and nothing is cached by this class.
 */
public final class ContentDatabaseModule_ProvidesVisitedStoriesDaoFactory implements Provider<VisitedStoriesDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesVisitedStoriesDaoFactory(
      Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public VisitedStoriesDao get() {
    return providesVisitedStoriesDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesVisitedStoriesDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesVisitedStoriesDaoFactory(dbProvider);
  }

  public static VisitedStoriesDao providesVisitedStoriesDao(ContentDatabase db) {
    // The module's result passes through Preconditions.checkNotNullFromProvides before it is
    // returned.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesVisitedStoriesDao(db));
  }
}
