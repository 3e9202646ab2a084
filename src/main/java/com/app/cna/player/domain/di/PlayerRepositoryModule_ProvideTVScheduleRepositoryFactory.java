/*
 * Builds a TVScheduleRepositoryImpl for Dagger. It takes one instance from each of three providers
 * and passes them to PlayerRepositoryModule.provideTVScheduleRepository. The factory holds only
 * the module and the providers and caches no repository. Each get() call therefore asks every
 * provider again and calls the module again. The static provideTVScheduleRepository lets a caller
 * that already holds the three services skip the providers.
 */
package com.app.cna.player.domain.di;

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService;
import com.app.cna.player.data.api.ContentDataApiService;
import com.app.cna.player.data.api.TVScheduleApiService;
import com.app.cna.player.data.repositoryImpl.TVScheduleRepositoryImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlayerRepositoryModule_ProvideTVScheduleRepositoryFactory implements Factory<TVScheduleRepositoryImpl> {
  // The module whose provideTVScheduleRepository does the real construction; it must not be null,
  // since get() calls a method on it.
  private final PlayerRepositoryModule module;

  private final Provider<ContentDataApiService> contentDataApiServiceProvider;

  private final Provider<AdobeAnalyticAPIService> adobeApiServicesProvider;

  private final Provider<TVScheduleApiService> tvScheduleApiServiceProvider;

  public PlayerRepositoryModule_ProvideTVScheduleRepositoryFactory(
      PlayerRepositoryModule module,
      Provider<ContentDataApiService> contentDataApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<TVScheduleApiService> tvScheduleApiServiceProvider) {
    this.module = module;
    this.contentDataApiServiceProvider = contentDataApiServiceProvider;
    this.adobeApiServicesProvider = adobeApiServicesProvider;
    this.tvScheduleApiServiceProvider = tvScheduleApiServiceProvider;
  }

  @Override
  public TVScheduleRepositoryImpl get() {
    // Java evaluates arguments left to right, so the content, analytics and schedule providers are
    // queried in that order before the module runs.
    return provideTVScheduleRepository(module, contentDataApiServiceProvider.get(), adobeApiServicesProvider.get(), tvScheduleApiServiceProvider.get());
  }

  public static PlayerRepositoryModule_ProvideTVScheduleRepositoryFactory create(
      PlayerRepositoryModule module,
      Provider<ContentDataApiService> contentDataApiServiceProvider,
      Provider<AdobeAnalyticAPIService> adobeApiServicesProvider,
      Provider<TVScheduleApiService> tvScheduleApiServiceProvider) {
    return new PlayerRepositoryModule_ProvideTVScheduleRepositoryFactory(module, contentDataApiServiceProvider, adobeApiServicesProvider, tvScheduleApiServiceProvider);
  }

  public static TVScheduleRepositoryImpl provideTVScheduleRepository(
      PlayerRepositoryModule module, ContentDataApiService contentDataApiService,
      AdobeAnalyticAPIService adobeApiService, TVScheduleApiService tvScheduleApiService) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // caller ever receives a null repository from this path.
    return Preconditions.checkNotNullFromProvides(module.provideTVScheduleRepository(contentDataApiService, adobeApiService, tvScheduleApiService));
  }
}
