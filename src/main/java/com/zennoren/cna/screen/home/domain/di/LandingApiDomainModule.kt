/*
 * Maps each of three use-case interfaces to its Impl class. When something injects the interface,
 * Dagger builds and hands over the Impl.
 */
package com.zennoren.cna.screen.home.domain.di

import com.zennoren.cna.screen.home.domain.usecase.CarouselLandingApiUseCase
import com.zennoren.cna.screen.home.domain.usecase.CarouselLandingApiUseCaseImpl
import com.zennoren.cna.screen.home.domain.usecase.ComponentApiUseCase
import com.zennoren.cna.screen.home.domain.usecase.ComponentApiUseCaseImpl
import com.zennoren.cna.screen.home.domain.usecase.LandingApiUseCase
import com.zennoren.cna.screen.home.domain.usecase.LandingApiUseCaseImpl

import dagger.Binds
import dagger.Module

@Module
internal abstract class LandingApiDomainModule {

    @Binds
    internal abstract fun provideLandingApiUseCase(landingApiUseCaseImpl: LandingApiUseCaseImpl): LandingApiUseCase

    @Binds
    internal abstract fun provideCarouselLandingApiUseCase(carouselLandingApiUseCase: CarouselLandingApiUseCaseImpl): CarouselLandingApiUseCase

    @Binds
    internal abstract fun provideComponentApiUseCase(componentApiUseCaseImpl: ComponentApiUseCaseImpl): ComponentApiUseCase
}
