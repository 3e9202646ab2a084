/*
 * Supplies SearchResultViewModel instances from four providers: search repository, component DAO,
 * edition repository and text size settings. create() only stores them, and each get() resolves
 * all four in that order and passes the results to newInstance(), which calls the view model's
 * constructor. Because the dependencies are resolved late, each view model gets whatever the
 * providers return at that moment.
 */
package com.zennoren.ui.main.search.search_result;

import app.settings2.TextSizeSettings;
import com.zennoren.content.db.dao.ComponentDao;
import com.zennoren.search.repository.SearchRepository;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new SearchResultViewModel on every get(); the view model factory keeps one per owner.
 */
public final class SearchResultViewModel_Factory implements Factory<SearchResultViewModel> {
  /**
   * The four fields follow the constructor's parameter order, and get() reads them in this order.
   */
  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<ComponentDao> componentDaoProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  private SearchResultViewModel_Factory(Provider<SearchRepository> searchRepoProvider, Provider<ComponentDao> componentDaoProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    this.searchRepoProvider = searchRepoProvider;
    this.componentDaoProvider = componentDaoProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  /**
   * Each call resolves all four providers again and builds a separate view model. A provider that
   * fails here stops the build before the constructor runs.
   */
  @Override
  public SearchResultViewModel get() {
    return newInstance(searchRepoProvider.get(), componentDaoProvider.get(), editionRepositoryProvider.get(), textSizeRepositoryProvider.get());
  }

  public static SearchResultViewModel_Factory create(Provider<SearchRepository> searchRepoProvider, Provider<ComponentDao> componentDaoProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    return new SearchResultViewModel_Factory(searchRepoProvider, componentDaoProvider, editionRepositoryProvider, textSizeRepositoryProvider);
  }

  /**
   * Builds the view model from ready dependencies without any provider. The argument order must
   * match the view model constructor.
   */
  public static SearchResultViewModel newInstance(SearchRepository searchRepo, ComponentDao componentDao, EditionRepository editionRepository, TextSizeSettings textSizeRepository) {
    return new SearchResultViewModel(searchRepo, componentDao, editionRepository, textSizeRepository);
  }
}
