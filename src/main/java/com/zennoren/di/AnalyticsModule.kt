/*
 * Builds the app's single AnalyticsManagerImpl. Core collaborators go into its constructor, and
 * the trackers are then added one at a time. The Mixpanel tracker is always added. GFK and
 * Chartbeat are added only if SDKConfigRepository reports them enabled when this singleton is
 * first created. Because that check runs only once, a later change to the SDK config neither adds
 * nor removes trackers in the running process.
 */
package com.zennoren.di

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.urbanairship.UAirship
import com.zennoren.account.repository.AuthenticationRepository
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.AnalyticsRepository
import com.zennoren.analytics.impl.AdobeRepositoryImpl
import com.zennoren.analytics.impl.AnalyticsManagerImpl
import com.zennoren.analytics.impl.ChartBeatTracker
import com.zennoren.analytics.impl.GFK2Tracker
import com.zennoren.analytics.impl.LotameTracker
import com.zennoren.analytics.impl.MixPanelTracker
import com.zennoren.analytics.impl.OmnyTracker
import com.zennoren.analytics.kmp.KMPAnalyticsManager
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.MixPanelRepository
import com.zennoren.content.repository.SDKConfigRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The one AnalyticsManager of the app, with its trackers. Trackers of SDKs that the SDK config
 * switches off are not added; Adobe and comScore run inside KMPAnalyticsManager.
 */
@Module
object AnalyticsModule {

    /**
     * Singleton, so the checks below run only on the first request for AnalyticsManager.
     */
    @JvmStatic
    @Provides
    @Singleton
    fun provideAnalyticsManager(
        context: Context,
        @App sharedPreferences: SharedPreferences,
        gson: Gson,
        uAirship: UAirship,
        mixpanelAPI: MixpanelAPI,
        sdkConfigRepository: SDKConfigRepository,
        analyticsRepository: AnalyticsRepository,
        adobeRepository: AdobeRepositoryImpl,
        lotameRepository: LotameTracker,
        omnyTracker: OmnyTracker,
        mixPanelRepository: MixPanelRepository,
        authenticationRepository: AuthenticationRepository,
        kmpAnalyticsManager: KMPAnalyticsManager
    ): AnalyticsManager {
        // Lotame, the app preferences and authentication go into the manager itself, not through
        // addTracker.
        val analyticsManager = AnalyticsManagerImpl(
            kmpAnalyticsManager,
            analyticsRepository,
            lotameRepository,
            sharedPreferences,
            authenticationRepository
        )
        // Added unconditionally. It shares the app SharedPreferences and AuthenticationRepository
        // with the manager.
        analyticsManager.addTracker(
            MixPanelTracker(gson, sharedPreferences, uAirship, mixpanelAPI, mixPanelRepository, authenticationRepository)
        )
        // Evaluated once at creation; when it returns false, GFK2Tracker is never constructed.
        if (sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.GFK)) {
            analyticsManager.addTracker(GFK2Tracker(context))
        }
        // Same rule for Chartbeat, checked after GFK, so when both are on the trackers are added
        // in the order Mixpanel, GFK, Chartbeat.
        if (sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.CHARTBEAT)) {
            analyticsManager.addTracker(ChartBeatTracker(context))
        }
        // Holds one to three trackers added here: Mixpanel always, plus GFK and Chartbeat when
        // enabled.
        return analyticsManager
    }
}
