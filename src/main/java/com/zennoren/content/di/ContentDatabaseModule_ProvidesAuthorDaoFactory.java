/*
 * Hands out AuthorDao objects taken from a ContentDatabase. get() obtains the database from
 * dbProvider and asks ContentDatabaseModule.INSTANCE for the author DAO. Factories are built only
 * through create(), since the constructor is private.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.AuthorDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesAuthorDaoFactory implements Provider<AuthorDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesAuthorDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public AuthorDao get() {
    return providesAuthorDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesAuthorDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesAuthorDaoFactory(dbProvider);
  }

  public static AuthorDao providesAuthorDao(ContentDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null DAO is never handed to callers.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesAuthorDao(db));
  }
}
