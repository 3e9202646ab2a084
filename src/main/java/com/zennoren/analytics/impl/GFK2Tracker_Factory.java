/*
 * Builds GFK2Tracker from an Android Context. The provider kept by create is read only when get
 * runs, once per call, and each call yields a new tracker; newInstance takes the Context directly.
 */
package com.zennoren.analytics.impl;

import android.content.Context;

import javax.inject.Provider;

public final class GFK2Tracker_Factory implements Provider<GFK2Tracker> {
  private final Provider<Context> contextProvider;

  private GFK2Tracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public GFK2Tracker get() {
    return newInstance(contextProvider.get());
  }

  public static GFK2Tracker_Factory create(Provider<Context> contextProvider) {
    return new GFK2Tracker_Factory(contextProvider);
  }

  public static GFK2Tracker newInstance(Context context) {
    return new GFK2Tracker(context);
  }
}
