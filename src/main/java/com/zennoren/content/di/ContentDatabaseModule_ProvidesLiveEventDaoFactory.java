/*
 * Hands out LiveEventDao objects taken from a ContentDatabase. Each get() fetches the database
 * from dbProvider and asks ContentDatabaseModule.INSTANCE for the live-event DAO. The factory is
 * created only through create(), as the constructor is private.
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.LiveEventDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesLiveEventDaoFactory implements Provider<LiveEventDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesLiveEventDaoFactory(Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public LiveEventDao get() {
    return providesLiveEventDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesLiveEventDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesLiveEventDaoFactory(dbProvider);
  }

  public static LiveEventDao providesLiveEventDao(ContentDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesLiveEventDao(db));
  }
}
