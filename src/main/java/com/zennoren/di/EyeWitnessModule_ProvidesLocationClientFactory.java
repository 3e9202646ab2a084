/*
 * Builds a FusedLocationProviderClient from a Context by delegating to
 * EyeWitnessModule.providesLocationClient.
 */
package com.zennoren.di;

import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EyeWitnessModule_ProvidesLocationClientFactory implements Provider<FusedLocationProviderClient> {
  private final Provider<Context> contextProvider;

  private EyeWitnessModule_ProvidesLocationClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public FusedLocationProviderClient get() {
    // The Context is fetched on each call and not kept, so each get() asks the module for a client
    // again.
    return providesLocationClient(contextProvider.get());
  }

  public static EyeWitnessModule_ProvidesLocationClientFactory create(
      Provider<Context> contextProvider) {
    return new EyeWitnessModule_ProvidesLocationClientFactory(contextProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null, so callers always get a client
   * object.
   */
  public static FusedLocationProviderClient providesLocationClient(Context context) {
    return Preconditions.checkNotNull(EyeWitnessModule.INSTANCE.providesLocationClient(context));
  }
}
