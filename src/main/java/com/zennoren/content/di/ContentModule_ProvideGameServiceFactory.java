/*
 * Supplies the game service: get() resolves a Retrofit from the injected provider and lets
 * ContentModule.INSTANCE build the service from it.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.GameService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvideGameServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvideGameServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvideGameServiceFactory create(Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvideGameServiceFactory(retrofitProvider);
  }

  /**
   * Static path for callers already holding a Retrofit; checkNotNullFromProvides throws a
   * NullPointerException if the module returns null.
   */
  public static GameService provideGameService(Retrofit retrofit) {
    GameService result = ContentModule.INSTANCE.provideGameService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public GameService get() {
    return provideGameService(retrofitProvider.get());
  }
}
