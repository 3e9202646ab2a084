/*
 * Provides a VideoService by handing the Retrofit from the stored provider to
 * ContentModule.INSTANCE.providesVideoService on every get().
 * ContentModule_ProvidesWatchServiceFactory returns the same type through a different module
 * method.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.VideoService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesVideoServiceFactory implements Provider<VideoService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesVideoServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * No caching: each call repeats the provider lookup and the module call.
   */
  @Override
  public VideoService get() {
    return providesVideoService(retrofitProvider.get());
  }

  public static ContentModule_ProvidesVideoServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesVideoServiceFactory(retrofitProvider);
  }

  public static VideoService providesVideoService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesVideoService(retrofit));
  }
}
