/*
 * Hands out RadioScheduleDao objects taken from a ContentDatabase. Each get() fetches the database
 * from dbProvider and passes it to ContentDatabaseModule.INSTANCE.providesRadioScheduleDao.
 * Because the constructor is private, the factory is built only through create().
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.dao.RadioScheduleDao;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesRadioScheduleDaoFactory implements Provider<RadioScheduleDao> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesRadioScheduleDaoFactory(
      Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RadioScheduleDao get() {
    return providesRadioScheduleDao(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesRadioScheduleDaoFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesRadioScheduleDaoFactory(dbProvider);
  }

  public static RadioScheduleDao providesRadioScheduleDao(ContentDatabase db) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of handing back null.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesRadioScheduleDao(db));
  }
}
