/*
 * Hands out WebViewModel instances through Dagger's Factory contract, with one Provider of
 * SDKConfigRepository resolved on each get().
 */
package com.zennoren.ui.main.webviews;

import com.zennoren.content.repository.SDKConfigRepository;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new WebViewModel on every get(); the view model factory keeps one per owner.
 */
public final class WebViewModel_Factory implements Factory<WebViewModel> {
  private final Provider<SDKConfigRepository> sdkConfigRepositoryProvider;

  private WebViewModel_Factory(Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    this.sdkConfigRepositoryProvider = sdkConfigRepositoryProvider;
  }

  @Override
  public WebViewModel get() {
    // A fresh lookup on every call; a throw from the provider means no view model.
    return newInstance(sdkConfigRepositoryProvider.get());
  }

  public static WebViewModel_Factory create(Provider<SDKConfigRepository> sdkConfigRepositoryProvider) {
    return new WebViewModel_Factory(sdkConfigRepositoryProvider);
  }

  /**
   * Skips the provider for callers that already hold the repository.
   */
  public static WebViewModel newInstance(SDKConfigRepository sdkConfigRepository) {
    return new WebViewModel(sdkConfigRepository);
  }
}

