/*
 * Supplies ShortsViewModel instances through Dagger's Factory interface. create stores seven
 * providers. Each get() asks every provider for a value, in constructor order, and passes the
 * values to newInstance, which calls the ShortsViewModel constructor. newInstance can also be
 * called directly when the values are already at hand. Three parameters share the
 * LandingRepository type, so type checking cannot catch them being swapped. Only the same order in
 * the constructor, create, get and newInstance keeps each repository in its place.
 */
package com.zennoren.ui.main.tab;

import android.content.SharedPreferences;
import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.analytics.AnalyticsRepository;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.SDKConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ShortsViewModel on every get(); the view model factory keeps one per owner. The three
 * landing repositories are the core, lifestyle and luxury ones, in that order.
 */
public final class ShortsViewModel_Factory implements Factory<ShortsViewModel> {
  /**
   * Each field holds a provider, not a value, so nothing is fetched when the factory is built.
   * What a provider returns on each call depends on how its type is bound.
   */
  private final Provider<LandingRepository> coreLandingRepositoryProvider;

  private final Provider<LandingRepository> lifestyleLandingRepositoryProvider;

  private final Provider<LandingRepository> luxuryLandingRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private ShortsViewModel_Factory(Provider<LandingRepository> coreLandingRepositoryProvider, Provider<LandingRepository> lifestyleLandingRepositoryProvider, Provider<LandingRepository> luxuryLandingRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    this.coreLandingRepositoryProvider = coreLandingRepositoryProvider;
    this.lifestyleLandingRepositoryProvider = lifestyleLandingRepositoryProvider;
    this.luxuryLandingRepositoryProvider = luxuryLandingRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public ShortsViewModel get() {
    // Java evaluates these seven provider calls left to right. If one throws, the calls after it
    // are not made and no view model is returned.
    return newInstance(coreLandingRepositoryProvider.get(), lifestyleLandingRepositoryProvider.get(), luxuryLandingRepositoryProvider.get(), analyticsManagerProvider.get(), analyticsRepositoryProvider.get(), sharedPreferencesProvider.get(), sdkConfigRepositoryProvider.get());
  }

  /**
   * Takes providers rather than values, so no dependency is fetched until get().
   */
  public static ShortsViewModel_Factory create(Provider<LandingRepository> coreLandingRepositoryProvider, Provider<LandingRepository> lifestyleLandingRepositoryProvider, Provider<LandingRepository> luxuryLandingRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    return new ShortsViewModel_Factory(coreLandingRepositoryProvider, lifestyleLandingRepositoryProvider, luxuryLandingRepositoryProvider, analyticsManagerProvider, analyticsRepositoryProvider, sharedPreferencesProvider, sdkConfigRepositoryProvider);
  }

  /**
   * Builds from values already in hand, with no providers involved. Its argument order must match
   * the constructor's, since three arguments have the same type.
   */
  public static ShortsViewModel newInstance(LandingRepository coreLandingRepository, LandingRepository lifestyleLandingRepository, LandingRepository luxuryLandingRepository, AnalyticsManager analyticsManager, AnalyticsRepository analyticsRepository, SharedPreferences sharedPreferences, SDKConfigRepository sdkConfigRepository) {
    return new ShortsViewModel(coreLandingRepository, lifestyleLandingRepository, luxuryLandingRepository, analyticsManager, analyticsRepository, sharedPreferences, sdkConfigRepository);
  }
}
