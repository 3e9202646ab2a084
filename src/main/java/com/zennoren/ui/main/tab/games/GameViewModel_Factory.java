/*
 * Supplies GameViewModel instances through Dagger's Factory interface. create keeps ten providers.
 * Each get() pulls one value from each, in constructor order, and passes them to newInstance,
 * which calls the GameViewModel constructor. The same ordered parameter list appears in the
 * constructor, create, get and newInstance, and all four have to match the view model's
 * constructor. Each of the ten parameters has its own type, so a swap shows up as a type error
 * rather than a silent mix-up.
 */
package com.zennoren.ui.main.tab.games;

import android.content.SharedPreferences;
import app.settings2.TextSizeSettings;
import app.settings2.ThemeSettings;
import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.analytics.airship.AirshipEventTracker;
import com.zennoren.content.repository.GameRepository;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.SDKConfigRepository;
import com.zennoren.content.repository.UserDatahubRepository;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new GameViewModel on every get(); the view model factory keeps one per owner.
 */
public final class GameViewModel_Factory implements Factory<GameViewModel> {
  /**
   * Each field holds a provider rather than its value, so no dependency is fetched when the
   * factory is built.
   */
  private final Provider<GameRepository> gameRepositoryProvider;

  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  private final Provider<ThemeSettings> themeRepositoryProvider;

  private final Provider<UserDatahubRepository> userDatahubRepositoryProvider;

  private final Provider<AirshipEventTracker> airshipEventTrackerProvider;

  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private final Provider<SharedPreferences> sharePrefProvider;

  /**
   * Private, and it does nothing beyond storing the providers; create is the entry point.
   */
  private GameViewModel_Factory(Provider<GameRepository> gameRepositoryProvider, Provider<AuthenticationRepository> authRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<ThemeSettings> themeRepositoryProvider, Provider<UserDatahubRepository> userDatahubRepositoryProvider, Provider<AirshipEventTracker> airshipEventTrackerProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<SharedPreferences> sharePrefProvider) {
    this.gameRepositoryProvider = gameRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.userDatahubRepositoryProvider = userDatahubRepositoryProvider;
    this.airshipEventTrackerProvider = airshipEventTrackerProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.sharePrefProvider = sharePrefProvider;
  }

  @Override
  public GameViewModel get() {
    // One get() makes ten provider calls, left to right. If one throws, the later ones are not
    // called and no view model is returned.
    return newInstance(gameRepositoryProvider.get(), authRepositoryProvider.get(), textSizeRepositoryProvider.get(), themeRepositoryProvider.get(), userDatahubRepositoryProvider.get(), airshipEventTrackerProvider.get(), landingRepositoryProvider.get(), editionRepositoryProvider.get(), sdkConfigRepositoryProvider.get(), sharePrefProvider.get());
  }

  /**
   * Returns a new factory on every call; the providers are only stored, not called.
   */
  public static GameViewModel_Factory create(Provider<GameRepository> gameRepositoryProvider, Provider<AuthenticationRepository> authRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<ThemeSettings> themeRepositoryProvider, Provider<UserDatahubRepository> userDatahubRepositoryProvider, Provider<AirshipEventTracker> airshipEventTrackerProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<SharedPreferences> sharePrefProvider) {
    return new GameViewModel_Factory(gameRepositoryProvider, authRepositoryProvider, textSizeRepositoryProvider, themeRepositoryProvider, userDatahubRepositoryProvider, airshipEventTrackerProvider, landingRepositoryProvider, editionRepositoryProvider, sdkConfigRepositoryProvider, sharePrefProvider);
  }

  /**
   * For callers that already hold the ten values: it forwards them unchanged, in the same order,
   * to the constructor.
   */
  public static GameViewModel newInstance(GameRepository gameRepository, AuthenticationRepository authRepository, TextSizeSettings textSizeRepository, ThemeSettings themeRepository, UserDatahubRepository userDatahubRepository, AirshipEventTracker airshipEventTracker, LandingRepository landingRepository, EditionRepository editionRepository, SDKConfigRepository sdkConfigRepository, SharedPreferences sharePref) {
    return new GameViewModel(gameRepository, authRepository, textSizeRepository, themeRepository, userDatahubRepository, airshipEventTracker, landingRepository, editionRepository, sdkConfigRepository, sharePref);
  }
}
