/*
 * Hands out StoryDao objects drawn from a ContentDatabase. get() obtains the database from
 * dbProvider and asks ContentDatabaseModule.INSTANCE for the story DAO. Only create() can build
 * the factory, because the constructor is private.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.StoryDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesStoryDaoFactory implements Provider<StoryDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesStoryDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public StoryDao get() {
    return providesStoryDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesStoryDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesStoryDaoFactory(dbProvider);
  }

  public static StoryDao providesStoryDao(ContentDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesStoryDao(db));
  }
}
