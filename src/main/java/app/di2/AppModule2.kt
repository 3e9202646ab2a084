/*
 * Declares a Koin module that registers an analytics manager and nine use-case implementations so
 * callers can resolve them by interface. Koin builds each from its constructor reference, filling
 * parameters from other definitions, so any use case whose constructor needs AnalyticsManager2
 * gets the one shared manager.
 */
package app.di2

import analytics.AnalyticsManager2
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import sg.valnedor.domain.AnalyticsManagerImpl
import usecase.ConfigureAnalyticsUseCase
import usecase.ConfigureAnalyticsUseCaseImpl
import usecase.GetGlobalDataUseCase
import usecase.GetGlobalDataUseCaseImpl
import usecase.SetGlobalDataUseCase
import usecase.SetGlobalDataUseCaseImpl
import usecase.SetupTrackersUseCase
import usecase.SetupTrackersUseCaseImpl
import usecase.TrackActionEventUseCase
import usecase.TrackActionEventUseCaseImpl
import usecase.TrackMediaEventUseCase
import usecase.TrackMediaEventUseCaseImpl
import usecase.TrackPageEventUseCase
import usecase.TrackPageEventUseCaseImpl
import usecase.TrackPhotoEventUseCase
import usecase.TrackPhotoEventUseCaseImpl
import usecase.UpdatePlatformNameUseCase
import usecase.UpdatePlatformNameUseCaseImpl

// The analytics manager is a singleton; every use case gets a new instance bound to its interface.
val analyticsModule =
    module {
        // bind adds AnalyticsManager2 as a second lookup type, so asking for either
        // AnalyticsManager2 or AnalyticsManagerImpl returns the same instance, created on first
        // request.
        singleOf(::AnalyticsManagerImpl) bind AnalyticsManager2::class
        // factoryOf builds a fresh object on each resolution, so state held in one use-case object
        // is never seen by another injection.
        factoryOf(::SetupTrackersUseCaseImpl) bind SetupTrackersUseCase::class
        factoryOf(::SetGlobalDataUseCaseImpl) bind SetGlobalDataUseCase::class
        factoryOf(::GetGlobalDataUseCaseImpl) bind GetGlobalDataUseCase::class
        factoryOf(::TrackPageEventUseCaseImpl) bind TrackPageEventUseCase::class
        factoryOf(::TrackMediaEventUseCaseImpl) bind TrackMediaEventUseCase::class
        factoryOf(::TrackPhotoEventUseCaseImpl) bind TrackPhotoEventUseCase::class
        factoryOf(::TrackActionEventUseCaseImpl) bind TrackActionEventUseCase::class
        factoryOf(::ConfigureAnalyticsUseCaseImpl) bind ConfigureAnalyticsUseCase::class
        factoryOf(::UpdatePlatformNameUseCaseImpl) bind UpdatePlatformNameUseCase::class
    }
