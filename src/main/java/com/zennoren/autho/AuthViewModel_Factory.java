/*
 * Holds one Provider for each AuthViewModel constructor dependency and resolves all four only when
 * get() runs. Whether those objects are shared therefore depends on how each dependency is scoped
 * where it is bound, not on this class. create() wraps the providers. newInstance() builds the
 * view model straight from objects the caller already has, with no providers involved.
 */
package com.zennoren.autho;

import android.content.SharedPreferences;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.analytics.AnalyticsManager;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AuthViewModel on every get(); the view model factory keeps one per owner.
 */
public final class AuthViewModel_Factory implements Factory<AuthViewModel> {
  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Private, so create() is the only way to get a factory; the constructor only stores the
   * providers and resolves none of them.
   */
  private AuthViewModel_Factory(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public AuthViewModel get() {
    // The providers are read in constructor order: authentication repository, shared preferences,
    // user-info repository, analytics manager. If any provider throws, construction stops there
    // and no view model is built.
    return newInstance(authenticationRepositoryProvider.get(), sharedPreferencesProvider.get(), userInfoRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static AuthViewModel_Factory create(Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AuthViewModel_Factory(authenticationRepositoryProvider, sharedPreferencesProvider, userInfoRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * The argument order must match AuthViewModel's constructor exactly. Swapping the two
   * repositories would not compile, because their types differ.
   */
  public static AuthViewModel newInstance(AuthenticationRepository authenticationRepository, SharedPreferences sharedPreferences, UserInfoRepository userInfoRepository, AnalyticsManager analyticsManager) {
    return new AuthViewModel(authenticationRepository, sharedPreferences, userInfoRepository, analyticsManager);
  }
}
