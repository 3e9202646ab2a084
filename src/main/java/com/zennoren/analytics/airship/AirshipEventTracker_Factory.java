/*
 * Supplies AirshipEventTracker objects, which need no dependencies; create hands out one shared
 * factory, while get and newInstance build a new tracker on every call.
 */
package com.zennoren.analytics.airship;

import javax.inject.Provider;

public final class AirshipEventTracker_Factory implements Provider<AirshipEventTracker> {
  @Override
  public AirshipEventTracker get() {
    return newInstance();
  }

  public static AirshipEventTracker_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirshipEventTracker newInstance() {
    return new AirshipEventTracker();
  }

  /**
   * The JVM initializes this holder, and so INSTANCE, only when create first touches it.
   */
  public static final class InstanceHolder {
    static final AirshipEventTracker_Factory INSTANCE = new AirshipEventTracker_Factory();

    private InstanceHolder() {
    }
  }
}
