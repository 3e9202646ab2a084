/*
 * Supplies SettingViewModel instances. create() stores ten providers, one per constructor
 * parameter, and each get() resolves all ten and passes them, in constructor order, to
 * newInstance. newInstance is the one place that calls the constructor, so the injected path and
 * any direct caller build the view model the same way. The factory holds no state beyond the
 * providers.
 */
package com.zennoren.ui;

import android.content.SharedPreferences;

import app.settings2.TextSizeSettings;
import app.settings2.ThemeSettings;
import app.settings2.VideoAutoPlaySettings;
import com.urbanairship.UAirship;
import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.analytics.AnalyticsRepository;
import com.zennoren.content.repository.TrendingTopicsRepository;
import com.zennoren.onboarding.repository.OnboardingRepository;
import com.zennoren.settings.repository.NotificationRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SettingViewModel on every get(); the view model factory keeps one per owner.
 */
public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  /**
   * Each provider field is final and set once by the constructor. It keeps its dependency
   * unresolved until get() runs.
   */
  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  private final Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider;

  private final Provider<ThemeSettings> themeRepositoryProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  /**
   * UAirship arrives through a provider like the repositories do, so each view model gets whatever
   * that provider returns at that get().
   */
  private final Provider<UAirship> uAirshipProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<OnboardingRepository> onBoardingRepositoryProvider;

  private final Provider<TrendingTopicsRepository> trendingTopicsRepoProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  /**
   * Private, so callers go through create(). It only assigns fields and asks no provider for a
   * value, so building the factory does no lookups.
   */
  private SettingViewModel_Factory(Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider, Provider<ThemeSettings> themeRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<UAirship> uAirshipProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<OnboardingRepository> onBoardingRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.videoAutoPlayRepositoryProvider = videoAutoPlayRepositoryProvider;
    this.themeRepositoryProvider = themeRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.uAirshipProvider = uAirshipProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.trendingTopicsRepoProvider = trendingTopicsRepoProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Arguments are evaluated left to right, so the text-size provider is asked first and the
    // authentication provider last. If one throws, the later providers are not called and no view
    // model is built. All ten parameter types differ, so a swapped argument fails to compile
    // instead of passing the wrong dependency.
    return newInstance(textSizeRepositoryProvider.get(), videoAutoPlayRepositoryProvider.get(), themeRepositoryProvider.get(), notificationRepositoryProvider.get(), uAirshipProvider.get(), analyticsRepositoryProvider.get(), onBoardingRepositoryProvider.get(), trendingTopicsRepoProvider.get(), sharedPreferencesProvider.get(), authenticationRepositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider, Provider<ThemeSettings> themeRepositoryProvider, Provider<NotificationRepository> notificationRepositoryProvider, Provider<UAirship> uAirshipProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<OnboardingRepository> onBoardingRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepoProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new SettingViewModel_Factory(textSizeRepositoryProvider, videoAutoPlayRepositoryProvider, themeRepositoryProvider, notificationRepositoryProvider, uAirshipProvider, analyticsRepositoryProvider, onBoardingRepositoryProvider, trendingTopicsRepoProvider, sharedPreferencesProvider, authenticationRepositoryProvider);
  }

  /**
   * A new SettingViewModel constructor parameter needs a matching field, constructor parameter,
   * create() parameter, get() argument and parameter here, all in the same position.
   */
  public static SettingViewModel newInstance(TextSizeSettings textSizeRepository, VideoAutoPlaySettings videoAutoPlayRepository, ThemeSettings themeRepository, NotificationRepository notificationRepository, UAirship uAirship, AnalyticsRepository analyticsRepository, OnboardingRepository onBoardingRepository, TrendingTopicsRepository trendingTopicsRepo, SharedPreferences sharedPreferences, AuthenticationRepository authenticationRepository) {
    return new SettingViewModel(textSizeRepository, videoAutoPlayRepository, themeRepository, notificationRepository, uAirship, analyticsRepository, onBoardingRepository, trendingTopicsRepo, sharedPreferences, authenticationRepository);
  }
}
