package com.zennoren.content.di;

import com.zennoren.content.network.GameService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies the game service. Retrofit is fetched on every get(), and this factory keeps neither it
 * nor the service.
 */
public final class ContentModule_ProvideGameServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvideGameServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvideGameServiceFactory create(c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvideGameServiceFactory(retrofitProvider);
  }

  /**
   * Callers holding a Retrofit can use this directly without going through the provider.
   */
  public static GameService provideGameService(Retrofit retrofit) {
    GameService result = ContentModule.INSTANCE.provideGameService(retrofit);
    return b_2.c(result);
  }

  @Override
  public GameService get() {
    return provideGameService(retrofitProvider.get());
  }
}
