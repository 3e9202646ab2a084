/*
 * Dagger factory that builds a DownloadService from two providers, resolving both providers again
 * on every get call.
 */
package com.zennoren.app.feature.content;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DownloadService_Factory implements Factory<DownloadService> {
  private final Provider<CmsClientManager> cmsClientManagerProvider;

  private final Provider<Context> contextProvider;

  public DownloadService_Factory(Provider<CmsClientManager> cmsClientManagerProvider,
      Provider<Context> contextProvider) {
    this.cmsClientManagerProvider = cmsClientManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadService get() {
    // Each call creates a new DownloadService, with its own progress subject and counters.
    return new DownloadService(cmsClientManagerProvider.get(), contextProvider.get());
  }

  /**
   * Static entry point that only wraps the given providers; nothing is resolved until get is
   * called.
   */
  public static DownloadService_Factory create(
      Provider<CmsClientManager> cmsClientManagerProvider, Provider<Context> contextProvider) {
    return new DownloadService_Factory(cmsClientManagerProvider, contextProvider);
  }
}
