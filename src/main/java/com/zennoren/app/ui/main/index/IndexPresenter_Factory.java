/*
 * Builds IndexPresenter instances for Dagger. It holds one Provider per constructor dependency. On
 * each get call it asks every provider for a value and passes the results to the IndexPresenter
 * constructor in its declared parameter order. The static create method wraps the same twelve
 * providers without resolving any of them, so no dependency is built until get runs. Each get call
 * returns a new IndexPresenter.
 */
package com.zennoren.app.ui.main.index;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.breakingnews.BreakingNewsManager;
import com.zennoren.app.feature.content.ContentManager;
import com.zennoren.app.feature.content.DownloadService;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.Customer360UidTracker;
import com.zennoren.app.tracking.EventTracker;
import com.zennoren.app.ui.main.radio.RadioScheduleProvider;
import com.zennoren.app.ui.main.settings.SettingsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.Cache;

public final class IndexPresenter_Factory implements Factory<IndexPresenter> {
  /**
   * Each field holds a Provider rather than an instance, so values are fetched only when get is
   * called. Two fields, menuItemProvider and radioScheduleProvider, keep the dependency's own name
   * instead of a Provider suffix.
   */
  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<MenuItemProvider> menuItemProvider;

  private final Provider<DownloadService> downloadServiceProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BreakingNewsManager> breakingNewsManagerProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<Customer360UidTracker> customer360UidTrackerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  private final Provider<RadioScheduleProvider> radioScheduleProvider;

  /**
   * Stores the providers as given, in the same order as IndexPresenter's constructor parameters.
   */
  public IndexPresenter_Factory(
      Provider<SsoApi> ssoApiProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<MenuItemProvider> menuItemProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BreakingNewsManager> breakingNewsManagerProvider,
      Provider<Cache> cacheProvider,
      Provider<FollowService> followServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<Customer360UidTracker> customer360UidTrackerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<RadioScheduleProvider> radioScheduleProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.menuItemProvider = menuItemProvider;
    this.downloadServiceProvider = downloadServiceProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.breakingNewsManagerProvider = breakingNewsManagerProvider;
    this.cacheProvider = cacheProvider;
    this.followServiceProvider = followServiceProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.customer360UidTrackerProvider = customer360UidTrackerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
    this.radioScheduleProvider = radioScheduleProvider;
  }

  /**
   * Calls each provider exactly once per get. An unscoped provider therefore supplies a fresh
   * dependency for every presenter, while a scoped one may hand back a shared instance. Reordering
   * these arguments would pass values of the wrong type unless the constructor changes to match.
   */
  @Override
  public IndexPresenter get() {
    return new IndexPresenter(
        ssoApiProvider.get(),
        contentManagerProvider.get(),
        menuItemProvider.get(),
        downloadServiceProvider.get(),
        settingsManagerProvider.get(),
        breakingNewsManagerProvider.get(),
        cacheProvider.get(),
        followServiceProvider.get(),
        eventTrackerProvider.get(),
        customer360UidTrackerProvider.get(),
        connectionServiceProvider.get(),
        radioScheduleProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor. It only stores the providers, so calling it
   * never triggers any dependency creation.
   */
  public static IndexPresenter_Factory create(
      Provider<SsoApi> ssoApiProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<MenuItemProvider> menuItemProvider,
      Provider<DownloadService> downloadServiceProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BreakingNewsManager> breakingNewsManagerProvider,
      Provider<Cache> cacheProvider,
      Provider<FollowService> followServiceProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<Customer360UidTracker> customer360UidTrackerProvider,
      Provider<ConnectionService> connectionServiceProvider,
      Provider<RadioScheduleProvider> radioScheduleProvider) {
    return new IndexPresenter_Factory(ssoApiProvider, contentManagerProvider, menuItemProvider, downloadServiceProvider, settingsManagerProvider, breakingNewsManagerProvider, cacheProvider, followServiceProvider, eventTrackerProvider, customer360UidTrackerProvider, connectionServiceProvider, radioScheduleProvider);
  }
}
