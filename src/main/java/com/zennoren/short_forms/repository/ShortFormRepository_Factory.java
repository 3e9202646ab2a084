/*
 * Constructs ShortFormRepository through dependency injection from eight providers. create stores
 * them, and get resolves each one once per call and passes the values by position to newInstance,
 * which calls the repository constructor. The factory keeps no instance of its own, so whether
 * callers share one repository depends on what holds and wraps this factory. Every get resolves
 * all eight providers before the repository exists.
 */
package com.zennoren.short_forms.repository;

import android.content.SharedPreferences;
import app.landefen.ShortFormMenuFilter;
import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.content.db.dao.ShortsDao;
import com.zennoren.content.network.LandingService;
import com.zennoren.content.network.StoryService;
import com.zennoren.content.repository.UserDatahubRepository;
import com.zennoren.userdatahub.network.UserDataHubService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new ShortFormRepository on every get(); the component keeps one.
 */
public final class ShortFormRepository_Factory implements Factory<ShortFormRepository> {
  private final Provider<LandingService> landingServiceProvider;

  private final Provider<StoryService> storyServiceProvider;

  /**
   * The only SharedPreferences provider here, so it cannot be confused by position with another
   * provider of the same type.
   */
  private final Provider<SharedPreferences> sharePrefProvider;

  /**
   * Holds a ShortFormMenuFilter, which reaches the repository as its componentMapper parameter.
   */
  private final Provider<ShortFormMenuFilter> componentMapperProvider;

  /**
   * Passed to the repository as its analyticsManagerImpl parameter.
   */
  private final Provider<AnalyticsManager> analyticsManagerImplProvider;

  private final Provider<ShortsDao> shortsDaoProvider;

  /**
   * The user data hub service and UserDatahubRepository are separate types with separate
   * providers, and both are handed to the repository.
   */
  private final Provider<UserDataHubService> userDataHubServiceProvider;

  private final Provider<UserDatahubRepository> userDatahubRepositoryProvider;

  /**
   * Private, so create is the entry point. Each provider is assigned unchecked, so a null one only
   * shows up as a NullPointerException in get.
   */
  private ShortFormRepository_Factory(Provider<LandingService> landingServiceProvider, Provider<StoryService> storyServiceProvider, Provider<SharedPreferences> sharePrefProvider, Provider<ShortFormMenuFilter> componentMapperProvider, Provider<AnalyticsManager> analyticsManagerImplProvider, Provider<ShortsDao> shortsDaoProvider, Provider<UserDataHubService> userDataHubServiceProvider, Provider<UserDatahubRepository> userDatahubRepositoryProvider) {
    this.landingServiceProvider = landingServiceProvider;
    this.storyServiceProvider = storyServiceProvider;
    this.sharePrefProvider = sharePrefProvider;
    this.componentMapperProvider = componentMapperProvider;
    this.analyticsManagerImplProvider = analyticsManagerImplProvider;
    this.shortsDaoProvider = shortsDaoProvider;
    this.userDataHubServiceProvider = userDataHubServiceProvider;
    this.userDatahubRepositoryProvider = userDatahubRepositoryProvider;
  }

  @Override
  public ShortFormRepository get() {
    // Resolution follows the constructor order, from the landing service first to the user datahub
    // repository last. A provider that throws stops the build before the repository is created.
    return newInstance(landingServiceProvider.get(), storyServiceProvider.get(), sharePrefProvider.get(), componentMapperProvider.get(), analyticsManagerImplProvider.get(), shortsDaoProvider.get(), userDataHubServiceProvider.get(), userDatahubRepositoryProvider.get());
  }

  public static ShortFormRepository_Factory create(Provider<LandingService> landingServiceProvider, Provider<StoryService> storyServiceProvider, Provider<SharedPreferences> sharePrefProvider, Provider<ShortFormMenuFilter> componentMapperProvider, Provider<AnalyticsManager> analyticsManagerImplProvider, Provider<ShortsDao> shortsDaoProvider, Provider<UserDataHubService> userDataHubServiceProvider, Provider<UserDatahubRepository> userDatahubRepositoryProvider) {
    return new ShortFormRepository_Factory(landingServiceProvider, storyServiceProvider, sharePrefProvider, componentMapperProvider, analyticsManagerImplProvider, shortsDaoProvider, userDataHubServiceProvider, userDatahubRepositoryProvider);
  }

  /**
   * A direct constructor call for code that already holds all eight dependencies; no provider is
   * consulted.
   */
  public static ShortFormRepository newInstance(LandingService landingService, StoryService storyService, SharedPreferences sharePref, ShortFormMenuFilter componentMapper, AnalyticsManager analyticsManagerImpl, ShortsDao shortsDao, UserDataHubService userDataHubService, UserDatahubRepository userDatahubRepository) {
    return new ShortFormRepository(landingService, storyService, sharePref, componentMapper, analyticsManagerImpl, shortsDao, userDataHubService, userDatahubRepository);
  }
}
