/*
 * Implements Dagger's Factory for MainUiViewModel. It holds one Provider per constructor argument
 * and resolves all three when get() is called, not when the factory is made.
 */
package com.zennoren.ui.main;

import android.content.SharedPreferences;

import com.zennoren.app_config.AppConfig;
import com.zennoren.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MainUiViewModel on every get(); the view model factory keeps one per owner.
 */
public final class MainUiViewModel_Factory implements Factory<MainUiViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<OnboardingRepository> onboardingRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Private, so create() is the only way to obtain a factory; the providers are stored without
   * being called.
   */
  private MainUiViewModel_Factory(Provider<AppConfig> appConfigProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.appConfigProvider = appConfigProvider;
    this.onboardingRepositoryProvider = onboardingRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public MainUiViewModel get() {
    // The providers are asked left to right, in the constructor's parameter order, once per call.
    return newInstance(appConfigProvider.get(), onboardingRepositoryProvider.get(), sharedPreferencesProvider.get());
  }

  public static MainUiViewModel_Factory create(Provider<AppConfig> appConfigProvider, Provider<OnboardingRepository> onboardingRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new MainUiViewModel_Factory(appConfigProvider, onboardingRepositoryProvider, sharedPreferencesProvider);
  }

  /**
   * Builds the view model straight from values, with no providers involved.
   */
  public static MainUiViewModel newInstance(AppConfig appConfig, OnboardingRepository onboardingRepository, SharedPreferences sharedPreferences) {
    return new MainUiViewModel(appConfig, onboardingRepository, sharedPreferences);
  }
}
