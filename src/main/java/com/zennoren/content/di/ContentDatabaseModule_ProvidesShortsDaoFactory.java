/*
 * Hands out ShortsDao objects taken from a ContentDatabase. Each get() fetches the database from
 * dbProvider and delegates to ContentDatabaseModule.INSTANCE.providesShortsDao. The constructor is
 * private, so create() is the only way to build the factory.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.ShortsDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesShortsDaoFactory implements Provider<ShortsDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesShortsDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ShortsDao get() {
    return providesShortsDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesShortsDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesShortsDaoFactory(dbProvider);
  }

  public static ShortsDao providesShortsDao(ContentDatabase db) {
    // A null result from the module method raises a NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesShortsDao(db));
  }
}
