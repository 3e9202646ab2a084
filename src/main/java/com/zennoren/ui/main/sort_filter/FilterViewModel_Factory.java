/*
 * Supplies FilterViewModel instances from one FiltersRepository provider. The repository is
 * resolved inside each get(), not when create() stores the provider.
 */
package com.zennoren.ui.main.sort_filter;

import com.zennoren.content.repository.FiltersRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FilterViewModel on every get(); the view model factory keeps one per owner.
 */
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<FiltersRepository> filtersRepositoryProvider;

  private FilterViewModel_Factory(Provider<FiltersRepository> filtersRepositoryProvider) {
    this.filtersRepositoryProvider = filtersRepositoryProvider;
  }

  /**
   * The provider is read on every call, so each call returns a separate view model.
   */
  @Override
  public FilterViewModel get() {
    return newInstance(filtersRepositoryProvider.get());
  }

  public static FilterViewModel_Factory create(Provider<FiltersRepository> filtersRepositoryProvider) {
    return new FilterViewModel_Factory(filtersRepositoryProvider);
  }

  /**
   * Builds the view model directly from a repository that is already at hand.
   */
  public static FilterViewModel newInstance(FiltersRepository filtersRepository) {
    return new FilterViewModel(filtersRepository);
  }
}
