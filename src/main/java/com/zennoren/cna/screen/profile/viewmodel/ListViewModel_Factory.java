/*
 * Supplies ListViewModel instances through Dagger. It holds four providers, for the repository, a
 * dispatcher provider, a search index provider and the Application, and resolves all of them each
 * time get() is called. create() builds the factory from providers, and newInstance() builds the
 * view model from already-resolved values; get() delegates to newInstance().
 */
package com.zennoren.cna.screen.profile.viewmodel;

import android.app.Application;

import com.app.cna.common.corotineDispatchers.DispatcherProvider;
import com.zennoren.cna.algolia.IndexProvider;
import com.zennoren.cna.screen.profile.repository.UserProfileRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListViewModel_Factory implements Factory<ListViewModel> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<DispatcherProvider> defaultDispatcherProvider;

  private final Provider<IndexProvider> algoliaIndexProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Keeps the providers unresolved, since the constructor does nothing beyond storing them.
   */
  public ListViewModel_Factory(Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<IndexProvider> algoliaIndexProvider, Provider<Application> applicationProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
    this.algoliaIndexProvider = algoliaIndexProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ListViewModel get() {
    // Returns a new ListViewModel on every call. The four values are fetched in the order
    // newInstance expects.
    return newInstance(userProfileRepositoryProvider.get(), defaultDispatcherProvider.get(), algoliaIndexProvider.get(), applicationProvider.get());
  }

  public static ListViewModel_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<DispatcherProvider> defaultDispatcherProvider,
      Provider<IndexProvider> algoliaIndexProvider, Provider<Application> applicationProvider) {
    return new ListViewModel_Factory(userProfileRepositoryProvider, defaultDispatcherProvider, algoliaIndexProvider, applicationProvider);
  }

  /**
   * Can be called without the factory, for example to build the view model by hand with test
   * doubles for the repository and dispatcher.
   */
  public static ListViewModel newInstance(UserProfileRepository userProfileRepository,
      DispatcherProvider defaultDispatcher, IndexProvider algoliaIndex, Application application) {
    return new ListViewModel(userProfileRepository, defaultDispatcher, algoliaIndex, application);
  }
}
