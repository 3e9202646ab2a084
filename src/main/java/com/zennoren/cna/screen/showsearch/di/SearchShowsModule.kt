/*
 * Dagger module that binds SearchShowsListingUseCaseImpl as the implementation injected wherever
 * SearchShowsListingUseCase is requested.
 */
package com.zennoren.cna.screen.showsearch.di

import com.zennoren.cna.screen.showsearch.domain.usecases.SearchShowsListingUseCase
import com.zennoren.cna.screen.showsearch.domain.usecases.SearchShowsListingUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
abstract class SearchShowsModule {
    @Binds
    internal abstract fun provideSearchShowsListingUseCase(
        searchShowsListingUseCaseImpl: SearchShowsListingUseCaseImpl
    ): SearchShowsListingUseCase
}
