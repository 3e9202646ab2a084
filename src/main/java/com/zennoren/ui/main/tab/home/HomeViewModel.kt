/*
 * Drives the home tab: it follows the selected edition and the optional add-section landing id,
 * combines their stored components with the customised home components and the text size, and
 * exposes breaking news, status, errors and reload events to the screen. A full refresh happens
 * only after fetch() has emitted into fetchTrigger and something collects fetchFlow; it runs the
 * network fetches in parallel and reports LOADING, SUCCESS or ERROR through statusLiveData. Live
 * event key points are polled for the first primary top story, but only after fetchLiveEvent() is
 * called and only while the lifecycle this object observes is resumed.
 */
package com.zennoren.ui.main.tab.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.navigation4.CountDownInterval
import app.settings2.TextSizeSettings
import app.util.reportException
import com.zennoren.app_config.AppConfig
import com.zennoren.content.exception.toCnaNetworkException
import com.zennoren.content.model.BreakingNews
import com.zennoren.content.model.Component
import com.zennoren.content.model.LandingPageType
import com.zennoren.content.model.PrimaryTopStories
import com.zennoren.content.repository.BreakingNewsRepository
import com.zennoren.content.repository.CustomiseHomePageComponentRepository
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.LiveEventRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.ui.main.tab.LandingViewModel
import com.zennoren.util.minutesUntil
import com.zennoren.util.tickerFlow
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import org.threeten.bp.Clock
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

