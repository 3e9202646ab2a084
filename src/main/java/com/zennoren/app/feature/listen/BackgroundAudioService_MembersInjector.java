/*
 * Dagger members injector that sets BackgroundAudioService's package-private musicProvider field.
 * injectMembers takes a value from the Provider on each call and passes it to the static
 * injectMusicProvider, which can also be called directly.
 */
package com.zennoren.app.feature.listen;

import com.zennoren.app.feature.listen.model.MusicProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BackgroundAudioService_MembersInjector implements MembersInjector<BackgroundAudioService> {
  private final Provider<MusicProvider> musicProvider;

  public BackgroundAudioService_MembersInjector(Provider<MusicProvider> musicProvider) {
    this.musicProvider = musicProvider;
  }

  public static MembersInjector<BackgroundAudioService> create(
      Provider<MusicProvider> musicProvider) {
    return new BackgroundAudioService_MembersInjector(musicProvider);
  }

  @Override
  public void injectMembers(BackgroundAudioService instance) {
    injectMusicProvider(instance, musicProvider.get());
  }

  public static void injectMusicProvider(BackgroundAudioService instance,
      MusicProvider musicProvider) {
    instance.musicProvider = musicProvider;
  }
}
