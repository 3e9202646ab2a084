/*
 * Supplies WatchProgramLandingViewModel instances through Dagger's Factory contract. create stores
 * six final Providers, one per constructor parameter. get() resolves each in declaration order and
 * passes the results to newInstance, which calls the constructor. Besides the landing content, the
 * view model receives text size and video autoplay settings, both account repositories and the
 * SDKConfigRepository.
 */
package com.zennoren.ui.main.tab.watch.program_landing;

import app.settings2.TextSizeSettings;
import app.settings2.VideoAutoPlaySettings;
import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.SDKConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WatchProgramLandingViewModel on every get(); the view model factory keeps one per owner.
 */
public final class WatchProgramLandingViewModel_Factory implements Factory<WatchProgramLandingViewModel> {
  private final Provider<LandingRepository> landingRepositoryProvider;

  /**
   * Typed as TextSizeSettings; supplies the second constructor argument.
   */
  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  private final Provider<AuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Typed as VideoAutoPlaySettings; supplies the fifth constructor argument.
   */
  private final Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  /**
   * Private and reached through create. Each provider is stored as given, so a null one surfaces
   * only as a NullPointerException inside get().
   */
  private WatchProgramLandingViewModel_Factory(Provider<LandingRepository> landingRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.videoAutoPlayRepositoryProvider = videoAutoPlayRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public WatchProgramLandingViewModel get() {
    // The six provider calls run left to right. If one throws, the providers after it are not
    // asked and nothing is constructed. Every call repeats all six lookups, so whether view models
    // share a dependency depends on what each provider returns.
    return newInstance(landingRepositoryProvider.get(), textSizeRepositoryProvider.get(), authenticationRepositoryProvider.get(), userInfoRepositoryProvider.get(), videoAutoPlayRepositoryProvider.get(), sdkConfigRepositoryProvider.get());
  }

  public static WatchProgramLandingViewModel_Factory create(Provider<LandingRepository> landingRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    return new WatchProgramLandingViewModel_Factory(landingRepositoryProvider, textSizeRepositoryProvider, authenticationRepositoryProvider, userInfoRepositoryProvider, videoAutoPlayRepositoryProvider, sdkConfigRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved dependencies. The parameter order must match the
   * constructor, since every argument is passed by position.
   */
  public static WatchProgramLandingViewModel newInstance(LandingRepository landingRepository, TextSizeSettings textSizeRepository, AuthenticationRepository authenticationRepository, UserInfoRepository userInfoRepository, VideoAutoPlaySettings videoAutoPlayRepository, SDKConfigRepository sdkConfigRepository) {
    return new WatchProgramLandingViewModel(landingRepository, textSizeRepository, authenticationRepository, userInfoRepository, videoAutoPlayRepository, sdkConfigRepository);
  }
}
