/*
 * Supplies DefaultSignInViewModel instances from six providers: authentication, SDK config,
 * onboarding, user info, trending topics and Mixpanel. create() stores the providers without
 * resolving them. Each get() resolves all six and passes them to newInstance, which calls the
 * constructor with the same order. A new dependency has to be added at the same position in the
 * fields, constructor, create(), get() and newInstance, or the arguments stop lining up.
 */
package com.zennoren.ui.authentication.defaultsignin;

import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.content.repository.MixPanelRepository;
import com.zennoren.content.repository.SDKConfigRepository;
import com.zennoren.content.repository.TrendingTopicsRepository;
import com.zennoren.onboarding.repository.OnboardingRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DefaultSignInViewModel on every get(); the view model factory keeps one per owner.
 */
public final class DefaultSignInViewModel_Factory implements Factory<DefaultSignInViewModel> {
  private final Provider<AuthenticationRepository> authRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private final Provider<OnboardingRepository> onBoardingRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepoProvider;

  private final Provider<TrendingTopicsRepository> trendingTopicsRepoProvider;

  private final Provider<MixPanelRepository> mixPanelRepositoryProvider;

  /**
   * Private, so create() is the entry point. It only assigns fields, so no provider is asked for
   * anything until get().
   */
  private DefaultSignInViewModel_Factory(Provider<AuthenticationRepository> authRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<OnboardingRepository> onBoardingRepositoryProvider, Provider<UserInfoRepository> userInfoRepoProvider, Provider<TrendingTopicsRepository> trendingTopicsRepoProvider, Provider<MixPanelRepository> mixPanelRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
    this.onBoardingRepositoryProvider = onBoardingRepositoryProvider;
    this.userInfoRepoProvider = userInfoRepoProvider;
    this.trendingTopicsRepoProvider = trendingTopicsRepoProvider;
    this.mixPanelRepositoryProvider = mixPanelRepositoryProvider;
  }

  @Override
  public DefaultSignInViewModel get() {
    // Arguments are evaluated left to right, from authentication first to Mixpanel last. If one
    // provider throws, the providers after it are not asked and no view model is built.
    return newInstance(authRepositoryProvider.get(), sdkConfigRepositoryProvider.get(), onBoardingRepositoryProvider.get(), userInfoRepoProvider.get(), trendingTopicsRepoProvider.get(), mixPanelRepositoryProvider.get());
  }

  public static DefaultSignInViewModel_Factory create(Provider<AuthenticationRepository> authRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider, Provider<OnboardingRepository> onBoardingRepositoryProvider, Provider<UserInfoRepository> userInfoRepoProvider, Provider<TrendingTopicsRepository> trendingTopicsRepoProvider, Provider<MixPanelRepository> mixPanelRepositoryProvider) {
    return new DefaultSignInViewModel_Factory(authRepositoryProvider, sdkConfigRepositoryProvider, onBoardingRepositoryProvider, userInfoRepoProvider, trendingTopicsRepoProvider, mixPanelRepositoryProvider);
  }

  /**
   * For a caller that already holds all six dependencies. It bypasses the providers entirely and
   * calls the constructor with the values as given.
   */
  public static DefaultSignInViewModel newInstance(AuthenticationRepository authRepository, SDKConfigRepository sdkConfigRepository, OnboardingRepository onBoardingRepository, UserInfoRepository userInfoRepo, TrendingTopicsRepository trendingTopicsRepo, MixPanelRepository mixPanelRepository) {
    return new DefaultSignInViewModel(authRepository, sdkConfigRepository, onBoardingRepository, userInfoRepo, trendingTopicsRepo, mixPanelRepository);
  }
}
