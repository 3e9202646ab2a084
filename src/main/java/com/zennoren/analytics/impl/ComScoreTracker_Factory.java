/*
 * Builds ComScoreTracker from an Android Context supplied through a provider. create keeps the
 * provider, and each get call reads it anew and constructs a separate tracker. newInstance skips
 * the provider entirely.
 */
package com.zennoren.analytics.impl;

import android.content.Context;

import javax.inject.Provider;

public final class ComScoreTracker_Factory implements Provider<ComScoreTracker> {
  private final Provider<Context> contextProvider;

  private ComScoreTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ComScoreTracker get() {
    return newInstance(contextProvider.get());
  }

  public static ComScoreTracker_Factory create(Provider<Context> contextProvider) {
    return new ComScoreTracker_Factory(contextProvider);
  }

  public static ComScoreTracker newInstance(Context context) {
    return new ComScoreTracker(context);
  }
}
