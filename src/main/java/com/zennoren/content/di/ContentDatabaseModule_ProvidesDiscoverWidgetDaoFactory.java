/*
 * Hands out DiscoverWidgetDao objects from a ContentDatabase. get() obtains the database from
 * dbProvider at call time and delegates to
 * ContentDatabaseModule.INSTANCE.providesDiscoverWidgetDao. The constructor is private, so the
 * factory is reached only through create().
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.DiscoverWidgetDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesDiscoverWidgetDaoFactory implements Provider<DiscoverWidgetDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesDiscoverWidgetDaoFactory(
      Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public DiscoverWidgetDao get() {
    return providesDiscoverWidgetDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesDiscoverWidgetDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesDiscoverWidgetDaoFactory(dbProvider);
  }

  public static DiscoverWidgetDao providesDiscoverWidgetDao(ContentDatabase db) {
    // If the module method yields null, checkNotNullFromProvides throws a NullPointerException
    // rather than returning it.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesDiscoverWidgetDao(db));
  }
}
