/*
 * Supplies a ComponentDao from a ContentDatabase by calling the module's providesLandingDao with
 * the database fetched from dbProvider on each get(). The factory is built only by create(), since
 * its constructor is private.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.ComponentDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesLandingDaoFactory implements Provider<ComponentDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesLandingDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public ComponentDao get() {
    return providesLandingDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesLandingDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesLandingDaoFactory(dbProvider);
  }

  public static ComponentDao providesLandingDao(ContentDatabase db) {
    // A null ComponentDao from the module method raises a NullPointerException here rather than
    // reaching the caller.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesLandingDao(db));
  }
}
