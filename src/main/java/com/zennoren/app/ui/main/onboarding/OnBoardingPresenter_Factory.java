/*
 * Dagger factory that builds OnBoardingPresenter from three providers. get() asks each provider
 * for a value on every call, in constructor order. Whether those values are shared or new depends
 * on the providers passed in, not on this class. create wraps the providers in a factory, while
 * newOnBoardingPresenter skips providers and constructs the presenter from instances the caller
 * already has.
 */
package com.zennoren.app.ui.main.onboarding;

import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.ui.main.settings.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OnBoardingPresenter_Factory implements Factory<OnBoardingPresenter> {
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public OnBoardingPresenter_Factory(
      Provider<ContentManager> contentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SsoApi> ssoApiProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public OnBoardingPresenter get() {
    // A new presenter is created on every call, so any reuse of one instance has to come from the
    // scope that wraps this factory.
    return new OnBoardingPresenter(contentManagerProvider.get(), settingsManagerProvider.get(), ssoApiProvider.get());
  }

  public static OnBoardingPresenter_Factory create(
      Provider<ContentManager> contentManagerProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<SsoApi> ssoApiProvider) {
    return new OnBoardingPresenter_Factory(contentManagerProvider, settingsManagerProvider, ssoApiProvider);
  }

  public static OnBoardingPresenter newOnBoardingPresenter(ContentManager contentManager,
      SettingsManager settingsManager, SsoApi ssoApi) {
    return new OnBoardingPresenter(contentManager, settingsManager, ssoApi);
  }
}
