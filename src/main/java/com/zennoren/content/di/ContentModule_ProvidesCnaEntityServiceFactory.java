/*
 * Supplies the CnaEntityService from a Retrofit resolved at get() time, with construction left to
 * ContentModule.INSTANCE.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.CnaEntityService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesCnaEntityServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesCnaEntityServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesCnaEntityServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesCnaEntityServiceFactory(retrofitProvider);
  }

  /**
   * Static path for a caller already holding a Retrofit; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static CnaEntityService providesCnaEntityService(Retrofit retrofit) {
    CnaEntityService result = ContentModule.INSTANCE.providesCnaEntityService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public CnaEntityService get() {
    // Each call repeats both the Retrofit lookup and the module call.
    return providesCnaEntityService(retrofitProvider.get());
  }
}
