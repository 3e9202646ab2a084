/*
 * Obtains a RoomTransactionExecutor for the ContentDatabase. get() fetches the database from
 * dbProvider on each call and passes it to
 * ContentDatabaseModule.INSTANCE.providesTransactionExecutor. Unlike the DAO factories beside it,
 * this one yields an executor type from the db package rather than a DAO. It is built only through
 * create().
 */
package com.zennoren.content.di;

import com.zennoren.content.db.ContentDatabase;
import com.zennoren.content.db.RoomTransactionExecutor;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesTransactionExecutorFactory implements Provider<RoomTransactionExecutor> {
  private final Provider<ContentDatabase> dbProvider;

  private ContentDatabaseModule_ProvidesTransactionExecutorFactory(
      Provider<ContentDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public RoomTransactionExecutor get() {
    return providesTransactionExecutor(dbProvider.get());
  }

  public static ContentDatabaseModule_ProvidesTransactionExecutorFactory create(
      Provider<ContentDatabase> dbProvider) {
    return new ContentDatabaseModule_ProvidesTransactionExecutorFactory(dbProvider);
  }

  public static RoomTransactionExecutor providesTransactionExecutor(ContentDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never get a null executor.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesTransactionExecutor(db));
  }
}
