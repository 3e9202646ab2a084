/*
 * Supplies VideoDetailsViewModel instances through Dagger's Factory contract. create stores eight
 * final Providers, one per constructor parameter and in the same order. get() resolves each and
 * passes the values to newInstance, which calls the constructor. The view model draws on video and
 * landing content, text size and autoplay settings, both account repositories, the
 * KMPAnalyticsManager and the SDKConfigRepository.
 */
package com.zennoren.ui.main.video_details;

import app.settings2.TextSizeSettings;
import app.settings2.VideoAutoPlaySettings;
import com.zennoren.account.repository.AuthenticationRepository;
import com.zennoren.account.repository.UserInfoRepository;
import com.zennoren.analytics.kmp.KMPAnalyticsManager;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.SDKConfigRepository;
import com.zennoren.content.repository.VideoRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VideoDetailsViewModel on every get(); the view model factory keeps one per owner.
 */
public final class VideoDetailsViewModel_Factory implements Factory<VideoDetailsViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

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

  /**
   * Supplies the LandingRepository, passed sixth, between the autoplay settings and the analytics
   * manager.
   */
  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  /**
   * Private, reached only through create. The eight providers are stored without null checks, so a
   * missing one shows up as a NullPointerException inside get().
   */
  private VideoDetailsViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.videoAutoPlayRepositoryProvider = videoAutoPlayRepositoryProvider;
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.kmpAnalyticsManagerProvider = kmpAnalyticsManagerProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public VideoDetailsViewModel get() {
    // All eight providers are asked left to right on every call. A throw from any one skips the
    // rest, and no view model is returned. Because nothing is cached here, two view models share a
    // dependency only when its provider hands back the same object.
    return newInstance(videoRepositoryProvider.get(), textSizeRepositoryProvider.get(), authenticationRepositoryProvider.get(), userInfoRepositoryProvider.get(), videoAutoPlayRepositoryProvider.get(), landingRepositoryProvider.get(), kmpAnalyticsManagerProvider.get(), sdkConfigRepositoryProvider.get());
  }

  public static VideoDetailsViewModel_Factory create(Provider<VideoRepository> videoRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<AuthenticationRepository> authenticationRepositoryProvider, Provider<UserInfoRepository> userInfoRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider, Provider<LandingRepository> landingRepositoryProvider, Provider<KMPAnalyticsManager> kmpAnalyticsManagerProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    return new VideoDetailsViewModel_Factory(videoRepositoryProvider, textSizeRepositoryProvider, authenticationRepositoryProvider, userInfoRepositoryProvider, videoAutoPlayRepositoryProvider, landingRepositoryProvider, kmpAnalyticsManagerProvider, sdkConfigRepositoryProvider);
  }

  /**
   * Constructs the view model from eight ready dependencies. Each argument goes to the constructor
   * in the same position, so any reordering of the constructor parameters must be mirrored here
   * and in get().
   */
  public static VideoDetailsViewModel newInstance(VideoRepository videoRepository, TextSizeSettings textSizeRepository, AuthenticationRepository authenticationRepository, UserInfoRepository userInfoRepository, VideoAutoPlaySettings videoAutoPlayRepository, LandingRepository landingRepository, KMPAnalyticsManager kmpAnalyticsManager, SDKConfigRepository sdkConfigRepository) {
    return new VideoDetailsViewModel(videoRepository, textSizeRepository, authenticationRepository, userInfoRepository, videoAutoPlayRepository, landingRepository, kmpAnalyticsManager, sdkConfigRepository);
  }
}
