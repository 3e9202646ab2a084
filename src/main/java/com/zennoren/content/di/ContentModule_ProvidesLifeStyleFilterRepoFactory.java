package com.zennoren.content.di;

import com.zennoren.content.network.FilterService;
import com.zennoren.content.repository.FiltersRepository;

import jt.b_2;
import jt.c_2;

/**
 * Wraps a FilterService into a FiltersRepository. Which of the two FilterService factories
 * supplies it is decided by the provider given to create, not by this class.
 */
public final class ContentModule_ProvidesLifeStyleFilterRepoFactory implements c_2<FiltersRepository> {
  private final c_2<FilterService> filterServiceProvider;

  private ContentModule_ProvidesLifeStyleFilterRepoFactory(
      c_2<FilterService> filterServiceProvider) {
    this.filterServiceProvider = filterServiceProvider;
  }

  @Override
  public FiltersRepository get() {
    return providesLifeStyleFilterRepo(filterServiceProvider.get());
  }

  public static ContentModule_ProvidesLifeStyleFilterRepoFactory create(
      c_2<FilterService> filterServiceProvider) {
    return new ContentModule_ProvidesLifeStyleFilterRepoFactory(filterServiceProvider);
  }

  public static FiltersRepository providesLifeStyleFilterRepo(FilterService filterService) {
    return b_2.c(ContentModule.INSTANCE.providesLifeStyleFilterRepo(filterService));
  }
}
