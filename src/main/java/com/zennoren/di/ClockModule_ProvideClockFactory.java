/*
 * Supplies the Clock from the ClockModule singleton through one shared factory object.
 */
package com.zennoren.di;

import dagger.internal.Preconditions;
import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class ClockModule_ProvideClockFactory implements Provider<Clock> {
  @Override
  public Clock get() {
    return provideClock();
  }

  public static ClockModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Goes through ClockModule.INSTANCE and throws a NullPointerException if provideClock returns
   * null.
   */
  public static Clock provideClock() {
    return Preconditions.checkNotNull(ClockModule.INSTANCE.provideClock());
  }

  public static final class InstanceHolder {
    static final ClockModule_ProvideClockFactory INSTANCE = new ClockModule_ProvideClockFactory();

    private InstanceHolder() {
    }
  }
}
