/*
 * Builds ProposedTopicsPresenter instances for Dagger from five providers, one for each
 * constructor argument. The constructor and create only store the providers. Each get() call asks
 * every provider for a value in turn and passes the five values, in the same order, to a new
 * presenter. newProposedTopicsPresenter skips the providers and takes dependencies the caller
 * already holds.
 */
package com.zennoren.app.ui.main.topic.proposed;

import com.zennoren.app.common.connection.ConnectionService;
import com.zennoren.app.feature.content.CmsClientManager;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProposedTopicsPresenter_Factory implements Factory<ProposedTopicsPresenter> {
  /**
   * The five providers are kept in the order the presenter's constructor takes them: sso, follow,
   * cms, tracker, connection.
   */
  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<FollowService> followServiceProvider;

  private final Provider<CmsClientManager> cmsClientManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  private final Provider<ConnectionService> connectionServiceProvider;

  public ProposedTopicsPresenter_Factory(
      Provider<SsoApi> ssoApiProvider,
      Provider<FollowService> followServiceProvider,
      Provider<CmsClientManager> cmsClientManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    this.ssoApiProvider = ssoApiProvider;
    this.followServiceProvider = followServiceProvider;
    this.cmsClientManagerProvider = cmsClientManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
    this.connectionServiceProvider = connectionServiceProvider;
  }

  @Override
  public ProposedTopicsPresenter get() {
    // Providers are read here and not in the constructor, so each get() builds a new presenter
    // from whatever each provider returns at that moment.
    return new ProposedTopicsPresenter(
        ssoApiProvider.get(),
        followServiceProvider.get(),
        cmsClientManagerProvider.get(),
        eventTrackerProvider.get(),
        connectionServiceProvider.get());
  }

  /**
   * Same as calling the constructor with the same five providers in the same order.
   */
  public static ProposedTopicsPresenter_Factory create(
      Provider<SsoApi> ssoApiProvider,
      Provider<FollowService> followServiceProvider,
      Provider<CmsClientManager> cmsClientManagerProvider,
      Provider<EventTracker> eventTrackerProvider,
      Provider<ConnectionService> connectionServiceProvider) {
    return new ProposedTopicsPresenter_Factory(
        ssoApiProvider, followServiceProvider, cmsClientManagerProvider, eventTrackerProvider, connectionServiceProvider);
  }

  /**
   * Builds the presenter straight from resolved dependencies, with no provider lookups; the
   * argument order matches the presenter's constructor.
   */
  public static ProposedTopicsPresenter newProposedTopicsPresenter(
      SsoApi ssoApi,
      FollowService followService,
      CmsClientManager cmsClientManager,
      EventTracker eventTracker,
      ConnectionService connectionService) {
    return new ProposedTopicsPresenter(ssoApi, followService, cmsClientManager, eventTracker, connectionService);
  }
}
