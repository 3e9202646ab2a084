/*
 * A Dagger Factory that creates a new LotameTracker from the Context provider on every get(),
 * which also opens a new CrowdControl session each time. create only forwards to the constructor.
 */
package com.zennoren.app.tracking;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LotameTracker_Factory implements Factory<LotameTracker> {
  private final Provider<Context> contextProvider;

  public LotameTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LotameTracker get() {
    return new LotameTracker(contextProvider.get());
  }

  public static LotameTracker_Factory create(Provider<Context> contextProvider) {
    return new LotameTracker_Factory(contextProvider);
  }
}
