/*
 * A Dagger Factory that builds PersonalisationViewModel from six providers: two analytics objects,
 * the edition and home-page component repositories, the landing repository, and shared
 * preferences. create stores the providers; get reads each one and hands the values to
 * newInstance, which calls the constructor in the same order.
 */
package com.zennoren.ui.main.tab.menu.customise_home_page;

import android.content.SharedPreferences;

import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.analytics.AnalyticsRepository;
import com.zennoren.content.repository.CustomiseHomePageComponentRepository;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PersonalisationViewModel on every get(); the view model factory keeps one per owner.
 */
public final class PersonalisationViewModel_Factory implements Factory<PersonalisationViewModel> {
  /**
   * Each provider field feeds the constructor argument in the same position, so the field order,
   * the create parameters and the newInstance parameters must stay aligned.
   */
  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private PersonalisationViewModel_Factory(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.customiseHomePageComponentRepositoryProvider = customiseHomePageComponentRepositoryProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Each call yields a new view model; get does not cache it.
   */
  @Override
  public PersonalisationViewModel get() {
    // All six providers are queried on every call, in argument order. Whether a value is fresh or
    // shared depends on the provider, not on this factory.
    return newInstance(analyticsManagerProvider.get(), analyticsRepositoryProvider.get(), editionRepositoryProvider.get(), customiseHomePageComponentRepositoryProvider.get(), landingRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  /**
   * The static entry point for wiring. It keeps the providers and defers every lookup to get.
   */
  public static PersonalisationViewModel_Factory create(Provider<AnalyticsManager> analyticsManagerProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new PersonalisationViewModel_Factory(analyticsManagerProvider, analyticsRepositoryProvider, editionRepositoryProvider, customiseHomePageComponentRepositoryProvider, landingRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the view model from ready values, for callers that hold the dependencies themselves
   * rather than providers.
   */
  public static PersonalisationViewModel newInstance(AnalyticsManager analyticsManager, AnalyticsRepository analyticsRepository, EditionRepository editionRepository, CustomiseHomePageComponentRepository customiseHomePageComponentRepository, LandingRepository landingRepository, SharedPreferences sharedPreferences) {
    return new PersonalisationViewModel(analyticsManager, analyticsRepository, editionRepository, customiseHomePageComponentRepository, landingRepository, sharedPreferences);
  }
}
