package com.zennoren.content.di;

import com.zennoren.content.network.VideoService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * This class is responsible for providing the {@link VideoService} instance.
 */
public final class ContentModule_ProvidesLuxuryWatchServiceFactory
    implements c_2 {
  /**
   * Only resolved inside get(), so creating the factory builds no Retrofit.
   */
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesLuxuryWatchServiceFactory(c_2<Retrofit> retrofitProvider) {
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
  public static ContentModule_ProvidesLuxuryWatchServiceFactory create(c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesLuxuryWatchServiceFactory(retrofitProvider);
  }

  /**
   * Provides an instance of {@link VideoService}.
   *
   * @param retrofit The retrofit instance.
   * @return {@link VideoService} instance.
   */
  public static VideoService providesLuxuryWatchService(Retrofit retrofit) {
    return b_2.c(ContentModule.INSTANCE.providesLuxuryWatchService(retrofit));
  }
}
