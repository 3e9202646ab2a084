/*
 * Creates HomeDataViewModel from eleven providers, mostly content and settings repositories plus a
 * clock, app config and text size settings. create stores them, and get resolves each one once, in
 * declaration order, and passes the values by position to newInstance, which calls the view model
 * constructor. Building a view model therefore also resolves an EditionRepository and the other
 * repositories through whatever bindings back these providers.
 */
package com.zennoren.ui;

import app.settings2.TextSizeSettings;
import com.zennoren.app_config.AppConfig;
import com.zennoren.content.repository.BreakingNewsRepository;
import com.zennoren.content.repository.CustomiseHomePageComponentRepository;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.MenuRepository;
import com.zennoren.content.repository.PreBidRepository;
import com.zennoren.content.repository.SDKConfigRepository;
import com.zennoren.settings.repository.DeeplinkRepository;
import com.zennoren.settings.repository.EditionRepository;
import org.threeten.bp.Clock;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HomeDataViewModel on every get(); the view model factory keeps one per owner.
 */
public final class HomeDataViewModel_Factory implements Factory<HomeDataViewModel> {
  /**
   * A threeten backport Clock. A fixed clock bound here becomes the Clock the view model is given.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<BreakingNewsRepository> breakingNewsRepositoryProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  /**
   * If this provider is bound to EditionRepository_Factory with no scope, each new view model gets
   * its own repository, because that factory builds a new one on every get.
   */
  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<PreBidRepository> preBidRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  /**
   * Supplies TextSizeSettings, which is passed on as the textSizeRepository argument.
   */
  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  private final Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider;

  private final Provider<DeeplinkRepository> deeplinkRepositoryProvider;

  /**
   * All eleven parameter types are distinct, so a misordered argument here, in create or in
   * newInstance fails to compile rather than wiring the wrong object.
   */
  private HomeDataViewModel_Factory(Provider<Clock> clockProvider, Provider<BreakingNewsRepository> breakingNewsRepositoryProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<MenuRepository> menuRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<PreBidRepository> preBidRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider, Provider<DeeplinkRepository> deeplinkRepositoryProvider) {
    this.clockProvider = clockProvider;
    this.breakingNewsRepositoryProvider = breakingNewsRepositoryProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.preBidRepositoryProvider = preBidRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.customiseHomePageComponentRepositoryProvider = customiseHomePageComponentRepositoryProvider;
    this.deeplinkRepositoryProvider = deeplinkRepositoryProvider;
  }

  @Override
  public HomeDataViewModel get() {
    // All eleven providers are resolved on each call, in the order listed. If the last one, the
    // deeplink provider, throws, the ten before it have already been resolved and no view model is
    // returned.
    return newInstance(clockProvider.get(), breakingNewsRepositoryProvider.get(), landingRepositoryProvider.get(), menuRepositoryProvider.get(), editionRepositoryProvider.get(), appConfigProvider.get(), preBidRepositoryProvider.get(), sdkConfigRepositoryProvider.get(), textSizeRepositoryProvider.get(), customiseHomePageComponentRepositoryProvider.get(), deeplinkRepositoryProvider.get());
  }

  /**
   * The only public way to make the factory. It stores the providers without resolving any of
   * them, so nothing is built until get.
   */
  public static HomeDataViewModel_Factory create(Provider<Clock> clockProvider, Provider<BreakingNewsRepository> breakingNewsRepositoryProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<MenuRepository> menuRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<PreBidRepository> preBidRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider, Provider<DeeplinkRepository> deeplinkRepositoryProvider) {
    return new HomeDataViewModel_Factory(clockProvider, breakingNewsRepositoryProvider, landingRepositoryProvider, menuRepositoryProvider, editionRepositoryProvider, appConfigProvider, preBidRepositoryProvider, sdkConfigRepositoryProvider, textSizeRepositoryProvider, customiseHomePageComponentRepositoryProvider, deeplinkRepositoryProvider);
  }

  /**
   * Bypasses the providers for callers that already hold every dependency, passing them straight
   * to the constructor.
   */
  public static HomeDataViewModel newInstance(Clock clock, BreakingNewsRepository breakingNewsRepository, LandingRepository landingRepository, MenuRepository menuRepository, EditionRepository editionRepository, AppConfig appConfig, PreBidRepository preBidRepository, SDKConfigRepository sdkConfigRepository, TextSizeSettings textSizeRepository, CustomiseHomePageComponentRepository customiseHomePageComponentRepository, DeeplinkRepository deeplinkRepository) {
    return new HomeDataViewModel(clock, breakingNewsRepository, landingRepository, menuRepository, editionRepository, appConfig, preBidRepository, sdkConfigRepository, textSizeRepository, customiseHomePageComponentRepository, deeplinkRepository);
  }
}
