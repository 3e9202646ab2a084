/*
 * Builds EvneBexPresenter instances for Dagger from three providers, a FollowService, an SsoApi
 * and an EventTracker, which are passed to the constructor in that order.
 */
package com.zennoren.app.ui.main.topic.landing;

import com.zennoren.app.feature.follow.FollowService;
import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for EvneBexPresenter. It keeps providers rather than instances, so
 * dependencies are resolved only when get() runs.
 */
public final class EvneBexPresenter_Factory implements Factory<EvneBexPresenter> {

    private final Provider<FollowService> followServiceProvider;
    private final Provider<SsoApi> ssoApiProvider;
    private final Provider<EventTracker> eventTrackerProvider;

    public EvneBexPresenter_Factory(Provider<FollowService> followServiceProvider, Provider<SsoApi> ssoApiProvider , Provider<EventTracker> eventTrackerProvider) {
        this.followServiceProvider = followServiceProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public EvneBexPresenter get() {
        // Each call pulls a value from every provider and constructs a new presenter, so whether
        // the dependencies are shared between presenters depends on how the providers were bound.
        return new EvneBexPresenter(followServiceProvider.get(), ssoApiProvider.get(), eventTrackerProvider.get());
    }

    /**
     * Static entry point that is equivalent to calling the constructor with the same providers.
     */
    public static EvneBexPresenter_Factory create(
            Provider<FollowService> followServiceProvider, Provider<SsoApi> ssoApiProvider, Provider<EventTracker> eventTrackerProvider) {
        return new EvneBexPresenter_Factory(followServiceProvider, ssoApiProvider, eventTrackerProvider);
    }

    /**
     * Builds a presenter straight from dependencies that are already resolved, without going
     * through any provider.
     */
    public static EvneBexPresenter newEvneBexPresenter(
            FollowService followService, SsoApi ssoApi, EventTracker eventTracker) {
        return new EvneBexPresenter(followService, ssoApi, eventTracker);
    }
}
