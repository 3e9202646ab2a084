package com.zennoren.content.di;

import com.zennoren.content.network.VideoService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * This class is responsible for providing the {@link VideoService} instance.
 */
public final class ContentModule_ProvidesLuxuryWatchServiceFactory
    implements Factory {
  /**
   * Only resolved inside get(), so creating the factory builds no Retrofit.
   */
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryWatchServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VideoService get() {
    // This returns VideoService despite the Watch name, the same type the landing repository
    // factory asks for. Each call asks the module again.
    return providesLuxuryWatchService(retrofitProvider.get());
  }

  /**
   * Creates a new instance of {@link ContentModule_ProvidesLuxuryWatchServiceFactory}.
   *
   * @param retrofitProvider The retrofit provider.
   * @return {@link ContentModule_ProvidesLuxuryWatchServiceFactory} instance.
   */
  public static ContentModule_ProvidesLuxuryWatchServiceFactory create(Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryWatchServiceFactory(retrofitProvider);
  }

  /**
   * Provides an instance of {@link VideoService}.
   *
   * @param retrofit The retrofit instance.
   * @return {@link VideoService} instance.
   */
  public static VideoService providesLuxuryWatchService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryWatchService(retrofit));
  }
}
