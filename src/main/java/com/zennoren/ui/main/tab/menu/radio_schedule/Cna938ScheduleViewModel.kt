/*
 * Turns each landing id passed to fetch into several streams: a load status, the radio schedule
 * paired with a ticking current instant, the page components, and a background refetch that runs
 * only while the owning lifecycle is resumed. Every flow keyed on the landing id uses
 * flatMapLatest, so emitting a new id cancels the work for the previous one. Page and programme
 * selections are separate inputs exposed as LiveData. The resumed flag only changes once this
 * object receives onResume and onPause as a lifecycle observer.
 */
package com.zennoren.ui.main.tab.menu.radio_schedule

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.navigation4.CountDownInterval
import util.reportMessage
import com.zennoren.app_config.AppConfig
import com.zennoren.content.model.Component
import com.zennoren.content.model.RadioProgramme
import com.zennoren.content.model.RadioSchedule
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.model.AppInfo
import com.zennoren.model.Event
import com.zennoren.model.Resource
import com.zennoren.util.minutesUntil
import com.zennoren.util.tickerFlow
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import org.threeten.bp.DayOfWeek
import org.threeten.bp.Instant

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class Cna938ScheduleViewModel(
    landingRepo: LandingRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    clock: Clock,
    private val appConfig: AppConfig,
) : ViewModel(), DefaultLifecycleObserver {
    /**
     * Written only by onResume and onPause and read by the auto-refresh ticker, so no automatic
     * refetch happens before the first onResume.
     */
    private var resumed = false

    /**
     * A replay of one lets flows that start collecting later still receive the latest landing id.
     */
    private val landingIds = MutableSharedFlow<String>(1)
    private val refreshIds = MutableSharedFlow<String>(1)

    // Periodically refetches the landing components, but only while the screen is resumed.
    private val autoRefreshFlow = landingIds.flatMapLatest { landingId ->
        clock.tickerFlow(CountDownInterval.autoRefreshInterval(), minutesUntil(clock.instant()))
            .onEach {
                // Ticks keep arriving while paused and are skipped here rather than stopping the
                // ticker.
                if (resumed) {
                    // A failed fetch is reported and swallowed, so one error does not end the
                    // ticker for this landing id.
                    try {
                        landingRepo.fetchComponents(landingId)
                    } catch (e: Throwable) {
                        e.message.reportMessage()
                    }
                }
            }
    }
    /**
     * Emits loading and then success or error for each landing id, and a newer id cancels an
     * unfinished fetch for the older one.
     */
    val landingStatus = landingIds.flatMapLatest { landingId ->
        flow {
            try {
                emit(Resource.loading(null))
                landingRepo.fetchComponents(landingId)
                emit(Resource.success(Unit))
            } catch (e: Throwable) {
                e.printStackTrace()
                emit(Resource.error(e, null))
            }
        }
    }.asLiveData()

    /**
     * With a replay of one, a new observer of pageIndex gets the last selected page straight away.
     */
    private val pageIndexFlow = MutableSharedFlow<Int>(replay = 1)
    val pageIndex = pageIndexFlow.asLiveData()
    /**
     * onStart emits the current instant, so combine in radioSchedule can produce a pair before the
     * first tick.
     */
    private val onAirFlow = clock.tickerFlow(
        CountDownInterval.onAirRefreshInterval(),
        minutesUntil(clock.instant())
    ).onStart { emit(clock.instant()) }

    /**
     * Nothing is emitted until both the schedule and the on-air instant have a value, and a pair
     * equal to the previous one is dropped.
     */
    val radioSchedule = combine(
        landingIds.flatMapLatest { landingId -> landingRepo.getRadioSchedule(landingId) },
        onAirFlow
    ) { radioSchedule, onAir -> radioSchedule to onAir }
        .distinctUntilChanged()
        .asLiveData()

    val components = landingIds.flatMapLatest { landingId -> landingRepo.getComponents(landingId) }
        .distinctUntilChanged()
        .asLiveData()

    private val programmeInput = MutableLiveData<RadioProgramme>()
    val programmeEvent = programmeInput.map { programme -> Event(programme) }

    init {
        // Launched in viewModelScope, so the auto refresh lives as long as the view model and does
        // not depend on any observer.
        autoRefreshFlow.launchIn(viewModelScope)
        onAirFlow.launchIn(viewModelScope)
    }

    fun changePage(page: Int) {
        viewModelScope.launch {
            pageIndexFlow.emit(page)
        }
    }

    /**
     * Each call restarts every landing-id flow, even for a repeated id, because MutableSharedFlow
     * does not drop duplicate values.
     */
    fun fetch(landingId: String) {
        viewModelScope.launch {
            landingIds.emit(landingId)
        }
    }

    /**
     * Suspends until appInfoFlow emits its first value.
     */
    suspend fun getAppInfo(): AppInfo {
        return appConfig.appInfoFlow.first()
    }

    override fun onPause(owner: LifecycleOwner) {
        resumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        resumed = true
    }

    val isWebViewRenderEnabled: Boolean
        get() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.WEBVIEW_RENDER_MODE)

    fun selectProgramme(programme: RadioProgramme) {
        programmeInput.value = programme
    }

    fun showPageByDayOfWeek(dayOfWeek: DayOfWeek) {
        viewModelScope.launch {
            // Monday through Friday all map to WEEKDAYS. The page index is the enum ordinal, so
            // reordering ScheduleByDayPage changes which page opens.
            val index = when (dayOfWeek) {
                DayOfWeek.SATURDAY -> ScheduleByDayPage.SATURDAY
                DayOfWeek.SUNDAY -> ScheduleByDayPage.SUNDAY
                else -> ScheduleByDayPage.WEEKDAYS
            }.ordinal
            pageIndexFlow.emit(index)
        }
    }
}
