/*
 * Builds ManageTopicsPresenter for dependency injection. get() asks the FollowService and SsoApi
 * providers on every call and constructs a presenter. The static helpers create a factory or build
 * a presenter from ready instances.
 */
package com.zennoren.app.ui.main.topic.manage;

import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManageTopicsPresenter_Factory implements Factory<ManageTopicsPresenter> {
  private final Provider<FollowService> followServiceProvider;

  private final Provider<SsoApi> ssoApiProvider;

  public ManageTopicsPresenter_Factory(
      Provider<FollowService> followServiceProvider, Provider<SsoApi> ssoApiProvider) {
    this.followServiceProvider = followServiceProvider;
    this.ssoApiProvider = ssoApiProvider;
  }

  @Override
  public ManageTopicsPresenter get() {
    // Each call constructs a new presenter, with its arguments taken in constructor order.
    return new ManageTopicsPresenter(followServiceProvider.get(), ssoApiProvider.get());
  }

  public static ManageTopicsPresenter_Factory create(
      Provider<FollowService> followServiceProvider, Provider<SsoApi> ssoApiProvider) {
    return new ManageTopicsPresenter_Factory(followServiceProvider, ssoApiProvider);
  }

  public static ManageTopicsPresenter newManageTopicsPresenter(FollowService followService, SsoApi ssoApi) {
    return new ManageTopicsPresenter(followService, ssoApi);
  }
}
