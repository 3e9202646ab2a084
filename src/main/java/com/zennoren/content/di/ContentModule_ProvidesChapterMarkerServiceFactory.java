/*
 * Supplies the chapter-marker service from a Retrofit resolved at get() time, with
 * ContentModule.INSTANCE doing the construction.
 */
package com.zennoren.content.di;

import com.zennoren.content.network.ChapterMarkerService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class ContentModule_ProvidesChapterMarkerServiceFactory implements Factory {
  private final Factory<Retrofit> retrofitProvider;

  private ContentModule_ProvidesChapterMarkerServiceFactory(Factory<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesChapterMarkerServiceFactory create(
      Factory<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesChapterMarkerServiceFactory(retrofitProvider);
  }

  /**
   * Static path for a caller already holding a Retrofit; a null module result throws a
   * NullPointerException via checkNotNullFromProvides.
   */
  public static ChapterMarkerService providesChapterMarkerService(Retrofit retrofit) {
    ChapterMarkerService result = ContentModule.INSTANCE.providesChapterMarkerService(retrofit);
    return Preconditions.checkNotNullFromProvides(result);
  }

  @Override
  public ChapterMarkerService get() {
    // Each call repeats both the Retrofit lookup and the module call.
    return providesChapterMarkerService(retrofitProvider.get());
  }
}
