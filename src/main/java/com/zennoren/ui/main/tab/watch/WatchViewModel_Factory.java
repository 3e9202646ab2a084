/*
 * Builds WatchViewModel instances through Dagger's Factory contract. create stores three final
 * Providers. get() resolves the LandingRepository, the EditionRepository and the
 * VideoAutoPlaySettings in that order before calling newInstance.
 */
package com.zennoren.ui.main.tab.watch;

import app.settings2.VideoAutoPlaySettings;
import com.zennoren.content.repository.LandingRepository;
import com.zennoren.settings.repository.EditionRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WatchViewModel on every get(); the view model factory keeps one per owner.
 */
public final class WatchViewModel_Factory implements Factory<WatchViewModel> {
  /**
   * Provides the LandingRepository that becomes the first constructor argument.
   */
  private final Provider<LandingRepository> repositoryProvider;

  private final Provider<EditionRepository> editionRepositoryProvider;

  /**
   * Typed as VideoAutoPlaySettings and passed as the third argument.
   */
  private final Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider;

  private WatchViewModel_Factory(Provider<LandingRepository> repositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.editionRepositoryProvider = editionRepositoryProvider;
    this.videoAutoPlayRepositoryProvider = videoAutoPlayRepositoryProvider;
  }

  @Override
  public WatchViewModel get() {
    // Each call asks all three providers again, so two view models share a dependency only if its
    // provider returns the same object.
    return newInstance(repositoryProvider.get(), editionRepositoryProvider.get(), videoAutoPlayRepositoryProvider.get());
  }

  public static WatchViewModel_Factory create(Provider<LandingRepository> repositoryProvider, Provider<EditionRepository> editionRepositoryProvider, Provider<VideoAutoPlaySettings> videoAutoPlayRepositoryProvider) {
    return new WatchViewModel_Factory(repositoryProvider, editionRepositoryProvider, videoAutoPlayRepositoryProvider);
  }

  /**
   * Direct construction from ready dependencies, skipping the providers.
   */
  public static WatchViewModel newInstance(LandingRepository repository, EditionRepository editionRepository, VideoAutoPlaySettings videoAutoPlayRepository) {
    return new WatchViewModel(repository, editionRepository, videoAutoPlayRepository);
  }
}
