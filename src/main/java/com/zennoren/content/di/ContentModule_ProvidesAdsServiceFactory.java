/*
 * Dagger factory for AdService. get resolves the Retrofit provider and passes it to
 * ContentModule.INSTANCE.providesAdsService.
 */
package com.zennoren.content.di;

import javax.inject.Provider;

import com.zennoren.content.network.AdService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesAdsServiceFactory implements Factory<AdService> {
  private final Provider<Retrofit> retrofitProvider;

  public ContentModule_ProvidesAdsServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AdService get() {
    return providesAdsService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesAdsServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesAdsServiceFactory(retrofitProvider);
  }

  public static AdService providesAdsService(Retrofit retrofit) {
    // A null return from the module method fails here with NullPointerException instead of being
    // passed on to the code that injects AdService.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesAdsService(retrofit));
  }
}
