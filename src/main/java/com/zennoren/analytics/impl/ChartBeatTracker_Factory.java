/*
 * Builds ChartBeatTracker from an Android Context. create stores the Context provider and every
 * get queries it and returns a fresh tracker, while newInstance builds one straight from a given
 * Context.
 */
package com.zennoren.analytics.impl;

import android.content.Context;

import javax.inject.Provider;

public final class ChartBeatTracker_Factory implements Provider<ChartBeatTracker> {
  private final Provider<Context> contextProvider;

  private ChartBeatTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ChartBeatTracker get() {
    return newInstance(contextProvider.get());
  }

  public static ChartBeatTracker_Factory create(Provider<Context> contextProvider) {
    return new ChartBeatTracker_Factory(contextProvider);
  }

  public static ChartBeatTracker newInstance(Context context) {
    return new ChartBeatTracker(context);
  }
}
