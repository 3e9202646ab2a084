/*
 * Supplies HomeViewModel instances through Dagger's Factory interface. create keeps nine
 * providers. get() draws one value from each, in constructor order, and calls newInstance, which
 * builds the view model directly. A threeten-bp Clock is among the dependencies and arrives
 * through its provider like the repositories, so the view model is handed whatever Clock is bound.
 * The nine parameter types all differ, so a reordering fails to type-check.
 */
package com.zennoren.ui.main.tab.home;

import app.settings2.TextSizeSettings;
import com.zennoren.app_config.AppConfig;
import com.zennoren.content.repository.BreakingNewsRepository;
import com.zennoren.content.repository.CustomiseHomePageComponentRepository;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.LiveEventRepository;
import com.zennoren.content.repository.MenuRepository;
import com.zennoren.settings.repository.EditionRepository;
import org.threeten.bp.Clock;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new HomeViewModel on every get(); the view model factory keeps one per owner.
 */
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  /**
   * The Clock is held as a provider like the rest and is fetched from it on each get().
   */
  private final Provider<Clock> clockProvider;

  private final Provider<BreakingNewsRepository> breakingNewsRepositoryProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<LiveEventRepository> liveEventRepositoryProvider;

  private final Provider<MenuRepository> menuRepositoryProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider;

  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  /**
   * Private; create is the only way to make this factory.
   */
  private HomeViewModel_Factory(Provider<Clock> clockProvider, Provider<BreakingNewsRepository> breakingNewsRepositoryProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<LiveEventRepository> liveEventRepositoryProvider, Provider<MenuRepository> menuRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    this.clockProvider = clockProvider;
    this.breakingNewsRepositoryProvider = breakingNewsRepositoryProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.liveEventRepositoryProvider = liveEventRepositoryProvider;
    this.menuRepositoryProvider = menuRepositoryProvider;
    this.appConfigProvider = appConfigProvider;
    this.customiseHomePageComponentRepositoryProvider = customiseHomePageComponentRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Nine provider calls per get(), evaluated left to right. A provider that throws ends the call
    // with no view model.
    return newInstance(clockProvider.get(), breakingNewsRepositoryProvider.get(), landingRepositoryProvider.get(), editionRepositoryProvider.get(), liveEventRepositoryProvider.get(), menuRepositoryProvider.get(), appConfigProvider.get(), customiseHomePageComponentRepositoryProvider.get(), textSizeRepositoryProvider.get());
  }

  /**
   * Only stores the providers; no dependency is fetched until get().
   */
  public static HomeViewModel_Factory create(Provider<Clock> clockProvider, Provider<BreakingNewsRepository> breakingNewsRepositoryProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<LiveEventRepository> liveEventRepositoryProvider, Provider<MenuRepository> menuRepositoryProvider, Provider<AppConfig> appConfigProvider, Provider<CustomiseHomePageComponentRepository> customiseHomePageComponentRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    return new HomeViewModel_Factory(clockProvider, breakingNewsRepositoryProvider, landingRepositoryProvider, editionRepositoryProvider, liveEventRepositoryProvider, menuRepositoryProvider, appConfigProvider, customiseHomePageComponentRepositoryProvider, textSizeRepositoryProvider);
  }

  /**
   * Builds from values already in hand and skips every provider; its arguments follow the
   * constructor's order.
   */
  public static HomeViewModel newInstance(Clock clock, BreakingNewsRepository breakingNewsRepository, LandingRepository landingRepository, EditionRepository editionRepository, LiveEventRepository liveEventRepository, MenuRepository menuRepository, AppConfig appConfig, CustomiseHomePageComponentRepository customiseHomePageComponentRepository, TextSizeSettings textSizeRepository) {
    return new HomeViewModel(clock, breakingNewsRepository, landingRepository, editionRepository, liveEventRepository, menuRepository, appConfig, customiseHomePageComponentRepository, textSizeRepository);
  }
}

