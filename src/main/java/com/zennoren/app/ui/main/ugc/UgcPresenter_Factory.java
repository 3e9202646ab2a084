/*
 * Supplies UgcPresenter instances for Dagger. The repository and context come from their
 * providers, and get() builds a new presenter on each call; newUgcPresenter does the same from
 * values passed in directly.
 */
package com.zennoren.app.ui.main.ugc;

import android.content.Context;

import com.zennoren.app.feature.ugc.UgcAPIServiceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UgcPresenter_Factory implements Factory<UgcPresenter> {
  private final Provider<UgcAPIServiceRepo> followServiceProvider;

  private final Provider<Context> contextProvider;

  public UgcPresenter_Factory(
      Provider<UgcAPIServiceRepo> followServiceProvider, Provider<Context> contextProvider) {
    this.followServiceProvider = followServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public UgcPresenter get() {
    return new UgcPresenter(followServiceProvider.get(), contextProvider.get());
  }

  public static UgcPresenter_Factory create(
      Provider<UgcAPIServiceRepo> followServiceProvider, Provider<Context> contextProvider) {
    return new UgcPresenter_Factory(followServiceProvider, contextProvider);
  }

  /** Proxies {@link UgcPresenter#UgcPresenter(UgcAPIServiceRepo, Context)}. */
  public static UgcPresenter newUgcPresenter(UgcAPIServiceRepo followService, Context context) {
    return new UgcPresenter(followService, context);
  }
}
