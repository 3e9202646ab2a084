/*
 * Supplies the player's TV schedule and user-data repositories as singletons. Each one is
 * constructed directly from API services and the data store that other modules in the graph
 * provide.
 */
package com.app.cna.player.domain.di

import com.app.cna.analytics.adobe.api.AdobeAnalyticAPIService
import com.app.cna.common.datastore.DataStoreManager
import com.app.cna.player.data.api.AddToMyListDataApiService
import com.app.cna.player.data.api.ContentDataApiService
import com.app.cna.player.data.api.TVScheduleApiService
import com.app.cna.player.data.api.UpNextDataApiService
import com.app.cna.player.data.repositoryImpl.PlayerDataRepositoryImpl
import com.app.cna.player.data.repositoryImpl.TVScheduleRepositoryImpl
import com.app.cna.player.domain.repository.PlayerDataRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class PlayerRepositoryModule {

    /**
     * The return type is inferred as TVScheduleRepositoryImpl, so this binding satisfies requests
     * for the concrete class, not for TVScheduleRepository.
     */
    @Provides
    @Singleton
    fun provideTVScheduleRepository(
        contentDataApiService: ContentDataApiService,
        adobeApiServices: AdobeAnalyticAPIService,
        tvScheduleApiService: TVScheduleApiService
    ) = TVScheduleRepositoryImpl(
        contentDataApiService, adobeApiServices, tvScheduleApiService
    )

    /**
     * This is declared as PlayerDataRepository, so injecting the interface yields this instance.
     * Arguments are passed positionally, so keep them in the constructor's order.
     */
    @Provides
    @Singleton
    fun provideUserDataRepository(
        dataStoreManager: DataStoreManager,
        bookmarkDataApiService: AddToMyListDataApiService,
        adobeApiServices: AdobeAnalyticAPIService,
        upNextDataApiService: UpNextDataApiService
    ): PlayerDataRepository = PlayerDataRepositoryImpl(
        dataStoreManager,
        bookmarkDataApiService,
        adobeApiServices,
        upNextDataApiService
    )
}
