/*
 * Creates GfkAnalytics for injection: get() takes a Context from the stored provider, and
 * newInstance passes it straight to the GfkAnalytics constructor, producing a new object on every
 * call.
 */
package com.app.cna.analytics.gfk;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GfkAnalytics_Factory implements Factory<GfkAnalytics> {
  private final Provider<Context> contextProvider;

  public GfkAnalytics_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GfkAnalytics get() {
    return newInstance(contextProvider.get());
  }

  public static GfkAnalytics_Factory create(Provider<Context> contextProvider) {
    return new GfkAnalytics_Factory(contextProvider);
  }

  public static GfkAnalytics newInstance(Context context) {
    return new GfkAnalytics(context);
  }
}
