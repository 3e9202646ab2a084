/*
 * Builds a NewsEpisodesViewModel from five providers: a dispatcher provider, the episodes
 * repository, a network status tracker, an IndexProvider and the Application. create and the
 * constructor only store them. get() resolves every provider on each call and forwards the values
 * to newInstance, so no view model is cached here. The repository is requested as the
 * NewsEpisodesRepository interface, while NewsEpisodesRepositoryImpl_Factory builds the concrete
 * class.
 */
package com.zennoren.cna.screen.episodes.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.algolia.IndexProvider;
import com.zennoren.cna.screen.episodes.repository.NewsEpisodesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsEpisodesViewModel_Factory implements Factory<NewsEpisodesViewModel> {
  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  private final Provider<NewsEpisodesRepository> newsEpisodeRepositoryProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<IndexProvider> algoliaIndexProvider;

  private final Provider<Application> applicationProvider;

  public NewsEpisodesViewModel_Factory(Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<NewsEpisodesRepository> newsEpisodeRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<IndexProvider> algoliaIndexProvider, Provider<Application> applicationProvider) {
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.newsEpisodeRepositoryProvider = newsEpisodeRepositoryProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.algoliaIndexProvider = algoliaIndexProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NewsEpisodesViewModel get() {
    // The argument order follows this newInstance signature, which differs from the details
    // factory: the dispatcher comes first and the Application last. Providers are called left to
    // right.
    return newInstance(defaultDispatcherProvider.get(), newsEpisodeRepositoryProvider.get(), networkStatusTrackerProvider.get(), algoliaIndexProvider.get(), applicationProvider.get());
  }

  public static NewsEpisodesViewModel_Factory create(
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<NewsEpisodesRepository> newsEpisodeRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<IndexProvider> algoliaIndexProvider, Provider<Application> applicationProvider) {
    return new NewsEpisodesViewModel_Factory(defaultDispatcherProvider, newsEpisodeRepositoryProvider, networkStatusTrackerProvider, algoliaIndexProvider, applicationProvider);
  }

  /**
   * Adding or reordering a constructor parameter means changing this signature together with the
   * matching field, the constructor, create and get.
   */
  public static NewsEpisodesViewModel newInstance(DispatcherProvider defaultDispatcher,
      NewsEpisodesRepository newsEpisodeRepository, NetworkStatusTracker networkStatusTracker,
      IndexProvider algoliaIndex, Application application) {
    return new NewsEpisodesViewModel(defaultDispatcher, newsEpisodeRepository, networkStatusTracker, algoliaIndex, application);
  }
}
