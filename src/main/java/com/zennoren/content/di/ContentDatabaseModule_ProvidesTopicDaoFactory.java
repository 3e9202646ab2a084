/*
 * Hands out TopicDao objects from a ContentDatabase. Each get() fetches the database from
 * dbProvider and delegates to ContentDatabaseModule.INSTANCE.providesTopicDao. The factory is
 * reached only through create(), as its constructor is private.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.TopicDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesTopicDaoFactory implements Provider<TopicDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesTopicDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public TopicDao get() {
    return providesTopicDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesTopicDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesTopicDaoFactory(dbProvider);
  }

  public static TopicDao providesTopicDao(ContentDatabase db) {
    // A null TopicDao from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesTopicDao(db));
  }
}
