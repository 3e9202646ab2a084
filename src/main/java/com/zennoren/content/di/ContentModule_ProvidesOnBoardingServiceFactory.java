/*
 * Wraps ContentModule's OnBoardingService construction in a Provider. The factory keeps only the
 * Retrofit provider, and each get() resolves it and delegates to ContentModule.INSTANCE, so every
 * call reaches the module again.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.OnBoardingService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesOnBoardingServiceFactory implements Provider<OnBoardingService> {
  private final Provider<Retrofit> retrofitProvider;

  private ContentModule_ProvidesOnBoardingServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OnBoardingService get() {
    return providesOnBoardingService(retrofitProvider.get());
  }

  /**
   * The constructor is private, so this is the only way to build the factory, and the given
   * provider is stored as is.
   */
  public static ContentModule_ProvidesOnBoardingServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesOnBoardingServiceFactory(retrofitProvider);
  }

  public static OnBoardingService providesOnBoardingService(Retrofit retrofit) {
    return Preconditions.checkNotNull(ContentModule.INSTANCE.providesOnBoardingService(retrofit));
  }
}
