/*
 * Supplies a VideoService through ContentModule.INSTANCE.providesWatchService, using a Retrofit
 * pulled from the stored provider on each get(). The null check turns a missing service into a
 * NullPointerException.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.VideoService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesWatchServiceFactory implements Provider<VideoService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesWatchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoService get() {
    return providesWatchService(retrofitProvider.get());
  }

  /**
   * The only way to construct the factory, since the constructor is private. The provider is
   * stored unchanged.
   */
  public static ContentModule_ProvidesWatchServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesWatchServiceFactory(retrofitProvider);
  }

  public static VideoService providesWatchService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesWatchService(retrofit));
  }
}
