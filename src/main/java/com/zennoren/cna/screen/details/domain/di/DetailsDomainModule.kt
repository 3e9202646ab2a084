/*
 * Dagger module that binds DetailsUseCase to DetailsUseCaseImpl, so injecting the interface yields
 * the implementation built by its @Inject constructor.
 */
package com.zennoren.cna.screen.details.domain.di

import com.zennoren.cna.screen.details.domain.usecases.DetailsUseCase
import com.zennoren.cna.screen.details.domain.usecases.DetailsUseCaseImpl
import dagger.Binds
import dagger.Module

@Module
abstract class DetailsDomainModule {

    @Binds
    internal abstract fun provideDetailsApiUseCase(detailsUseCase: DetailsUseCaseImpl): DetailsUseCase

}
