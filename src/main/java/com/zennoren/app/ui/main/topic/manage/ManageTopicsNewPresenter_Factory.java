/*
 * Builds ManageTopicsNewPresenter instances from four providers, calling each provider's get()
 * again on every get(), so each call constructs a new presenter around whatever the providers
 * return. create wraps a set of providers. newManageTopicsNewPresenter builds a presenter directly
 * from given objects, without providers. Arguments follow the constructor's order: follow service,
 * SSO API, CMS client manager, event tracker.
 */
package com.zennoren.app.ui.main.topic.manage;

import com.zennoren.app.feature.content.CmsClientManager;
import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageTopicsNewPresenter_Factory implements Factory<ManageTopicsNewPresenter> {
  private final Provider<FollowService> followServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  private final Provider<CmsClientManager> cmsClientManagerProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public ManageTopicsNewPresenter_Factory(Provider<FollowService> followServiceProvider,
      Provider<SsoApi> ssoApiProvider, Provider<CmsClientManager> cmsClientManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.followServiceProvider = followServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
    this.cmsClientManagerProvider = cmsClientManagerProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public ManageTopicsNewPresenter get() {
    // No caching: each call constructs a separate presenter.
    return new ManageTopicsNewPresenter(followServiceProvider.get(), ssoApiProvider.get(), cmsClientManagerProvider.get(), eventTrackerProvider.get());
  }

  public static ManageTopicsNewPresenter_Factory create(
      Provider<FollowService> followServiceProvider, Provider<SsoApi> ssoApiProvider,
      Provider<CmsClientManager> cmsClientManagerProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new ManageTopicsNewPresenter_Factory(followServiceProvider, ssoApiProvider, cmsClientManagerProvider, eventTrackerProvider);
  }

  public static ManageTopicsNewPresenter newManageTopicsNewPresenter(FollowService followService,
      SsoApi ssoApi, CmsClientManager cmsClientManager, EventTracker eventTracker) {
    return new ManageTopicsNewPresenter(followService, ssoApi, cmsClientManager, eventTracker);
  }
}
