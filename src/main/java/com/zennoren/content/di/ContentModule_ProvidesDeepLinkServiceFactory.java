package com.zennoren.content.di;

import com.zennoren.settings.network.DeepLinkService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Produces the DeepLinkService from whatever Retrofit the given provider yields. Nothing else
 * affects the service this class returns.
 */
public final class ContentModule_ProvidesDeepLinkServiceFactory implements c_2<DeepLinkService> {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesDeepLinkServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DeepLinkService get() {
    return providesDeepLinkService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesDeepLinkServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesDeepLinkServiceFactory(retrofitProvider);
  }

  public static DeepLinkService providesDeepLinkService(Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesDeepLinkService(retrofit));
  }
}
