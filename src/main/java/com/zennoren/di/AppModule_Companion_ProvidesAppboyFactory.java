/*
 * Builds an Appboy instance from a Context by delegating to AppModule.Companion.providesAppboy.
 */
package com.zennoren.di;

import android.content.Context;

import com.appboy.Appboy;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesAppboyFactory implements Provider<Appboy> {
  private final Provider<Context> contextProvider;

  private AppModule_Companion_ProvidesAppboyFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Appboy get() {
    // The Context is fetched from its provider on each call and is not kept.
    return providesAppboy(contextProvider.get());
  }

  public static AppModule_Companion_ProvidesAppboyFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_Companion_ProvidesAppboyFactory(contextProvider);
  }

  /**
   * Throws a NullPointerException if the module gives back null, so callers always receive an
   * Appboy object.
   */
  public static Appboy providesAppboy(Context context) {
    return Preconditions.checkNotNull(AppModule.Companion.providesAppboy(context));
  }
}
