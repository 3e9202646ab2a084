package com.zennoren.content.di;

import com.zennoren.content.network.CnaEntityService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies CnaEntityService. Each get() fetches Retrofit and has the module build the service
 * again.
 */
public final class ContentModule_ProvidesCnaEntityServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesCnaEntityServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesCnaEntityServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesCnaEntityServiceFactory(retrofitProvider);
  }

  /**
   * Static form taking an already resolved Retrofit.
   */
  public static CnaEntityService providesCnaEntityService(Retrofit retrofit) {
    CnaEntityService result = ContentModule.INSTANCE.providesCnaEntityService(retrofit);
    return b_2.c(result);
  }

  @Override
  public CnaEntityService get() {
    return providesCnaEntityService(retrofitProvider.get());
  }
}
