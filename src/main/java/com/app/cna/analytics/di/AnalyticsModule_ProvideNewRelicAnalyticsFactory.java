/*
 * Supplies NewRelicBaseAnalytics from AnalyticsModule.INSTANCE.provideNewRelicAnalytics, which
 * needs no arguments. create() therefore returns one shared factory, while each get() still calls
 * the module method again.
 */
package com.app.cna.analytics.di;

import com.app.cna.analytics.newRelic.NewRelicBaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsModule_ProvideNewRelicAnalyticsFactory implements Factory<NewRelicBaseAnalytics> {
  @Override
  public NewRelicBaseAnalytics get() {
    return provideNewRelicAnalytics();
  }

  public static AnalyticsModule_ProvideNewRelicAnalyticsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NewRelicBaseAnalytics provideNewRelicAnalytics() {
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideNewRelicAnalytics());
  }

  private static final class InstanceHolder {
    /**
     * Built the first time InstanceHolder is accessed, which happens in create().
     */
    private static final AnalyticsModule_ProvideNewRelicAnalyticsFactory INSTANCE = new AnalyticsModule_ProvideNewRelicAnalyticsFactory();
  }
}
