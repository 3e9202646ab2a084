/*
 * Produces a UriPathResolver from a Context: each get() fetches the Context from the injected
 * provider, passes it to EyeWitnessModule.INSTANCE.providesRealHelper, and throws if that returns
 * null.
 */
package com.zennoren.di;

import android.content.Context;

import app.files.UriPathResolver;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EyeWitnessModule_ProvidesRealHelperFactory implements Provider {
  private final Provider<Context> contextProvider;

  private EyeWitnessModule_ProvidesRealHelperFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static EyeWitnessModule_ProvidesRealHelperFactory create(Provider<Context> contextProvider) {
    return new EyeWitnessModule_ProvidesRealHelperFactory(contextProvider);
  }

  public static UriPathResolver providesRealHelper(Context context) {
    return Preconditions.checkNotNullFromProvides(EyeWitnessModule.INSTANCE.providesRealHelper(context));
  }

  @Override
  public UriPathResolver get() {
    // Nothing is cached here, so every get() calls both the Context provider and the module method
    // again.
    return providesRealHelper(contextProvider.get());
  }
}
