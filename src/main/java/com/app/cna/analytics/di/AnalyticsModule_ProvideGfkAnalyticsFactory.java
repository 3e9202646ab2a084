/*
 * Supplies the GfkBaseAnalytics binding: get() resolves a Context from its provider and passes it
 * to AnalyticsModule.INSTANCE.provideGfkAnalytics. The static provideGfkAnalytics can also be
 * called directly with a Context, skipping the provider.
 */
package com.app.cna.analytics.di;

import android.content.Context;

import com.app.cna.analytics.gfk.GfkBaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideGfkAnalyticsFactory implements Factory<GfkBaseAnalytics> {
  private final Provider<Context> appContextProvider;

  public AnalyticsModule_ProvideGfkAnalyticsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public GfkBaseAnalytics get() {
    return provideGfkAnalytics(appContextProvider.get());
  }

  public static AnalyticsModule_ProvideGfkAnalyticsFactory create(
      Provider<Context> appContextProvider) {
    return new AnalyticsModule_ProvideGfkAnalyticsFactory(appContextProvider);
  }

  public static GfkBaseAnalytics provideGfkAnalytics(Context appContext) {
    // A null from the module method is rejected here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AnalyticsModule.INSTANCE.provideGfkAnalytics(appContext));
  }
}
