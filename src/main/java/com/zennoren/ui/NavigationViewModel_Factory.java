/*
 * Supplies NavigationViewModel instances to dependency injection. create() wraps three providers,
 * and each get() asks every provider for its current value and hands the three to newInstance,
 * which calls the view model's constructor. A caller that already holds the dependencies can call
 * newInstance directly and skip the providers.
 */
package com.zennoren.ui;

import android.content.SharedPreferences;

import com.zennoren.app_config.AppConfig;
import com.zennoren.settings.repository.DeeplinkRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new NavigationViewModel on every get(); the view model factory keeps one per owner.
 */
public final class NavigationViewModel_Factory implements Factory<NavigationViewModel> {
  private final Provider<AppConfig> appConfigProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  private final Provider<DeeplinkRepository> deeplinkRepositoryProvider;

  /**
   * Private, so create() is the only way to build one. The providers are kept unresolved, so
   * nothing is fetched until get() runs.
   */
  private NavigationViewModel_Factory(Provider<AppConfig> appConfigProvider, Provider<SharedPreferences> sharePrefProvider, Provider<DeeplinkRepository> deeplinkRepositoryProvider) {
    this.appConfigProvider = appConfigProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
  }

  @Override
  public NavigationViewModel get() {
    // Java evaluates arguments left to right, so if a provider throws, the providers after it are
    // never asked and no view model is made.
    return newInstance(appConfigProvider.get(), sharePrefProvider.get(), deeplinkRepositoryProvider.get());
  }

  public static NavigationViewModel_Factory create(Provider<AppConfig> appConfigProvider, Provider<SharedPreferences> sharePrefProvider, Provider<DeeplinkRepository> deeplinkRepositoryProvider) {
    return new NavigationViewModel_Factory(appConfigProvider, sharePrefProvider, deeplinkRepositoryProvider);
  }

  public static NavigationViewModel newInstance(AppConfig appConfig, SharedPreferences sharePref, DeeplinkRepository deeplinkRepository) {
    return new NavigationViewModel(appConfig, sharePref, deeplinkRepository);
  }
}
