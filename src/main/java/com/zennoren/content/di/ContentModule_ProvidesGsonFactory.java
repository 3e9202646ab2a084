/*
 * Supplies Gson from ContentModule.INSTANCE through a single shared factory instance. That
 * instance needs no inputs, so create() always returns the same object.
 */
package com.zennoren.content.di;

import com.google.gson.Gson;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContentModule_ProvidesGsonFactory implements Factory<Gson> {
  @Override
  public Gson get() {
    return providesGson();
  }

  public static ContentModule_ProvidesGsonFactory create() {
    // InstanceHolder is initialised only when first touched, so the shared factory is created
    // lazily on the first create().
    return InstanceHolder.INSTANCE;
  }

  public static Gson providesGson() {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesGson());
  }

  public static final class InstanceHolder {
    static final ContentModule_ProvidesGsonFactory INSTANCE = new ContentModule_ProvidesGsonFactory();

    private InstanceHolder() {}
  }
}
