/*
 * Creates NetworkStatusTrackerImpl for injection: get() reads a Context from the provider and
 * passes it to the constructor through newInstance. No instance is kept here, so each get() yields
 * a fresh tracker.
 */
package com.app.cna.common.networktracker;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetworkStatusTrackerImpl_Factory implements Factory<NetworkStatusTrackerImpl> {
  private final Provider<Context> contextProvider;

  public NetworkStatusTrackerImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStatusTrackerImpl get() {
    return newInstance(contextProvider.get());
  }

  public static NetworkStatusTrackerImpl_Factory create(Provider<Context> contextProvider) {
    return new NetworkStatusTrackerImpl_Factory(contextProvider);
  }

  /**
   * Static entry point for when a Context is already at hand, bypassing the provider.
   */
  public static NetworkStatusTrackerImpl newInstance(Context context) {
    return new NetworkStatusTrackerImpl(context);
  }
}
