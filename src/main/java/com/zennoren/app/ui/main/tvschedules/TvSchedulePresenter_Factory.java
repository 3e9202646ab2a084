/*
 * Supplies TvSchedulePresenter instances for Dagger. get() asks the provider for a
 * TvScheduleProvider each time and builds a new presenter with it, while newTvSchedulePresenter
 * takes an instance the caller already holds.
 */
package com.zennoren.app.ui.main.tvschedules;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TvSchedulePresenter_Factory implements Factory<TvSchedulePresenter> {
  private final Provider<TvScheduleProvider> tvScheduleProvider;

  public TvSchedulePresenter_Factory(Provider<TvScheduleProvider> tvScheduleProvider) {
    this.tvScheduleProvider = tvScheduleProvider;
  }

  @Override
  public TvSchedulePresenter get() {
    return new TvSchedulePresenter(tvScheduleProvider.get());
  }

  public static TvSchedulePresenter_Factory create(Provider<TvScheduleProvider> tvScheduleProvider) {
    return new TvSchedulePresenter_Factory(tvScheduleProvider);
  }

  public static TvSchedulePresenter newTvSchedulePresenter(TvScheduleProvider tvScheduleProvider) {
    return new TvSchedulePresenter(tvScheduleProvider);
  }
}
