/*
 * Builds AnalyticsManagerImpl from five collaborators: a KMP analytics manager, the analytics
 * repository, a Lotame tracker, shared preferences and the authentication repository. The private
 * constructor only stores providers, so nothing is resolved when create runs. Resolution happens
 * on each get, which returns a new manager. newInstance is the direct path for callers that
 * already have the built objects.
 */
package com.zennoren.analytics.impl;

import android.content.SharedPreferences;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.analytics.AnalyticsRepository;
import com.zennoren.analytics.kmp.KMPAnalyticsManager;

import javax.inject.Provider;

public final class AnalyticsManagerImpl_Factory implements Provider<AnalyticsManagerImpl> {
  private final Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Supplies a LotameTracker, which newInstance receives as its lotameRepository argument.
   */
  private final Provider<LotameTracker> lotameRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private AnalyticsManagerImpl_Factory(Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<LotameTracker> lotameRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    this.kmpAnalyticsManagerProvider = kmpAnalyticsManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.lotameRepositoryProvider = lotameRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
  }

  @Override
  public AnalyticsManagerImpl get() {
    // Java evaluates the five provider calls left to right, so they are resolved in constructor
    // order. If one throws, the rest are never called and no manager is built.
    return newInstance(kmpAnalyticsManagerProvider.get(), analyticsRepositoryProvider.get(), lotameRepositoryProvider.get(), sharedPreferencesProvider.get(), authenticationRepositoryProvider.get());
  }

  public static AnalyticsManagerImpl_Factory create(
      Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<LotameTracker> lotameRepositoryProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<AuthenticationRepository> authenticationRepositoryProvider) {
    return new AnalyticsManagerImpl_Factory(kmpAnalyticsManagerProvider, analyticsRepositoryProvider, lotameRepositoryProvider, sharedPreferencesProvider, authenticationRepositoryProvider);
  }

  public static AnalyticsManagerImpl newInstance(KMPAnalyticsManager kmpAnalyticsManager,
      AnalyticsRepository analyticsRepository, LotameTracker lotameRepository,
      SharedPreferences sharedPreferences, AuthenticationRepository authenticationRepository) {
    // Arguments go to the constructor in the same positions as the parameters, so this order must
    // stay aligned with AnalyticsManagerImpl's constructor whenever either changes.
    return new AnalyticsManagerImpl(kmpAnalyticsManager, analyticsRepository, lotameRepository, sharedPreferences, authenticationRepository);
  }
}
