/*
 * Supplies the UAirship instance from AppModule.Companion.providesUAirship through one stateless,
 * shared factory.
 */
package com.zennoren.di;

import com.urbanairship.UAirship;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_Companion_ProvidesUAirshipFactory implements Provider<UAirship> {
  @Override
  public UAirship get() {
    return providesUAirship();
  }

  public static AppModule_Companion_ProvidesUAirshipFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Called again on each get(). A null UAirship leads to a NullPointerException instead of being
   * returned.
   */
  public static UAirship providesUAirship() {
    return Preconditions.checkNotNull(AppModule.Companion.providesUAirship());
  }

  public static final class InstanceHolder {
    static final AppModule_Companion_ProvidesUAirshipFactory INSTANCE = new AppModule_Companion_ProvidesUAirshipFactory();

    private InstanceHolder() {
    }
  }
}
