/*
 * Gives platform callers one entry point to the analytics use cases. Tracking calls are wrapped as
 * suspend blocks and handed to a SequenceExecutor built on this class's own coroutine scope.
 * Configuration, login/logout and global-user-data calls run their use cases directly on the
 * caller's thread. A page event's use-case result is passed to PageEventTracker together with the
 * event, and that tracker's event flow is exposed to native callers. Action-event configuration is
 * parsed from JSON and stored through FeatureDrivenActionEvent, with success reported as a
 * Boolean.
 */
package sg.valnedor.shared.analytics

import analytics.AnalyticsConfig
import analytics.GlobalUserData
import com.rickclephas.kmp.nativecoroutines.NativeCoroutines
import analytics2.AnalyticsConfig as ActionEventConfig
import analytics2.AnalyticsEventProvider
import analytics2.FeatureDrivenActionEvent
import analytics2.PhotoEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import logging.SharedLogger
import sg.valnedor.domain.model.LoginSourceEnum
import sg.valnedor.domain.model.events.MediaEvent
import sg.valnedor.domain.model.events.PageEvent
import tracker.Tracker
import app.tracking.CoroutineProvider
import app.tracking.PageEventTracker
import usecases.ConfigureAnalyticsUseCase
import usecases.GetGlobalDataUseCase
import usecases.SetGlobalDataUseCase
import usecases.SetupTrackersUseCase
import usecases.TrackActionEventUseCase
import usecases.TrackMediaEventUseCase
import usecases.TrackPageEventUseCase
import usecases.TrackPhotoEventUseCase
import usecases.UpdatePlatformNameUseCase

class KotlinAnalyticsInteractor(
    private  val dispatcherProvider: CoroutineProvider,
    private val setupTrackersUseCase: SetupTrackersUseCase,
    private val trackPageEventUseCase: TrackPageEventUseCase,
    private val trackMediaEventUseCase: TrackMediaEventUseCase,
    private val trackActionEventUseCase: TrackActionEventUseCase,
    private val trackPhotoEventUseCase: TrackPhotoEventUseCase,
    private val configureAnalyticsUseCase: ConfigureAnalyticsUseCase,
    private val setGlobalDataUseCase: SetGlobalDataUseCase,
    private val getGlobalDataUseCase: GetGlobalDataUseCase,
    private val updatePlatformNameUseCase: UpdatePlatformNameUseCase,
    private val advertisementDataBus: PageEventTracker,

    ) {

    /**
     * SupervisorJob means a failing child does not cancel the scope or its sibling jobs, and
     * uncaught failures go to the provider's exception handler.
     */
    private val coroutineScope = CoroutineScope(dispatcherProvider.defaultDispatcher + SupervisorJob() + dispatcherProvider.exceptionHandler)
    private val sequenceExecutor = SequenceExecutor(coroutineScope)

    /**
     * Read once at construction; getAdvertisementDataFlow returns this same flow instance.
     */
    private val advertisementDataFlow = advertisementDataBus.eventFlow

    fun configure(config: AnalyticsConfig, list: List<Tracker>) {
        // The config is applied on the caller's thread before tracker setup is submitted, so it is
        // already in place when setupTrackersUseCase runs.
        configureAnalyticsUseCase(config)
        sequenceExecutor.executeJob {
            setupTrackersUseCase(list)
        }
    }

    /**
     * Lets native callers collect the Flow through wrappers generated by the KMP-NativeCoroutines
     * library.
     */
    @NativeCoroutines
    fun getAdvertisementDataFlow(): Flow<Pair<String,Map <String,String>?>> =
        advertisementDataFlow

    fun trackPageEvent(pageEvent: PageEvent) {
        sequenceExecutor.executeJob {
            // The use case returns the data for this page, and it is passed on with the event
            // rather than returned to the caller.
            val advertisementData = trackPageEventUseCase(pageEvent)
            advertisementDataBus.track(pageEvent, advertisementData) // Pass the returned data to the method in PageEventTracker .
        }
    }


    fun trackMediaEvent(mediaEvent: MediaEvent, delayMillis: Long) {

        sequenceExecutor.executeJob {
            // The wait happens inside the submitted job, not on the caller's thread; for example,
            // delayMillis = 500 holds the media event for at least 500 ms after the job starts,
            // while 0 or a negative value continues immediately.
            delay(delayMillis)
            trackMediaEventUseCase(mediaEvent)
        }
    }

    fun trackAction(actionEvent: AnalyticsEventProvider) {

        sequenceExecutor.executeJob {
            trackActionEventUseCase(actionEvent)
        }
    }

    fun trackPhotoEvent(photoEvent: PhotoEvent) {
        sequenceExecutor.executeJob {
            trackPhotoEventUseCase(photoEvent)
        }
    }


    fun login(ssoId: String, auth0Id: String, meId: String, loginSourceEnum: LoginSourceEnum) {
        setGlobalDataUseCase(
            GlobalUserData(
                auth0Id = auth0Id,
                ssoId = ssoId,
                meId = meId,
                loginSource = loginSourceEnum
            )
        )
    }

    fun logout() {
        // Logout overwrites the global data with empty ids and LoginSourceEnum.NA rather than
        // clearing it.
        setGlobalDataUseCase( GlobalUserData(auth0Id = "", ssoId = "", meId = "", loginSource = LoginSourceEnum.NA) )
    }


    fun setGlobalUserData(globalUserData: GlobalUserData){
        setGlobalDataUseCase(globalUserData)
    }


    fun getGlobalUserData() = getGlobalDataUseCase()


    fun loadActionEventConfig(json: String): Boolean {

        // Returns true only when parsing and setConfig both succeed; any Exception is logged and
        // turned into false, so callers get no exception.
        return try {
            val config = ActionEventConfig.fromJson(json)
            FeatureDrivenActionEvent.setConfig(config)
            SharedLogger.info("Action event config loaded successfully with ${config.featureEvents.size} events")
            true
        } catch (e: IllegalArgumentException) {
            SharedLogger.error("Failed to load action event config: Invalid JSON format - ${e.message}")
            false
        } catch (e: Exception) {
            SharedLogger.error("Failed to load action event config: ${e.message}")
            false
        }
    }

    fun updatePlatformName(platformName: String){
        updatePlatformNameUseCase(platformName)
    }

}
