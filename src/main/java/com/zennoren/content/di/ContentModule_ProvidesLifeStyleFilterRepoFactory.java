/*
 * Builds a FiltersRepository on top of a FilterService. get() resolves the service from the stored
 * factory on each call and hands it through the static providesLifeStyleFilterRepo to
 * ContentModule.INSTANCE. Callers already holding a FilterService can use that static method
 * directly.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.FilterService;
import com.zennoren.content.repository.FiltersRepository;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class ContentModule_ProvidesLifeStyleFilterRepoFactory implements Factory<FiltersRepository> {
  private final Factory<FilterService> filterServiceProvider;

  private ContentModule_ProvidesLifeStyleFilterRepoFactory(
      Factory<FilterService> filterServiceProvider) {
    this.filterServiceProvider = filterServiceProvider;
  }

  @Override
  public FiltersRepository get() {
    return providesLifeStyleFilterRepo(filterServiceProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleFilterRepoFactory create(
      Factory<FilterService> filterServiceProvider) {
    return new ContentModule_ProvidesLifeStyleFilterRepoFactory(filterServiceProvider);
  }

  public static FiltersRepository providesLifeStyleFilterRepo(FilterService filterService) {
    // A null repository from the module is turned into a NullPointerException here rather than
    // being returned.
    return Preconditions.checkNotNullFromProvides(ContentModule.INSTANCE.providesLifeStyleFilterRepo(filterService));
  }
}
