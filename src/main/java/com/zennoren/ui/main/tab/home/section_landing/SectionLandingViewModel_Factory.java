/*
 * A Dagger Factory that builds SectionLandingViewModel from six providers. create stores the
 * providers; get asks each one for its current value and passes the results to newInstance, which
 * calls the view model's constructor.
 */
package com.zennoren.ui.main.tab.home.section_landing;

import android.content.SharedPreferences;
import app.settings2.TextSizeSettings;
import app.settings2.VideoAutoPlaySettings;
import com.google.gson.Gson;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.SDKConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SectionLandingViewModel on every get(); the view model factory keeps one per owner.
 */
public final class SectionLandingViewModel_Factory implements Factory<SectionLandingViewModel> {
  /**
   * Each provider feeds the constructor argument in the same position; the six fields follow the
   * order that newInstance takes.
   */
  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  /**
   * The constructor is private, so instances come only from create.
   */
  private SectionLandingViewModel_Factory(Provider<LandingRepository> landingRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.videoAutoPlayRepositoryProvider = videoAutoPlayRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  /**
   * A new view model comes back on every call, built from whatever the providers return at that
   * moment.
   */
  @Override
  public SectionLandingViewModel get() {
    // Providers are queried on each call, in argument order, not once at construction. Whether
    // each returns a fresh or a shared object is up to that provider.
    return newInstance(landingRepositoryProvider.get(), videoAutoPlayRepositoryProvider.get(), preferencesProvider.get(), gsonProvider.get(), textSizeRepositoryProvider.get(), sdkConfigRepositoryProvider.get());
  }

  /**
   * The static entry point that wires the factory. It only stores the providers and builds nothing
   * yet.
   */
  public static SectionLandingViewModel_Factory create(Provider<LandingRepository> landingRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider, Provider<SharedPreferences> preferencesProvider, Provider<Gson> gsonProvider, Provider<TextSizeSettings> textSizeRepositoryProvider, Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    return new SectionLandingViewModel_Factory(landingRepositoryProvider, videoAutoPlayRepositoryProvider, preferencesProvider, gsonProvider, textSizeRepositoryProvider, sdkConfigRepositoryProvider);
  }

  /**
   * Builds the view model from ready values, for a caller that already holds the dependencies
   * rather than providers.
   */
  public static SectionLandingViewModel newInstance(LandingRepository landingRepository, VideoAutoPlaySettings videoAutoPlayRepository, SharedPreferences preferences, Gson gson, TextSizeSettings textSizeRepository, SDKConfigRepository sdkConfigRepository) {
    return new SectionLandingViewModel(landingRepository, videoAutoPlayRepository, preferences, gson, textSizeRepository, sdkConfigRepository);
  }
}

