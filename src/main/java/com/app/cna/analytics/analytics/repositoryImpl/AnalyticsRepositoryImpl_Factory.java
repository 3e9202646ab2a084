/*
 * Dagger factory that builds AnalyticsRepositoryImpl around an AnalyticsService taken from a
 * provider.
 */
package com.app.cna.analytics.analytics.repositoryImpl;

import dagger.internal.Factory;
import javax.inject.Provider;

import com.app.cna.analytics.analytics.AnalyticsService;

public final class AnalyticsRepositoryImpl_Factory implements Factory<AnalyticsRepositoryImpl> {
    private final Provider<AnalyticsService> adobeApiServicesProvider;

    private AnalyticsRepositoryImpl_Factory(Provider<AnalyticsService> adobeApiServicesProvider) {
        this.adobeApiServicesProvider = adobeApiServicesProvider;
    }

    public static AnalyticsRepositoryImpl_Factory create(Provider<AnalyticsService> adobeApiServicesProvider) {
        return new AnalyticsRepositoryImpl_Factory(adobeApiServicesProvider);
    }

    /**
     * Bypasses the provider, so code that already holds a service can build the repository
     * directly.
     */
    public static AnalyticsRepositoryImpl newInstance(AnalyticsService analyticsService) {
        return new AnalyticsRepositoryImpl(analyticsService);
    }

    @Override
    public AnalyticsRepositoryImpl get() {
        // The provider is consulted on each call, so whether repositories share one service
        // depends on how that provider is scoped.
        return newInstance(this.adobeApiServicesProvider.get());
    }
}
