/*
 * Builds FollowingViewModel instances through Dagger's Factory contract. create keeps four final
 * Providers. get() resolves them in field order and passes the values to newInstance, which calls
 * the constructor.
 */
package com.zennoren.ui.main.tab.my_feed.following;

import app.settings2.TextSizeSettings;
import com.zennoren.content.db.dao.ComponentDao;
import com.zennoren.search.repository.SearchRepository;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new FollowingViewModel on every get(); the view model factory keeps one per owner.
 */
public final class FollowingViewModel_Factory implements Factory<FollowingViewModel> {
  private final Provider<SearchRepository> searchRepoProvider;

  private final Provider<ComponentDao> componentDaoProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  /**
   * Typed as TextSizeSettings; its value becomes the fourth constructor argument.
   */
  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  /**
   * Private, reached only through create. The providers are stored without a null check, so a null
   * one fails at get() time.
   */
  private FollowingViewModel_Factory(Provider<SearchRepository> searchRepoProvider, Provider<ComponentDao> componentDaoProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    this.searchRepoProvider = searchRepoProvider;
    this.componentDaoProvider = componentDaoProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public FollowingViewModel get() {
    // The ComponentDao is pulled from its provider in the same way as the repositories. If any
    // provider throws, the providers after it are not called.
    return newInstance(searchRepoProvider.get(), componentDaoProvider.get(), editionRepositoryProvider.get(), textSizeRepositoryProvider.get());
  }

  public static FollowingViewModel_Factory create(Provider<SearchRepository> searchRepoProvider, Provider<ComponentDao> componentDaoProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<TextSizeSettings> textSizeRepositoryProvider) {
    return new FollowingViewModel_Factory(searchRepoProvider, componentDaoProvider, editionRepositoryProvider, textSizeRepositoryProvider);
  }

  /**
   * Takes already-built dependencies, so the view model can be made without any Provider.
   */
  public static FollowingViewModel newInstance(SearchRepository searchRepo, ComponentDao componentDao, EditionRepository editionRepository, TextSizeSettings textSizeRepository) {
    return new FollowingViewModel(searchRepo, componentDao, editionRepository, textSizeRepository);
  }
}
