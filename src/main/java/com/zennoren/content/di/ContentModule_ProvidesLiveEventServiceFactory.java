/*
 * Builds a LiveEventService from a Retrofit through ContentModule.INSTANCE; get() resolves the
 * Retrofit on each call, and the static method turns a null module result into
 * NullPointerException.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.LiveEventService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesLiveEventServiceFactory implements Provider<LiveEventService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLiveEventServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveEventService get() {
    // The service takes on the configuration of whichever Retrofit is returned by the provider
    // given to create.
    return providesLiveEventService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesLiveEventServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLiveEventServiceFactory(retrofitProvider);
  }

  public static LiveEventService providesLiveEventService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLiveEventService(retrofit));
  }
}
