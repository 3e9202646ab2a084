/*
 * Supplies the CoroutineScope binding from AnalyticsModule.INSTANCE.provideAnalyticsScope, which
 * takes no inputs, so create() hands back one shared factory object instead of building a new one.
 */
package com.app.cna.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineScope;

public final class AnalyticsModule_ProvideAnalyticsScopeFactory implements Factory<CoroutineScope> {
  @Override
  public CoroutineScope get() {
    return provideAnalyticsScope();
  }

  public static AnalyticsModule_ProvideAnalyticsScopeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineScope provideAnalyticsScope() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideAnalyticsScope());
  }

  /**
   * The holder defers creating the shared factory until create() first reads INSTANCE; JVM class
   * initialization runs that creation once.
   */
  private static final class InstanceHolder {
    private static final AnalyticsModule_ProvideAnalyticsScopeFactory INSTANCE = new AnalyticsModule_ProvideAnalyticsScopeFactory();
  }
}
