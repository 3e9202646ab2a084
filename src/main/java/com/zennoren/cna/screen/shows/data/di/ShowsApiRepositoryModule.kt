/*
 * Tells Dagger which concrete class to supply for each shows repository interface, and pulls in
 * ShowsApiDomainModule so that its bindings come along with this one.
 */
package com.zennoren.cna.screen.shows.data.di

import com.zennoren.cna.screen.shows.data.repositoryImpl.ShowsComponentApiRepositoryImpl
import com.zennoren.cna.screen.shows.data.repositoryImpl.ShowsLandingApiRepositoryImpl
import com.zennoren.cna.screen.shows.domain.di.ShowsApiDomainModule
import com.zennoren.cna.screen.shows.domain.repository.ShowsComponentApiRepository
import com.zennoren.cna.screen.shows.domain.repository.ShowsLandingApiRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module(
    includes = [
        ShowsApiDomainModule::class
    ]
)
/**
 * Hilt skips its InstallIn check here, so this module takes effect only when an installed module
 * or component includes it.
 */
@DisableInstallInCheck
abstract class ShowsApiRepositoryModule {

    @Binds
    internal abstract fun ShowsLandingApiRepository(
        showsLandingApiRepositoryImpl: ShowsLandingApiRepositoryImpl
    ): ShowsLandingApiRepository

    @Binds
    internal abstract fun ComponentApiRepository(
        showsComponentApiRepositoryImpl: ShowsComponentApiRepositoryImpl
    ): ShowsComponentApiRepository
}
