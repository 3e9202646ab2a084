package com.zennoren.content.di;

import com.zennoren.content.network.ChapterMarkerService;

import jt.b_2;
import jt.c_2;

import retrofit2.Retrofit;

/**
 * Supplies the chapter marker service. Retrofit is fetched again on each get(), so its provider's
 * scoping decides the instance.
 */
public final class ContentModule_ProvidesChapterMarkerServiceFactory implements c_2 {
  private final c_2<Retrofit> retrofitProvider;

  private ContentModule_ProvidesChapterMarkerServiceFactory(c_2<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContentModule_ProvidesChapterMarkerServiceFactory create(
      c_2<Retrofit> retrofitProvider) {
    return new ContentModule_ProvidesChapterMarkerServiceFactory(retrofitProvider);
  }

  /**
   * Callers holding a Retrofit can bypass the provider with this.
   */
  public static ChapterMarkerService providesChapterMarkerService(Retrofit retrofit) {
    ChapterMarkerService result = ContentModule.INSTANCE.providesChapterMarkerService(retrofit);
    return b_2.c(result);
  }

  @Override
  public ChapterMarkerService get() {
    return providesChapterMarkerService(retrofitProvider.get());
  }
}
