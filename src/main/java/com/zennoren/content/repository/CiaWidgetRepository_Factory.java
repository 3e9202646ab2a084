/*
 * Builds CiaWidgetRepository objects around a single TrackService. create stores the provider, and
 * get resolves it and passes it to newInstance.
 */
package com.zennoren.content.repository;

import com.zennoren.content.network.TrackService;

import javax.inject.Provider;

public final class CiaWidgetRepository_Factory implements Provider {
  private final Provider<TrackService> trackServiceProvider;

  private CiaWidgetRepository_Factory(Provider<TrackService> trackServiceProvider) {
    this.trackServiceProvider = trackServiceProvider;
  }

  public static CiaWidgetRepository_Factory create(
      Provider<TrackService> trackServiceProvider) {
    return new CiaWidgetRepository_Factory(trackServiceProvider);
  }

  public static CiaWidgetRepository newInstance(TrackService trackService) {
    return new CiaWidgetRepository(trackService);
  }

  @Override
  public CiaWidgetRepository get() {
    // Each call resolves the provider again and returns a new repository.
    return newInstance(trackServiceProvider.get());
  }
}
