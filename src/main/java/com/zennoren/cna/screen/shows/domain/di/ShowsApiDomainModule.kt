/*
 * Binds the landing and component use-case interfaces to their implementations, so injecting
 * either interface yields the Impl built through its @Inject constructor.
 */
package com.zennoren.cna.screen.shows.domain.di

import com.zennoren.cna.screen.shows.domain.usecase.ShowsComponentApiUseCase
import com.zennoren.cna.screen.shows.domain.usecase.ShowsComponentApiUseCaseImpl
import com.zennoren.cna.screen.shows.domain.usecase.ShowsLandingApiUseCase
import com.zennoren.cna.screen.shows.domain.usecase.ShowsLandingApiUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class ShowsApiDomainModule {

    /**
     * Any request for ShowsLandingApiUseCase is met by ShowsLandingApiUseCaseImpl; with no scope
     * annotation, each injection gets a new instance.
     */
    @Binds
    internal abstract fun provideShowsLandingApiUseCase(
        showsLandingApiUseCaseImpl: ShowsLandingApiUseCaseImpl
    ): ShowsLandingApiUseCase

    /**
     * Same unscoped binding pattern for the component use case.
     */
    @Binds
    internal abstract fun provideShowsComponentApiUseCase(
        showsComponentApiUseCaseImpl: ShowsComponentApiUseCaseImpl
    ): ShowsComponentApiUseCase

}
