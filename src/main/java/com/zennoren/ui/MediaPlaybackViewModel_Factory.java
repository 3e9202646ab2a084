/*
 * Creates MediaPlaybackViewModel from five providers: a component DAO, a PlaybackInfoHolder, a
 * chapter marker repository and two analytics types. create stores them, and get resolves each one
 * once per call and passes them by position to newInstance, which calls the constructor.
 */
package com.zennoren.ui;

import app.playback.PlaybackInfoHolder;
import com.zennoren.analytics.AnalyticsManager;
import com.zennoren.analytics.AnalyticsRepository;
import com.zennoren.content.db.dao.ComponentDao;
import com.zennoren.content.repository.ChapterMarkerRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new MediaPlaybackViewModel on every get(); the view model factory keeps one per owner.
 */
public final class MediaPlaybackViewModel_Factory implements Factory<MediaPlaybackViewModel> {
  private final Provider<ComponentDao> componentDaoProvider;

  /**
   * Supplies a PlaybackInfoHolder under the name mediaPlaybackProvider. It is an ordinary
   * dependency rather than a javax Provider, so get passes its resolved value like the rest.
   */
  private final Provider<PlaybackInfoHolder> mediaPlaybackProviderProvider;

  private final Provider<ChapterMarkerRepository> chapterMarkerRepositoryProvider;

  /**
   * AnalyticsRepository and AnalyticsManager are distinct types with separate providers, and the
   * view model receives both.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private MediaPlaybackViewModel_Factory(Provider<ComponentDao> componentDaoProvider, Provider<PlaybackInfoHolder> mediaPlaybackProviderProvider, Provider<ChapterMarkerRepository> chapterMarkerRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.componentDaoProvider = componentDaoProvider;
    this.mediaPlaybackProviderProvider = mediaPlaybackProviderProvider;
    this.chapterMarkerRepositoryProvider = chapterMarkerRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MediaPlaybackViewModel get() {
    // Resolves in constructor order, DAO first and analytics manager last, once per view model.
    return newInstance(componentDaoProvider.get(), mediaPlaybackProviderProvider.get(), chapterMarkerRepositoryProvider.get(), analyticsRepositoryProvider.get(), analyticsManagerProvider.get());
  }

  public static MediaPlaybackViewModel_Factory create(Provider<ComponentDao> componentDaoProvider, Provider<PlaybackInfoHolder> mediaPlaybackProviderProvider, Provider<ChapterMarkerRepository> chapterMarkerRepositoryProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MediaPlaybackViewModel_Factory(componentDaoProvider, mediaPlaybackProviderProvider, chapterMarkerRepositoryProvider, analyticsRepositoryProvider, analyticsManagerProvider);
  }

  /**
   * A constructor call with dependencies already resolved; no provider is touched.
   */
  public static MediaPlaybackViewModel newInstance(ComponentDao componentDao, PlaybackInfoHolder mediaPlaybackProvider, ChapterMarkerRepository chapterMarkerRepository, AnalyticsRepository analyticsRepository, AnalyticsManager analyticsManager) {
    return new MediaPlaybackViewModel(componentDao, mediaPlaybackProvider, chapterMarkerRepository, analyticsRepository, analyticsManager);
  }
}
