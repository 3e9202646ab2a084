/*
 * Dagger factory for VisualStoriesViewModel that holds one provider per constructor dependency:
 * landing content, analytics manager, analytics repository and SDK config. create captures the
 * four providers; get draws one value from each, in constructor order, and passes them to
 * newInstance, which calls the constructor.
 */
package com.zennoren.ui.visual_stories;

import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.analytics.AnalyticsRepository;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.content.repository.SDKConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VisualStoriesViewModel on every get(); the view model factory keeps one per owner.
 */
public final class VisualStoriesViewModel_Factory implements Factory<VisualStoriesViewModel> {
  private final Provider<LandingRepository> landingRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private VisualStoriesViewModel_Factory(Provider<LandingRepository> landingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    this.landingRepositoryProvider = landingRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public VisualStoriesViewModel get() {
    // Each get asks every provider again, so whether view models share these dependencies depends
    // on how the providers are scoped, not on this factory.
    return newInstance(landingRepositoryProvider.get(), analyticsManagerProvider.get(), analyticsRepositoryProvider.get(), sdkConfigRepositoryProvider.get());
  }

  public static VisualStoriesViewModel_Factory create(Provider<LandingRepository> landingRepositoryProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    return new VisualStoriesViewModel_Factory(landingRepositoryProvider, analyticsManagerProvider, analyticsRepositoryProvider, sdkConfigRepositoryProvider);
  }

  public static VisualStoriesViewModel newInstance(LandingRepository landingRepository,
      AnalyticsManager analyticsManager, AnalyticsRepository analyticsRepository,
      SDKConfigRepository sdkConfigRepository) {
    // The four parameters all have different types, so passing them in the wrong order would fail
    // to compile instead of wiring the wrong dependency.
    return new VisualStoriesViewModel(landingRepository, analyticsManager, analyticsRepository, sdkConfigRepository);
  }
}
