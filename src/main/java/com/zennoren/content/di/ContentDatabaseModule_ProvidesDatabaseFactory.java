/*
 * Produces the ContentDatabase from a Context. get() fetches the Context from contextProvider and
 * delegates to ContentDatabaseModule.INSTANCE.providesDatabase. The DAO and transaction-executor
 * factories in this package each take a Provider<ContentDatabase>, the type this class implements.
 */
package com.zennoren.content.di;

import android.content.Context;

import com.zennoren.content.db.ContentDatabase;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentDatabaseModule_ProvidesDatabaseFactory implements Provider<ContentDatabase> {
  private final Provider<Context> contextProvider;

  private ContentDatabaseModule_ProvidesDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ContentDatabase get() {
    return providesDatabase(contextProvider.get());
  }

  public static ContentDatabaseModule_ProvidesDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new ContentDatabaseModule_ProvidesDatabaseFactory(contextProvider);
  }

  public static ContentDatabase providesDatabase(Context context) {
    // A null database from the module method is turned into a NullPointerException here rather
    // than passed on to the DAO factories.
    return Preconditions.checkNotNullFromProvides(ContentDatabaseModule.INSTANCE.providesDatabase(context));
  }
}
