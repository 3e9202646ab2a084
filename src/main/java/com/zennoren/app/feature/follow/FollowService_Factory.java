/*
 * Dagger factory that builds FollowService by pulling one dependency from each of its three
 * providers and passing them to the constructor in order; create is a static shorthand for the
 * constructor.
 */
package com.zennoren.app.feature.follow;

import com.zennoren.app.feature.sso.SsoApi;
import com.zennoren.app.util.persistent.PersistentDataService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowService_Factory implements Factory<FollowService> {
    private final Provider<PersistentDataService> persistentDataServiceProvider;
    private final Provider<SsoApi> ssoApiProvider;
    private final Provider<SsoApiService> ssoApiServiceProvider;

    public FollowService_Factory(Provider<PersistentDataService> persistentDataServiceProvider, Provider<SsoApi> ssoApiProvider, Provider<SsoApiService> ssoApiServiceProvider) {
        this.persistentDataServiceProvider = persistentDataServiceProvider;
        this.ssoApiProvider = ssoApiProvider;
        this.ssoApiServiceProvider = ssoApiServiceProvider;
    }

    @Override
    public FollowService get() {
        // Builds a new instance on every call with no caching, and each construction reads the
        // persisted topics again.
        return new FollowService(persistentDataServiceProvider.get(), ssoApiProvider.get(), ssoApiServiceProvider.get());
    }

    /**
     * Stores the providers without calling them, so dependencies are resolved only when get runs.
     */
    public static FollowService_Factory create(Provider<PersistentDataService> persistentDataServiceProvider, Provider<SsoApi> ssoApiProvider, Provider<SsoApiService> ssoApiServiceProvider) {
        return new FollowService_Factory(persistentDataServiceProvider, ssoApiProvider, ssoApiServiceProvider);
    }
}
