/*
 * Supplies TVScheduleViewModel's class-name key to Dagger as a Factory<String> with no
 * dependencies. Each get delegates to KeyModule.provide and null-checks the result.
 */
package com.zennoren.cna.screen.tvschedule.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TVScheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TVScheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Always returns the one instance in InstanceHolder. The JVM creates it the first time the
    // holder is touched.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TVScheduleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TVScheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TVScheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
