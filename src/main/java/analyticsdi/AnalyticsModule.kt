package analyticsdi

import org.koin.core.module.Module
import org.koin.dsl.module
import sg.valnedor.shared.analytics.KotlinAnalyticsInteractor
import usecases.ConfigureAnalyticsUseCase
import usecases.GetGlobalDataUseCase
import usecases.SetGlobalDataUseCase
import usecases.SetupTrackersUseCase
import usecases.TrackActionEventUseCase
import usecases.TrackMediaEventUseCase
import usecases.TrackPageEventUseCase
import usecases.TrackPhotoEventUseCase
import usecases.UpdatePlatformNameUseCase

/**
 * The shared analytics use cases and the interactor built from them. The core they use
 * (AnalyticsManager2) and the interactor's dispatcher provider and page event tracker come from
 * the other shared modules.
 */
fun analyticsModule(): Module = module {
    factory { SetupTrackersUseCase(get()) }
    factory { TrackPageEventUseCase(get()) }
    factory { TrackMediaEventUseCase(get()) }
    factory { TrackActionEventUseCase(get()) }
    factory { TrackPhotoEventUseCase(get()) }
    factory { ConfigureAnalyticsUseCase(get()) }
    factory { SetGlobalDataUseCase(get()) }
    factory { GetGlobalDataUseCase(get()) }
    factory { UpdatePlatformNameUseCase(get()) }
    single {
        KotlinAnalyticsInteractor(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
