/*
 * Supplies EvneBexViewModel instances through Dagger's Factory contract. create keeps six final
 * Providers in constructor order. Each get() resolves them left to right and hands the values to
 * newInstance, which calls the constructor. The view model receives the EvneBexRepository,
 * trending topics, both account repositories, text size settings and the KMPAnalyticsManager.
 */
package com.zennoren.ui.main.topic_landing;

import app.settings2.TextSizeSettings;
import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.analytics.kmp.KMPAnalyticsManager;
import com.zennoren.content.repository.EvneBexRepository;
import com.zennoren.content.repository.TrendingTopicsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new EvneBexViewModel on every get(); the view model factory keeps one per owner.
 */
public final class EvneBexViewModel_Factory implements Factory<EvneBexViewModel> {
  /**
   * Supplies the EvneBexRepository, the first constructor argument.
   */
  private final Provider<EvneBexRepository> evneBexRepositoryProvider;

  private final Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Typed as TextSizeSettings; its value is the fifth constructor argument.
   */
  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  /**
   * Supplies the KMPAnalyticsManager passed last to the constructor.
   */
  private final Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider;

  /**
   * Private, so instances come from create. No provider is null-checked, so a null one fails only
   * once get() calls it.
   */
  private EvneBexViewModel_Factory(Provider<EvneBexRepository> evneBexRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider) {
    this.evneBexRepositoryProvider = evneBexRepositoryProvider;
    this.trendingTopicsRepositoryProvider = trendingTopicsRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.kmpAnalyticsManagerProvider = kmpAnalyticsManagerProvider;
  }

  @Override
  public EvneBexViewModel get() {
    // Every call asks all six providers again. If one throws, those after it are skipped and no
    // view model is made. Whether two view models share a repository depends on each provider's
    // binding.
    return newInstance(evneBexRepositoryProvider.get(), trendingTopicsRepositoryProvider.get(), authenticationRepositoryProvider.get(), userInfoRepositoryProvider.get(), textSizeRepositoryProvider.get(), kmpAnalyticsManagerProvider.get());
  }

  public static EvneBexViewModel_Factory create(Provider<EvneBexRepository> evneBexRepositoryProvider, Provider<TrendingTopicsRepository> trendingTopicsRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider) {
    return new EvneBexViewModel_Factory(evneBexRepositoryProvider, trendingTopicsRepositoryProvider, authenticationRepositoryProvider, userInfoRepositoryProvider, textSizeRepositoryProvider, kmpAnalyticsManagerProvider);
  }

  /**
   * Builds the view model directly from resolved dependencies, with no Provider involved.
   * Arguments pass through by position.
   */
  public static EvneBexViewModel newInstance(EvneBexRepository evneBexRepository, TrendingTopicsRepository trendingTopicsRepository, AuthenticationRepository authenticationRepository, UserInfoRepository userInfoRepository, TextSizeSettings textSizeRepository, KMPAnalyticsManager kmpAnalyticsManager) {
    return new EvneBexViewModel(evneBexRepository, trendingTopicsRepository, authenticationRepository, userInfoRepository, textSizeRepository, kmpAnalyticsManager);
  }
}
