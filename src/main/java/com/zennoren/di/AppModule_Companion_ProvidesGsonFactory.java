/*
 * Supplies the Gson instance from AppModule.Companion.providesGson through one shared, stateless
 * factory.
 */
package com.zennoren.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesGsonFactory implements Provider<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static AppModule_Companion_ProvidesGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called on every get(), with no caching at this level. A null Gson causes a
   * NullPointerException.
   */
  public static Gson providesGson() {
    return Preconditions.checkNotNull(AppModule.Companion.providesGson());
  }

  public static final class InstanceHolder {
    static final AppModule_Companion_ProvidesGsonFactory INSTANCE = new AppModule_Companion_ProvidesGsonFactory();

    private InstanceHolder() {
    }
  }
}
