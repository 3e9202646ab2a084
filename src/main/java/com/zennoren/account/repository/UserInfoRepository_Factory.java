/*
 * Builds UserInfoRepository instances from a user-info service, a recommendation service, an SSO
 * mediator and a string provider. create() wraps the four providers. get() resolves the first
 * three and passes them, with the string provider still unresolved, to newInstance(), which calls
 * the repository constructor.
 */
package com.zennoren.account.repository;

import com.zennoren.account.network.UserInfoService;
import com.zennoren.content.network.RecommendationService;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new UserInfoRepository on every get(). The me id is handed over as its provider, so the
 * repository reads it each time it needs it.
 */
public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<UserInfoService> userInfoServiceProvider;

  private final Provider<RecommendationService> recommendationServiceProvider;

  private final Provider<SSOAuthMediator> ssoAuthMediatorProvider;

  /**
   * Unlike the other three fields, this provider is never called inside this factory; it is passed
   * as is into the repository.
   */
  private final Provider<String> meIdProvider;

  private UserInfoRepository_Factory(Provider<UserInfoService> userInfoServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<SSOAuthMediator> ssoAuthMediatorProvider, Provider<String> meIdProvider) {
    this.userInfoServiceProvider = userInfoServiceProvider;
    this.recommendationServiceProvider = recommendationServiceProvider;
    this.ssoAuthMediatorProvider = ssoAuthMediatorProvider;
    this.meIdProvider = meIdProvider;
  }

  @Override
  public UserInfoRepository get() {
    // Only three providers are resolved here. The fourth argument is the provider itself, so this
    // factory never freezes the me id at construction time.
    return newInstance(userInfoServiceProvider.get(), recommendationServiceProvider.get(), ssoAuthMediatorProvider.get(), meIdProvider);
  }

  public static UserInfoRepository_Factory create(
      Provider<UserInfoService> userInfoServiceProvider,
      Provider<RecommendationService> recommendationServiceProvider,
      Provider<SSOAuthMediator> ssoAuthMediatorProvider, Provider<String> meIdProvider) {
    return new UserInfoRepository_Factory(userInfoServiceProvider, recommendationServiceProvider, ssoAuthMediatorProvider, meIdProvider);
  }

  public static UserInfoRepository newInstance(UserInfoService userInfoService,
      RecommendationService recommendationService, SSOAuthMediator ssoAuthMediator,
      Provider<String> meIdProvider) {
    return new UserInfoRepository(userInfoService, recommendationService, ssoAuthMediator, meIdProvider);
  }
}
