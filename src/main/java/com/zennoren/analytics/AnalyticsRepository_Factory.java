/*
 * Builds AnalyticsRepository objects for javax.inject from six Providers: context, two analytics
 * services, an ID service, shared preferences and app config. create stores the providers, get()
 * resolves each one, and newInstance calls the repository constructor with the values in a fixed
 * order.
 */
package com.zennoren.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennoren.analytics.api360.API360MeIdService;
import com.zennoren.app_config.AppConfig;
import com.zennoren.content.network.AnalyticsService;
import com.zennoren.content.network.DataHubAnalyticsService;

import javax.inject.Provider;

public final class AnalyticsRepository_Factory implements Provider<AnalyticsRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  private final Provider<DataHubAnalyticsService> dataHubAnalyticsServiceProvider;

  private final Provider<API360MeIdService> api360MeIdServiceProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * Private, so the factory is obtained only through create; it just keeps the six providers and
   * resolves none of them.
   */
  private AnalyticsRepository_Factory(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DataHubAnalyticsService> dataHubAnalyticsServiceProvider,
      Provider<API360MeIdService> api360MeIdServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<AppConfig> appConfigProvider) {
    this.contextProvider = contextProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.dataHubAnalyticsServiceProvider = dataHubAnalyticsServiceProvider;
    this.api360MeIdServiceProvider = api360MeIdServiceProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public AnalyticsRepository get() {
    // Providers are resolved in argument order each time, with no caching, so every call yields a
    // new AnalyticsRepository built from whatever each provider returns then.
    return newInstance(contextProvider.get(), analyticsServiceProvider.get(),
        dataHubAnalyticsServiceProvider.get(), api360MeIdServiceProvider.get(),
        sharedPreferencesProvider.get(), appConfigProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and passes them on unchanged.
   */
  public static AnalyticsRepository_Factory create(Provider<Context> contextProvider,
      Provider<AnalyticsService> analyticsServiceProvider,
      Provider<DataHubAnalyticsService> dataHubAnalyticsServiceProvider,
      Provider<API360MeIdService> api360MeIdServiceProvider,
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<AppConfig> appConfigProvider) {
    return new AnalyticsRepository_Factory(contextProvider, analyticsServiceProvider,
        dataHubAnalyticsServiceProvider, api360MeIdServiceProvider, sharedPreferencesProvider,
        appConfigProvider);
  }

  /**
   * Lets callers that already hold the six dependencies build a repository without providers, and
   * get() also uses it.
   */
  public static AnalyticsRepository newInstance(Context context, AnalyticsService analyticsService,
      DataHubAnalyticsService dataHubAnalyticsService, API360MeIdService api360MeIdService,
      SharedPreferences sharedPreferences, AppConfig appConfig) {
    return new AnalyticsRepository(context, analyticsService, dataHubAnalyticsService,
        api360MeIdService, sharedPreferences, appConfig);
  }
}
