/*
 * Supplies an OkHttpClient by calling EyeWitnessModule.INSTANCE and throwing if it returns null;
 * because the factory needs no inputs, create() always hands out the same shared instance.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class EyeWitnessModule_ProvidesOkHttpClientFactory implements Provider {
  public static EyeWitnessModule_ProvidesOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient providesOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(EyeWitnessModule.INSTANCE.providesOkHttpClient());
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient();
  }

  /**
   * The holder is initialized on first use of create(), so INSTANCE is built lazily and only once.
   */
  public static final class InstanceHolder {
    static final EyeWitnessModule_ProvidesOkHttpClientFactory INSTANCE = new EyeWitnessModule_ProvidesOkHttpClientFactory();

    private InstanceHolder() {}
  }
}
