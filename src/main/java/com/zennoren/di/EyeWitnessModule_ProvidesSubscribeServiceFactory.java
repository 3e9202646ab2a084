/*
 * Turns a Retrofit, taken from the injected provider on each get(), into an EyewitnessService
 * through EyeWitnessModule.INSTANCE.providesSubscribeService, and throws if the module returns
 * null.
 */
package com.zennoren.di;

import com.zennoren.eyewitness.network.EyewitnessService;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EyeWitnessModule_ProvidesSubscribeServiceFactory implements Provider {
  private final Provider<Retrofit> retrofitProvider;

  private EyeWitnessModule_ProvidesSubscribeServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static EyeWitnessModule_ProvidesSubscribeServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new EyeWitnessModule_ProvidesSubscribeServiceFactory(retrofitProvider);
  }

  /**
   * Callers that already hold a Retrofit can use this static form to skip the provider; it applies
   * the same null check as get().
   */
  public static EyewitnessService providesSubscribeService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(EyeWitnessModule.INSTANCE.providesSubscribeService(retrofit));
  }

  @Override
  public EyewitnessService get() {
    return providesSubscribeService(retrofitProvider.get());
  }
}
