/*
 * A Dagger Factory that builds MenuViewModel from five providers. create stores the providers; get
 * reads each one and passes the values to newInstance, which calls the constructor in the same
 * argument order.
 */
package com.zennoren.ui.main.tab.menu;

import com.zennoren.app_config.AppConfig;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.MenuRepository;
import com.zennoren.content.repository.SDKConfigRepository;
import com.zennoren.content.repository.TrendingTopicsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MenuViewModel on every get(); the view model factory keeps one per owner.
 */
public final class MenuViewModel_Factory implements Factory<MenuViewModel> {
  /**
   * Each provider field matches one constructor argument; the order here is the order that get and
   * newInstance use.
   */
  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private MenuViewModel_Factory(Provider<MenuRepository> menuRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.trendingTopicsRepositoryProvider = trendingTopicsRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public MenuViewModel get() {
    // Providers are read on each call rather than once, so each view model gets whatever the
    // providers supply at that moment.
    return newInstance(menuRepositoryProvider.get(), trendingTopicsRepositoryProvider.get(), appConfigProvider.get(), landingRepositoryProvider.get(), sdkConfigRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no view model is built until get is called.
   */
  public static MenuViewModel_Factory create(Provider<MenuRepository> menuRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    return new MenuViewModel_Factory(menuRepositoryProvider, trendingTopicsRepositoryProvider, appConfigProvider, landingRepositoryProvider, sdkConfigRepositoryProvider);
  }

  /**
   * Builds the view model directly from ready values, without going through providers.
   */
  public static MenuViewModel newInstance(MenuRepository menuRepository, TrendingTopicsRepository trendingTopicsRepository, AppConfig appConfig, LandingRepository landingRepository, SDKConfigRepository sdkConfigRepository) {
    return new MenuViewModel(menuRepository, trendingTopicsRepository, appConfig, landingRepository, sdkConfigRepository);
  }
}
