/*
 * Assembles a ShowsSearchViewModel from six dependencies: a SearchShowsListingUseCase, a
 * DispatcherProvider, a NetworkStatusTracker, the Android Application, a ShowsSearchRepository and
 * an IndexProvider. Each one is held as a Provider and resolved only when get is called. The
 * resolved values are then passed to newInstance in a fixed positional order. The view model built
 * here is the type that ShowsSearchViewModel_HiltModules binds into the ViewModel map.
 */
package com.zennoren.cna.screen.showsearch.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.algolia.IndexProvider;
import com.zennoren.cna.screen.showsearch.domain.usecases.SearchShowsListingUseCase;
import com.zennoren.cna.screen.showsearch.repository.ShowsSearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowsSearchViewModel_Factory implements Factory<ShowsSearchViewModel> {
  private final Provider<SearchShowsListingUseCase> searchShowsListingUseCaseProvider;

  /**
   * The field is named for a default dispatcher but typed as the general DispatcherProvider, so
   * whatever is bound to that type is what reaches the view model.
   */
  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ShowsSearchRepository> showsSearchRepositoryProvider;

  private final Provider<IndexProvider> algoliaIndexProvider;

  public ShowsSearchViewModel_Factory(
      Provider<SearchShowsListingUseCase> searchShowsListingUseCaseProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider,
      Provider<ShowsSearchRepository> showsSearchRepositoryProvider,
      Provider<IndexProvider> algoliaIndexProvider) {
    this.searchShowsListingUseCaseProvider = searchShowsListingUseCaseProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.applicationProvider = applicationProvider;
    this.showsSearchRepositoryProvider = showsSearchRepositoryProvider;
    this.algoliaIndexProvider = algoliaIndexProvider;
  }

  @Override
  public ShowsSearchViewModel get() {
    // Arguments are positional and mirror the ShowsSearchViewModel constructor, so any reordering
    // of constructor parameters has to be matched here and in newInstance. All six providers are
    // read on each call, giving a new view model per get.
    return newInstance(searchShowsListingUseCaseProvider.get(), defaultDispatcherProvider.get(), networkStatusTrackerProvider.get(), applicationProvider.get(), showsSearchRepositoryProvider.get(), algoliaIndexProvider.get());
  }

  public static ShowsSearchViewModel_Factory create(
      Provider<SearchShowsListingUseCase> searchShowsListingUseCaseProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Application> applicationProvider,
      Provider<ShowsSearchRepository> showsSearchRepositoryProvider,
      Provider<IndexProvider> algoliaIndexProvider) {
    return new ShowsSearchViewModel_Factory(searchShowsListingUseCaseProvider, defaultDispatcherProvider, networkStatusTrackerProvider, applicationProvider, showsSearchRepositoryProvider, algoliaIndexProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved; no providers are
   * involved.
   */
  public static ShowsSearchViewModel newInstance(
      SearchShowsListingUseCase searchShowsListingUseCase,
      DispatcherProvider defaultDispatcher, NetworkStatusTracker networkStatusTracker,
      Application application, ShowsSearchRepository showsSearchRepository,
      IndexProvider algoliaIndex) {
    return new ShowsSearchViewModel(searchShowsListingUseCase, defaultDispatcher, networkStatusTracker, application, showsSearchRepository, algoliaIndex);
  }
}
