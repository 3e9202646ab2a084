/*
 * Dagger factory for the DataStoreManager: get asks the context provider for a Context and passes
 * it to CommonAppModule's provide method.
 */
package com.app.cna.common.di;

import android.content.Context;

import com.app.cna.common.datastore.DataStoreManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the DataStoreManager that CommonAppModule builds from the application context.
 */
public final class CommonAppModule_ProvideDataStoreManagerFactory implements Factory<DataStoreManager> {
  private final Provider<Context> contextProvider;

  public CommonAppModule_ProvideDataStoreManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DataStoreManager get() {
    // Nothing is cached here, so each get fetches a Context and calls the module method again.
    return provideDataStoreManager(contextProvider.get());
  }

  public static CommonAppModule_ProvideDataStoreManagerFactory create(
      Provider<Context> contextProvider) {
    return new CommonAppModule_ProvideDataStoreManagerFactory(contextProvider);
  }

  public static DataStoreManager provideDataStoreManager(Context context) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null manager.
    return Preconditions.checkNotNullFromProvides(CommonAppModule.INSTANCE.provideDataStoreManager(context));
  }
}
