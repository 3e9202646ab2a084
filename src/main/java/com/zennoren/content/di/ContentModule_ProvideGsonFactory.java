/*
 * Supplies the Gson instance from ContentModule.INSTANCE through one shared, input-free factory
 * object returned by create().
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContentModule_ProvideGsonFactory implements Factory {
  @Override
  public Gson get() {
    return provideGson();
  }

  public static ContentModule_ProvideGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again; a null return makes checkNotNullFromProvides throw.
   */
  public static Gson provideGson() {
    Gson result = ContentModule.INSTANCE.provideGson();
    return Preconditions.checkNotNullFromProvides(result);
  }

  public static final class InstanceHolder {
    static final ContentModule_ProvideGsonFactory INSTANCE = new ContentModule_ProvideGsonFactory();

    private InstanceHolder() {
    }
  }
}
