/*
 * Supplies an AnalyticsManager by gathering thirteen dependencies from their providers and passing
 * them to AnalyticsModule.provideAnalyticsManager. A caller first builds the factory with
 * create(), which only stores the providers. Each get() then resolves every provider in a fixed
 * order and hands the values to the static provideAnalyticsManager, which refuses a null result.
 * That static method can also be called directly when the dependencies are already at hand,
 * skipping the providers.
 */
package com.zennoren.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.analytics.AnalyticsRepository;
import com.zennoren.analytics.impl.AdobeRepositoryImpl;
import com.zennoren.analytics.impl.LotameTracker;
import com.zennoren.analytics.impl.OmnyTracker;
import com.zennoren.analytics.kmp.KMPAnalyticsManager;
import com.zennoren.content.repository.MixPanelRepository;
import com.zennoren.content.repository.SDKConfigRepository;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.urbanairship.UAirship;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsManagerFactory implements Provider<AnalyticsManager> {
  /**
   * Each field holds a provider rather than a resolved value, so nothing is built until get()
   * runs, and none of the thirteen is reassigned after construction.
   */
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<UAirship> uAirshipProvider;

  private final Provider<MixpanelAPI> mixpanelAPIProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AdobeRepositoryImpl> adobeRepositoryProvider;

  private final Provider<LotameTracker> lotameRepositoryProvider;

  private final Provider<OmnyTracker> omnyTrackerProvider;

  private final Provider<MixPanelRepository> mixPanelRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider;

  /**
   * Private, so instances come only through create(). It calls none of the providers, so no
   * dependency is resolved while the factory is being built.
   */
  private AnalyticsModule_ProvideAnalyticsManagerFactory(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<UAirship> uAirshipProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<SDKConfigRepository> sdkConfigRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AdobeRepositoryImpl> adobeRepositoryProvider,
      Provider<LotameTracker> lotameRepositoryProvider,
      Provider<OmnyTracker> omnyTrackerProvider,
      Provider<MixPanelRepository> mixPanelRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.mixpanelAPIProvider = mixpanelAPIProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.adobeRepositoryProvider = adobeRepositoryProvider;
    this.lotameRepositoryProvider = lotameRepositoryProvider;
    this.omnyTrackerProvider = omnyTrackerProvider;
    this.mixPanelRepositoryProvider = mixPanelRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.kmpAnalyticsManagerProvider = kmpAnalyticsManagerProvider;
  }

  @Override
  public AnalyticsManager get() {
    // Java evaluates arguments left to right, so contextProvider.get() runs first and
    // kmpAnalyticsManagerProvider.get() last. If any provider throws, the later ones are never
    // called and no manager is built. Nothing is cached here, so every call asks AnalyticsModule
    // for a manager again.
    return provideAnalyticsManager(contextProvider.get(), sharedPreferencesProvider.get(), gsonProvider.get(), uAirshipProvider.get(), mixpanelAPIProvider.get(), sdkConfigRepositoryProvider.get(), analyticsRepositoryProvider.get(), adobeRepositoryProvider.get(), lotameRepositoryProvider.get(), omnyTrackerProvider.get(), mixPanelRepositoryProvider.get(), authenticationRepositoryProvider.get(), kmpAnalyticsManagerProvider.get());
  }

  /**
   * Returns a new factory on every call instead of a shared one, because its only state is the set
   * of providers passed in.
   */
  public static AnalyticsModule_ProvideAnalyticsManagerFactory create(
      Provider<Context> contextProvider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Gson> gsonProvider, Provider<UAirship> uAirshipProvider,
      Provider<MixpanelAPI> mixpanelAPIProvider,
      Provider<SDKConfigRepository> sdkConfigRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<AdobeRepositoryImpl> adobeRepositoryProvider,
      Provider<LotameTracker> lotameRepositoryProvider,
      Provider<OmnyTracker> omnyTrackerProvider,
      Provider<MixPanelRepository> mixPanelRepositoryProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider,
      Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider) {
    return new AnalyticsModule_ProvideAnalyticsManagerFactory(contextProvider, sharedPreferencesProvider, gsonProvider, uAirshipProvider, mixpanelAPIProvider, sdkConfigRepositoryProvider, analyticsRepositoryProvider, adobeRepositoryProvider, lotameRepositoryProvider, omnyTrackerProvider, mixPanelRepositoryProvider, authenticationRepositoryProvider, kmpAnalyticsManagerProvider);
  }

  /**
   * Usable on its own when all thirteen values are already resolved. The parameter order must
   * match the one get() uses.
   */
  public static AnalyticsManager provideAnalyticsManager(Context context,
      SharedPreferences sharedPreferences, Gson gson, UAirship uAirship, MixpanelAPI mixpanelAPI,
      SDKConfigRepository sdkConfigRepository, AnalyticsRepository analyticsRepository,
      AdobeRepositoryImpl adobeRepository, LotameTracker lotameRepository,
      OmnyTracker omnyTracker, MixPanelRepository mixPanelRepository,
      AuthenticationRepository authenticationRepository,
      KMPAnalyticsManager kmpAnalyticsManager) {
    // checkNotNull throws a NullPointerException if AnalyticsModule returns null, so neither this
    // method nor get() ever hands out a null AnalyticsManager.
    return Preconditions.checkNotNull(AnalyticsModule.provideAnalyticsManager(context, sharedPreferences, gson, uAirship, mixpanelAPI, sdkConfigRepository, analyticsRepository, adobeRepository, lotameRepository, omnyTracker, mixPanelRepository, authenticationRepository, kmpAnalyticsManager));
  }
}
