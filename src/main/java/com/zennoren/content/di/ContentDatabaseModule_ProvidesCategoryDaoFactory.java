/*
 * Hands out CategoryDao objects taken from a ContentDatabase. Each get() fetches the database from
 * dbProvider and asks ContentDatabaseModule.INSTANCE for the category DAO. Only create() can build
 * the factory, because the constructor is private.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.CategoryDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesCategoryDaoFactory implements Provider<CategoryDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesCategoryDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public CategoryDao get() {
    return providesCategoryDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesCategoryDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesCategoryDaoFactory(dbProvider);
  }

  public static CategoryDao providesCategoryDao(ContentDatabase db) {
    // checkNotNullFromProvides rejects a null DAO from the module method by throwing a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesCategoryDao(db));
  }
}
