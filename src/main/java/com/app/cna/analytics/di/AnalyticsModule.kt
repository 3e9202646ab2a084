/*
 * Dagger module that binds each analytics interface to its concrete class and builds the network
 * API services, all as singletons. The Adobe wrapper receives the Adobe API service provided here.
 * Both API services come from ApiServiceCreator, each with its own base URL from NetworkConfig.
 */
package com.app.cna.analytics.di

import android.content.Context
import com.app.cna.analytics.adobe.AdobeAnalytics
import com.app.cna.analytics.adobe.AdobeBaseAnalytics
import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.analytics.gfk.GfkAnalytics
import com.app.cna.analytics.gfk.GfkBaseAnalytics
import com.app.cna.analytics.newRelic.NewRelicAnalytics
import com.app.cna.analytics.newRelic.NewRelicBaseAnalytics
import com.app.cna.common.config.NetworkConfig
import com.app.cna.network.creator.ApiServiceCreator
import com.example.analytics.meId.api.MeIdAPIService
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
internal object AnalyticsModule {

    @Singleton
    @Provides
    fun provideGfkAnalytics(@ApplicationContext appContext: Context): GfkBaseAnalytics {
        // Takes the application context through the Hilt qualifier, so this singleton does not
        // depend on any single activity.
        return GfkAnalytics(appContext)
    }

    @Singleton
    @Provides
    fun provideAdobeAnalytics(apiServices: AdobeAnalyticAPIService): AdobeBaseAnalytics {
        return AdobeAnalytics(apiServices)
    }

    @Singleton
    @Provides
    fun provideNewRelicAnalytics(): NewRelicBaseAnalytics {
        return NewRelicAnalytics()
    }

    @Singleton
    @Provides
    fun provideAdobeApiService(
        serviceCreator: ApiServiceCreator,
        networkConfig: NetworkConfig
    ): AdobeAnalyticAPIService {
        // Built against the Adobe base URL; the MeID service below uses the separate meIDBaseUrl.
        return serviceCreator.create(
            AdobeAnalyticAPIService::class.java,
            networkConfig.adobeBaseUrl
        )
    }

    @Singleton
    @Provides
    fun provideMeIdAPIService(
        serviceCreator: ApiServiceCreator,
        networkConfig: NetworkConfig
    ): MeIdAPIService {
        return serviceCreator.create(MeIdAPIService::class.java, networkConfig.meIDBaseUrl)
    }

    /**
     * The AnalyticsScope qualifier means this app-wide scope is injected only where that qualifier
     * is requested.
     */
    @AnalyticsScope
    @Singleton
    @Provides
    fun provideAnalyticsScope(): CoroutineScope {
        // The IO dispatcher runs work off the main thread, and SupervisorJob keeps one failed
        // child coroutine from cancelling the others in the scope.
        return CoroutineScope(Dispatchers.IO + SupervisorJob())
    }
}
