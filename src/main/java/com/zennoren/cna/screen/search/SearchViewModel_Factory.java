/*
 * Builds SearchViewModel instances for Dagger from five providers: coroutine dispatchers, the
 * search repository, a network status tracker, an Android Context and an index provider. get()
 * resolves every provider on each call and hands the values to newInstance, so each call yields a
 * new view model. The static create and newInstance let other wiring code build the factory, or
 * the view model itself, without going through the constructor or the providers.
 */
package com.zennoren.cna.screen.search;

import android.content.Context;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.app.cna.common.networktracker.NetworkStatusTracker;
import com.zennoren.cna.algolia.IndexProvider;
import com.zennoren.cna.screen.search.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<DispatcherProvider> dispatchersProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<IndexProvider> indexProvider;

  public SearchViewModel_Factory(Provider<DispatcherProvider> dispatchersProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Context> contextProvider, Provider<IndexProvider> indexProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.contextProvider = contextProvider;
    this.indexProvider = indexProvider;
  }

  @Override
  public SearchViewModel get() {
    // Argument order follows SearchViewModel's constructor; all five types differ, so a mismatch
    // fails to compile rather than mixing values up.
    return newInstance(dispatchersProvider.get(), searchRepositoryProvider.get(), networkStatusTrackerProvider.get(), contextProvider.get(), indexProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<DispatcherProvider> dispatchersProvider,
      Provider<SearchRepository> searchRepositoryProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<Context> contextProvider, Provider<IndexProvider> indexProvider) {
    // Builds the factory from the same five providers, in the constructor's order.
    return new SearchViewModel_Factory(dispatchersProvider, searchRepositoryProvider, networkStatusTrackerProvider, contextProvider, indexProvider);
  }

  public static SearchViewModel newInstance(DispatcherProvider dispatchers,
      SearchRepository searchRepository, NetworkStatusTracker networkStatusTracker, Context context,
      IndexProvider indexProvider) {
    // Builds the view model directly from resolved values; nothing is cached, so each call returns
    // a new instance.
    return new SearchViewModel(dispatchers, searchRepository, networkStatusTracker, context, indexProvider);
  }
}
