package com.app.cna.analytics.analytics.repositoryImpl;

import J8.c_2;

import com.app.cna.analytics.analytics.AnalyticsService;

/**
 * Builds a new AnalyticsRepositoryImpl on every get(), passing it the AnalyticsService that
 * adobeApiServicesProvider returns at that moment; repeated calls never share one instance.
 */
public final class AnalyticsRepositoryImpl_Factory implements J8.c_2<AnalyticsRepositoryImpl> {
    private final c_2<AnalyticsService> adobeApiServicesProvider;

    private AnalyticsRepositoryImpl_Factory(c_2<AnalyticsService> adobeApiServicesProvider) {
        this.adobeApiServicesProvider = adobeApiServicesProvider;
    }

    public static AnalyticsRepositoryImpl_Factory create(c_2<AnalyticsService> adobeApiServicesProvider) {
        return new AnalyticsRepositoryImpl_Factory(adobeApiServicesProvider);
    }

    public static AnalyticsRepositoryImpl newInstance(AnalyticsService analyticsService) {
        return new AnalyticsRepositoryImpl(analyticsService);
    }

    @Override
    public AnalyticsRepositoryImpl get() {
        return newInstance(this.adobeApiServicesProvider.get());
    }
}
