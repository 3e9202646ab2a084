/*
 * Supplies the Gson instance from EyeWitnessModule, which is separate from the one AppModule
 * supplies, through one shared factory.
 */
package com.zennoren.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EyeWitnessModule_ProvidesGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static EyeWitnessModule_ProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Goes through EyeWitnessModule.INSTANCE on each call and throws a NullPointerException if the
   * result is null.
   */
  public static Gson providesGson() {
    return Preconditions.checkNotNull(EyeWitnessModule.INSTANCE.providesGson());
  }

  public static final class InstanceHolder {
    static final EyeWitnessModule_ProvidesGsonFactory INSTANCE = new EyeWitnessModule_ProvidesGsonFactory();

    private InstanceHolder() {
    }
  }
}
