/*
 * Implements Dagger's Factory for AudioDetailsViewModel from an AudioDetailsRepository provider
 * and a TextSizeSettings provider, both resolved only when get() runs.
 */
package com.zennoren.ui.main.details.audio;

import app.settings2.TextSizeSettings;
import com.zennoren.content.repository.AudioDetailsRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AudioDetailsViewModel on every get(); the view model factory keeps one per owner.
 */
public final class AudioDetailsViewModel_Factory implements Factory<AudioDetailsViewModel> {
  private final Provider<AudioDetailsRepository> repositoryProvider;

  private final Provider<TextSizeSettings> textSizeRepositoryProvider;

  /**
   * Public, so the factory can be built with new as well as through create(); both just store the
   * providers.
   */
  public AudioDetailsViewModel_Factory(Provider<AudioDetailsRepository> repositoryProvider,
      Provider<TextSizeSettings> textSizeRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.textSizeRepositoryProvider = textSizeRepositoryProvider;
  }

  @Override
  public AudioDetailsViewModel get() {
    // Each call asks both providers again, in constructor order.
    return newInstance(repositoryProvider.get(), textSizeRepositoryProvider.get());
  }

  public static AudioDetailsViewModel_Factory create(
      Provider<AudioDetailsRepository> repositoryProvider,
      Provider<TextSizeSettings> textSizeRepositoryProvider) {
    return new AudioDetailsViewModel_Factory(repositoryProvider, textSizeRepositoryProvider);
  }

  /**
   * Builds the view model directly from the two values.
   */
  public static AudioDetailsViewModel newInstance(AudioDetailsRepository repository,
      TextSizeSettings textSizeRepository) {
    return new AudioDetailsViewModel(repository, textSizeRepository);
  }
}
