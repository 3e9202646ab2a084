/*
 * A Dagger Factory that builds ListenLandingViewModel from four providers, including a threeten
 * Clock. get reads each provider and passes the values to newInstance in constructor order.
 */
package com.zennoren.ui.main.tab.menu.listen;

import com.zennoren.app_config.AppConfig;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;
import org.threeten.bp.Clock;

/**
 * Builds a new ListenLandingViewModel on every get(); the view model factory keeps one per owner.
 */
public final class ListenLandingViewModel_Factory implements Factory<ListenLandingViewModel> {
  private final Provider<LandingRepository> landingRepoProvider;

  private final Provider<EditionRepository> editionRepoProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<AppConfig> appConfigProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private ListenLandingViewModel_Factory(Provider<LandingRepository> landingRepoProvider, Provider<EditionRepository> editionRepoProvider, Provider<Clock> clockProvider, Provider<AppConfig> appConfigProvider) {
    this.landingRepoProvider = landingRepoProvider;
    this.editionRepoProvider = editionRepoProvider;
    this.clockProvider = clockProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public ListenLandingViewModel get() {
    // Providers are read anew on each call, in the order the constructor takes them.
    return newInstance(landingRepoProvider.get(), editionRepoProvider.get(), clockProvider.get(), appConfigProvider.get());
  }

  public static ListenLandingViewModel_Factory create(Provider<LandingRepository> landingRepoProvider, Provider<EditionRepository> editionRepoProvider, Provider<Clock> clockProvider, Provider<AppConfig> appConfigProvider) {
    return new ListenLandingViewModel_Factory(landingRepoProvider, editionRepoProvider, clockProvider, appConfigProvider);
  }

  /**
   * Builds the view model from ready values without providers.
   */
  public static ListenLandingViewModel newInstance(LandingRepository landingRepo, EditionRepository editionRepo, Clock clock, AppConfig appConfig) {
    return new ListenLandingViewModel(landingRepo, editionRepo, clock, appConfig);
  }
}
