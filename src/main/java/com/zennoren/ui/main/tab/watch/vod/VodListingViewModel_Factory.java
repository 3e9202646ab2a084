/*
 * Hands out VodListingViewModel instances through Dagger's Factory contract. It has two
 * dependencies, VideoRepository then SearchRepository, and resolves them again on every get().
 */
package com.zennoren.ui.main.tab.watch.vod;

import com.zennoren.content.repository.VideoRepository;
import com.zennoren.search.repository.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VodListingViewModel on every get(); the view model factory keeps one per owner.
 */
public final class VodListingViewModel_Factory implements Factory<VodListingViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Only create calls this. Neither provider is checked for null, so a null one fails when get()
   * runs.
   */
  private VodListingViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public VodListingViewModel get() {
    // Both lookups happen on each call, in constructor order, before the view model is built.
    return newInstance(videoRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static VodListingViewModel_Factory create(Provider<VideoRepository> videoRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    return new VodListingViewModel_Factory(videoRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Direct construction from repositories the caller already holds.
   */
  public static VodListingViewModel newInstance(VideoRepository videoRepository, SearchRepository searchRepository) {
    return new VodListingViewModel(videoRepository, searchRepository);
  }
}
