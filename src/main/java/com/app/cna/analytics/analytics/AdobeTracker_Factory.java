package com.app.cna.analytics.analytics;

import J8.c_2;

import android.app.Application;

/**
 * Builds a new AdobeTracker on every get(), asking applicationProvider for the Application each
 * time; nothing is cached between calls.
 */
public final class AdobeTracker_Factory implements J8.c_2<AdobeTracker> {
    private final c_2<Application> applicationProvider;

    private AdobeTracker_Factory(c_2<Application> applicationProvider) {
        this.applicationProvider = applicationProvider;
    }

    public static AdobeTracker_Factory create(c_2<Application> applicationProvider) {
        return new AdobeTracker_Factory(applicationProvider);
    }

    public static AdobeTracker newInstance(Application application) {
        return new AdobeTracker(application);
    }

    @Override
    public AdobeTracker get() {
        return newInstance(this.applicationProvider.get());
    }
}
