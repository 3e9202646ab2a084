/*
 * Implements Dagger's Factory for PageNotFoundViewModel from two providers, an EditionRepository
 * and a ComponentDao, which are asked for values only when get() runs. The private constructor
 * leaves create() as the only way to build the factory.
 */
package com.zennoren.ui.main.details.article;

import com.zennoren.content.db.dao.ComponentDao;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new PageNotFoundViewModel on every get(); the view model factory keeps one per owner.
 */
public final class PageNotFoundViewModel_Factory implements Factory<PageNotFoundViewModel> {
  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<ComponentDao> componentDaoProvider;

  private PageNotFoundViewModel_Factory(Provider<EditionRepository> editionRepositoryProvider,
      Provider<ComponentDao> componentDaoProvider) {
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.componentDaoProvider = componentDaoProvider;
  }

  @Override
  public PageNotFoundViewModel get() {
    // The edition repository is resolved before the DAO, each once per call.
    return newInstance(editionRepositoryProvider.get(), componentDaoProvider.get());
  }

  public static PageNotFoundViewModel_Factory create(
      Provider<EditionRepository> editionRepositoryProvider,
      Provider<ComponentDao> componentDaoProvider) {
    return new PageNotFoundViewModel_Factory(editionRepositoryProvider, componentDaoProvider);
  }

  /**
   * Builds the view model from values already at hand, bypassing the providers.
   */
  public static PageNotFoundViewModel newInstance(EditionRepository editionRepository,
      ComponentDao componentDao) {
    return new PageNotFoundViewModel(editionRepository, componentDao);
  }
}
