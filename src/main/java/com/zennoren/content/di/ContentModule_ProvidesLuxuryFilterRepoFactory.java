/*
 * Produces a FiltersRepository from a FilterService via ContentModule.providesLuxuryFilterRepo;
 * get() resolves the service provider on each call, and the static method rejects a null
 * repository with NullPointerException.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.FilterService;
import com.zennoren.content.repository.FiltersRepository;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentModule_ProvidesLuxuryFilterRepoFactory implements Provider<FiltersRepository> {
  private final Provider<FilterService> filterServiceProvider;

  private ContentModule_ProvidesLuxuryFilterRepoFactory(
      Provider<FilterService> filterServiceProvider) {
    this.filterServiceProvider = filterServiceProvider;
  }

  @Override
  public FiltersRepository get() {
    // The service is resolved before the module runs, so a failing FilterService provider stops
    // the call before any repository is built.
    return providesLuxuryFilterRepo(filterServiceProvider.get());
  }

  public static ContentModule_ProvidesLuxuryFilterRepoFactory create(
      Provider<FilterService> filterServiceProvider) {
    return new ContentModule_ProvidesLuxuryFilterRepoFactory(filterServiceProvider);
  }

  public static FiltersRepository providesLuxuryFilterRepo(FilterService filterService) {
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLuxuryFilterRepo(filterService));
  }
}