open class HomeViewModel(
    private val clock: Clock,
    private val breakingNewsRepository: BreakingNewsRepository,
    landingRepository: LandingRepository,
    editionRepository: EditionRepository,
    private val liveEventRepository: LiveEventRepository,
    private val menuRepository: MenuRepository,
    private val appConfig: AppConfig,
    private val customiseHomePageComponentRepository: CustomiseHomePageComponentRepository,
    textSizeRepository: TextSizeSettings
) : LandingViewModel(landingRepository), DefaultLifecycleObserver {

    /**
     * onStart emits the current instant first, so the breaking news query runs at once instead of
     * waiting for the first tick.
     */
    private val tickerFlow = clock
        .tickerFlow(CountDownInterval.tickerPeriod(), minutesUntil(clock.instant()))
        .onStart { emit(clock.instant()) }

    private val errorMutable: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * Installed only on fullFetchJob, so any failure among its parallel fetches ends up here as an
     * error value plus Status.ERROR.
     */
    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            errorMutable.value = exception.toCnaNetworkException()
            statusMutable.value = Status.ERROR
        }
    }

    private val exceptionHandler = ErrorHandler()

    private val statusMutable = MutableLiveData(Status.SUCCESS)
    val statusLiveData: LiveData<Status> = statusMutable

    /**
     * flatMapLatest drops the previous time's query on each tick, so only the newest query feeds
     * the bar.
     */
    val breakingNewsLiveData = tickerFlow
        .flatMapLatest { time ->
            breakingNewsRepository.getBreakingNews(time)
        }
        .distinctUntilChanged()
        .asLiveData()

    /** Sent when the reader switches brand, so the landing shown is fetched again. */
    val reloadEvents: Flow<Int> = appConfig.selectedBrand

    private val liveEventTrigger = MutableSharedFlow<Unit>()

    /**
     * Replay of 1 keeps the last trigger, so fetchFlow still sees it when collection starts after
     * fetch() was called.
     */
    private val fetchTrigger = MutableSharedFlow<Unit>(replay = 1)

    fun fetch() {
        reset()
        viewModelScope.launch {
            fetchTrigger.emit(Unit)
        }
    }

    /**
     * Nulls are dropped and the newest id is held, so landingId() suspends until an edition exists
     * and then returns at once.
     */
    private val editionIdFlow = editionRepository.getSelectedEditionFlow()
        .filterNotNull()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    private val sectionIdFlow = editionRepository.getAddSectionLandingIdFlow()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Any change of edition or section id restarts the inner combine; the third list is empty when
     * the section id is null or blank.
     */
    private val componentsFlow = editionIdFlow
        .combine(sectionIdFlow) { a, b -> a to b }
        .flatMapLatest {
            combine(
                landingRepository.getComponents(it.first),
                customiseHomePageComponentRepository.getCustomiseHomePageComponents(it.first),
                if (it.second.isNullOrBlank().not()) {
                    landingRepository.getComponents(it.second!!)
                } else {
                    flowOf(
                        emptyList()
                    )
                }
            ) { components, customiseComponents, addSectionComponents ->
                Triple(
                    components,
                    customiseComponents,
                    addSectionComponents
                )
            }
        }
        .distinctUntilChanged()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Emits the component triple together with the current text size, and again whenever either
     * changes.
     */
    val components = combine(
        componentsFlow,
        textSizeRepository.textSizeFlow
    ) { components, textSize -> components to textSize }.asLiveData()

    private var fullFetchJob: Job? = null

    /**
     * combine waits for all three sources, so nothing is fetched before the first fetch(); a new
     * trigger or id change refetches.
     */
    val fetchFlow: Flow<Pair<String, String?>> =
        combine(
            editionIdFlow,
            sectionIdFlow,
            fetchTrigger
        ) { a, b, _ ->
            a to b
        }
            .onEach {
                statusMutable.value = Status.LOADING
                val landingId = it.first
                val addSectionId = it.second
                // Cancelling first stops an older refresh from overwriting the status after the
                // new one starts.
                fullFetchJob?.cancel()
                fullFetchJob = viewModelScope.launch(exceptionHandler) {
                    // With edition "a" and no section id, three fetches run; with section id "b",
                    // a fourth fetches that section's components.
                    listOfNotNull(
                        async { breakingNewsRepository.fetchBreakingNews() },
                        async { landingRepository.fetchComponents(landingId) },
                        async { menuRepository.fetchMainMenuItems(LandingPageType.CNAHOME) },
                        if (addSectionId.isNullOrBlank().not()) {
                            async { landingRepository.fetchComponents(addSectionId!!) }
                        } else {
                            null
                        }
                    ).awaitAll()
                    // Reached only if every fetch succeeded; a failure skips this and the handler
                    // sets ERROR.
                    statusMutable.value = Status.SUCCESS
                }
            }

    /**
     * Each error is wrapped in an Event, and mapNotNull keeps only what getContentIfNotHandled
     * returns.
     */
    val errorFlow = errorMutable.map { Event(it) }.asFlow()
        .mapNotNull { it.getContentIfNotHandled() }

    /**
     * Takes the first PrimaryTopStories in the main components and its first story's id; emits
     * nothing when either is absent.
     */
    private val primaryStoryIdFlow = componentsFlow
        .mapNotNull {
            it.first
                .filterIsInstance<PrimaryTopStories>()
                .firstOrNull()
                ?.stories
                ?.firstOrNull()
                ?.id
        }
        .distinctUntilChanged()

    /**
     * Idle until the first fetchLiveEvent(); a new primary story id restarts the ticker, which
     * fetches that story's key points on each tick.
     */
    private val fetchLiveEventFlow = liveEventTrigger
        .flatMapLatest { primaryStoryIdFlow }
        .flatMapLatest { storyId ->
            clock
                .tickerFlow(CountDownInterval.tickerPeriod())
                .onEach { fetchLiveEventsIgnoreError(storyId) }
        }

    /**
     * Searches the main and add-section lists in the last emitted value (not the customised list);
     * null before any components have arrived.
     */
    override suspend fun fetchComponent(id: String): Component? {
        return components.value?.first?.run {
            (first + third).firstOrNull { it.originalId == id }
        }
    }

    override suspend fun landingId(): String? {
        return editionIdFlow.first()
    }

    /**
     * Changed only by onPause and onResume, so it stays false unless this object is registered as
     * a lifecycle observer.
     */
    private var isResumed = false

    /**
     * Polling keeps ticking while paused; only the network call is skipped.
     */
    private suspend fun fetchLiveEventsIgnoreError(storyId: String) {
        // Only fetched while resumed; errors are reported, never shown to the user.
        if (isResumed) {
            try {
                liveEventRepository.fetchKeyPoints(storyId, 6)
            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

    init {
        fetchLiveEventFlow.launchIn(viewModelScope)
    }

    /**
     * Refreshes the stored breaking news on its own (pull to refresh, retry); a failure is reported,
     * and the bar keeps what is stored.
     */
    fun fetchBreakingNews() {
        viewModelScope.launch {
            try {
                breakingNewsRepository.fetchBreakingNews()
            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

    /**
     * Records the close time for this item so the repository can use it when choosing what
     * breaking news to return.
     */
    fun dismiss(news: BreakingNews) {
        viewModelScope.launch {
            val closeTime = clock.instant()
            breakingNewsRepository.updateLastClose(news.id, closeTime)
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        isResumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        isResumed = true
    }

    /**
     * Emitted without replay, so it reaches fetchLiveEventFlow only because init already collects
     * it.
     */
    fun fetchLiveEvent() {
        viewModelScope.launch {
            liveEventTrigger.emit(Unit)
        }
    }
}
