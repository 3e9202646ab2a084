/*
 * Gives Dagger one shared instance of each of four API service interfaces, all built by
 * ApiServiceCreator; the content service uses the creator's default base URL, while the other
 * three pass a URL from NetworkConfig as baseUrlOverride.
 */
package com.app.cna.player.data.di

import com.app.cna.common.config.NetworkConfig
import com.app.cna.network.creator.ApiServiceCreator
import com.app.cna.player.data.api.AddToMyListDataApiService
import com.app.cna.player.data.api.ContentDataApiService
import com.app.cna.player.data.api.TVScheduleApiService
import com.app.cna.player.data.api.UpNextDataApiService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
object ContentDataApiModule {

    @Provides
    @Singleton
    fun provideContentApiService(serviceCreator: ApiServiceCreator): ContentDataApiService {
        // No override is passed, so this service gets whatever base URL ApiServiceCreator applies
        // by default.
        return serviceCreator.create(ContentDataApiService::class.java)
    }

    @Provides
    @Singleton
    fun provideBookMarkService(
        serviceCreator: ApiServiceCreator,
        networkConfig: NetworkConfig
    ): AddToMyListDataApiService {
        return serviceCreator.create(
            serviceClass = AddToMyListDataApiService::class.java,
            baseUrlOverride = networkConfig.ssoUrl
        )
    }

    @Provides
    @Singleton
    fun provideUpNextService(
        serviceCreator: ApiServiceCreator,
        networkConfig: NetworkConfig
    ): UpNextDataApiService {
        return serviceCreator.create(
            serviceClass = UpNextDataApiService::class.java,
            baseUrlOverride = networkConfig.upNextBaseURl
        )
    }

    @Provides
    @Singleton
    fun provideTVScheduleApiService(
        serviceCreator: ApiServiceCreator,
        networkConfig: NetworkConfig
    ): TVScheduleApiService {
        return serviceCreator.create(
            serviceClass = TVScheduleApiService::class.java,
            baseUrlOverride = networkConfig.tvScheduleBaseUrl
        )
    }
}
