/*
 * Builds VodAllVideoViewModel instances through Dagger's Factory contract. It holds Providers for
 * a VideoRepository and a SearchRepository and resolves both on each get().
 */
package com.zennoren.ui.main.tab.watch.vod;

import com.zennoren.content.repository.VideoRepository;
import com.zennoren.search.repository.SearchRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VodAllVideoViewModel on every get(); the view model factory keeps one per owner.
 */
public final class VodAllVideoViewModel_Factory implements Factory<VodAllVideoViewModel> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<SearchRepository> searchRepositoryProvider;

  /**
   * Private; create is the public route, and the providers are stored unchecked.
   */
  private VodAllVideoViewModel_Factory(Provider<VideoRepository> videoRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.searchRepositoryProvider = searchRepositoryProvider;
  }

  @Override
  public VodAllVideoViewModel get() {
    // The video repository is resolved before the search repository. A throw from the first stops
    // the second lookup.
    return newInstance(videoRepositoryProvider.get(), searchRepositoryProvider.get());
  }

  public static VodAllVideoViewModel_Factory create(Provider<VideoRepository> videoRepositoryProvider, Provider<SearchRepository> searchRepositoryProvider) {
    return new VodAllVideoViewModel_Factory(videoRepositoryProvider, searchRepositoryProvider);
  }

  /**
   * Constructs the view model from ready repositories without touching any Provider.
   */
  public static VodAllVideoViewModel newInstance(VideoRepository videoRepository, SearchRepository searchRepository) {
    return new VodAllVideoViewModel(videoRepository, searchRepository);
  }
}
