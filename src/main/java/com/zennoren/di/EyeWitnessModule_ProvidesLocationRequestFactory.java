/*
 * Supplies the LocationRequest from EyeWitnessModule through one shared factory that needs no
 * inputs.
 */
package com.zennoren.di;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EyeWitnessModule_ProvidesLocationRequestFactory implements Provider<LocationRequest> {
  @Override
  public LocationRequest get() {
    return providesLocationRequest();
  }

  public static EyeWitnessModule_ProvidesLocationRequestFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks EyeWitnessModule.INSTANCE again with no caching here, and a null
   * LocationRequest is rejected with a NullPointerException.
   */
  public static LocationRequest providesLocationRequest() {
    return Preconditions.checkNotNull(EyeWitnessModule.INSTANCE.providesLocationRequest());
  }

  /**
   * Creates the single factory lazily, on first access, with thread-safe one-time setup from the
   * JVM.
   */
  public static final class InstanceHolder {
    static final EyeWitnessModule_ProvidesLocationRequestFactory INSTANCE = new EyeWitnessModule_ProvidesLocationRequestFactory();

    private InstanceHolder() {
    }
  }
}
