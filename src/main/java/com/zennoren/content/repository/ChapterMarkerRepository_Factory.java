/*
 * Builds ChapterMarkerRepository objects whose only dependency is a ChapterMarkerService. create
 * wraps the service provider, and get resolves it and passes it to newInstance.
 */
package com.zennoren.content.repository;

import com.zennoren.content.network.ChapterMarkerService;

import javax.inject.Provider;

public final class ChapterMarkerRepository_Factory implements Provider<ChapterMarkerRepository> {
  private final Provider<ChapterMarkerService> chapterMarkerServiceProvider;

  private ChapterMarkerRepository_Factory(
      Provider<ChapterMarkerService> chapterMarkerServiceProvider) {
    this.chapterMarkerServiceProvider = chapterMarkerServiceProvider;
  }

  public static ChapterMarkerRepository_Factory create(
      Provider<ChapterMarkerService> chapterMarkerServiceProvider) {
    return new ChapterMarkerRepository_Factory(chapterMarkerServiceProvider);
  }

  public static ChapterMarkerRepository newInstance(ChapterMarkerService chapterMarkerService) {
    return new ChapterMarkerRepository(chapterMarkerService);
  }

  @Override
  public ChapterMarkerRepository get() {
    // The service is resolved on each call, so every get returns a new repository.
    return newInstance(chapterMarkerServiceProvider.get());
  }
}
