/*
 * Hands out MenuDao objects drawn from a ContentDatabase. get() obtains the database from
 * dbProvider and delegates to ContentDatabaseModule.INSTANCE.providesMenuDao. The private
 * constructor means factories come only from create().
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.MenuDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesMenuDaoFactory implements Provider<MenuDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesMenuDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public MenuDao get() {
    return providesMenuDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesMenuDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesMenuDaoFactory(dbProvider);
  }

  public static MenuDao providesMenuDao(ContentDatabase db) {
    // A null MenuDao from the module method is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesMenuDao(db));
  }
}
