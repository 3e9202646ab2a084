/*
 * Binds the content-data use-case interface to its injectable implementation.
 */
package com.app.cna.player.domain.di

import com.app.cna.player.domain.usecase.ContentDataApiUseCase
import com.app.cna.player.domain.usecase.ContentDataApiUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
abstract class ContentDataDomainModule {

    /**
     * Injecting ContentDataApiUseCase yields ContentDataApiUseCaseImpl, which Dagger builds
     * through its Inject constructor.
     */
    @Binds
    internal abstract fun provideLandingApiUseCase(contentDataApiUseCaseImpl: ContentDataApiUseCaseImpl): ContentDataApiUseCase
}
