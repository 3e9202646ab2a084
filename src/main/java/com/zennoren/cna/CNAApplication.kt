/*
 * Serves as the application entry point and does its setup once per process in onCreate, before
 * any activity starts. After Hilt injects its analytics fields, it clears Coil's image caches,
 * starts the Adobe Mobile SDK with its extension set, and starts the New Relic agent.
 */
package com.zennoren.cna

import android.app.Application

import coil.annotation.ExperimentalCoilApi
import coil.imageLoader

import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.analytics.internal.AnalyticsExtension
import com.adobe.marketing.mobile.identity.IdentityExtension
import com.adobe.marketing.mobile.lifecycle.LifecycleExtension
import com.adobe.marketing.mobile.media.internal.MediaExtension
import com.adobe.marketing.mobile.signal.internal.SignalExtension
import com.adobe.marketing.mobile.userprofile.UserProfileExtension
import com.newrelic.agent.android.NewRelic

import dagger.hilt.android.HiltAndroidApp

import javax.inject.Inject

import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.newRelic.NewRelicBaseAnalytics

@HiltAndroidApp
class CNAApplication : Hilt_CNAApplication() {
    @Inject
    lateinit var adobeAnalytics: AdobeBaseAnalytics

    @Inject
    lateinit var newRelic: NewRelicBaseAnalytics

    @OptIn(ExperimentalCoilApi::class)
    override fun onCreate() {
        // super.onCreate() must come first, because the generated Hilt base class performs field
        // injection there; adobeAnalytics and newRelic stay unset until it returns.
        super.onCreate()
        // Clear cached images from memory and disk on startup
        val loader = imageLoader
        // Either cache may be absent from the loader's configuration, in which case the safe call
        // skips it.
        loader.memoryCache?.clear()
        loader.diskCache?.clear()
        // The Adobe core needs the application before any extensions are registered, so this call
        // stays ahead of registerExtensions.
        MobileCore.setApplication(this@CNAApplication)
        MobileCore.setLogLevel(LoggingMode.VERBOSE)
        val extensions = arrayListOf<Class<out Extension>>(
            IdentityExtension::class.java,
            SignalExtension::class.java,
            LifecycleExtension::class.java,
            UserProfileExtension::class.java,
            AnalyticsExtension::class.java,
            MediaExtension::class.java
        )
        MobileCore.registerExtensions(extensions) {

        }
        NewRelic.withApplicationToken("YOUR_NEW_RELIC_APPLICATION_TOKEN").start(applicationContext)
    }
}
