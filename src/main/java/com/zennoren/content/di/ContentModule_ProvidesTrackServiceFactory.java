/*
 * Provides a TrackService by resolving the stored Retrofit provider on each get() and handing the
 * Retrofit to ContentModule.INSTANCE for construction.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.TrackService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesTrackServiceFactory implements Provider<TrackService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesTrackServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackService get() {
    return providesTrackService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesTrackServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesTrackServiceFactory(retrofitProvider);
  }

  /**
   * A null service from the module throws NullPointerException here, so get() never returns null.
   */
  public static TrackService providesTrackService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesTrackService(retrofit));
  }
}
