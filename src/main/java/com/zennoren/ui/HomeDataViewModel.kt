/*
 * Holds the home screen's data streams and decides when they are fetched again. checkEdition
 * starts an edition check, and a successful check calls fetch(). Each fetch() call emits on
 * refreshTrigger, which restarts the home fetch for the current edition and landing id, and also
 * refreshes breaking news while the screen is resumed. Lifestyle components come from CTA ids and
 * are paired with the text size. The remaining members wrap single repository calls in LiveData or
 * suspend functions.
 */
package com.zennoren.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.settings2.TextSizeSettings
import app.util.orDefault
import app.util.reportException
import com.zennoren.app_config.AppConfig
import com.zennoren.content.model.Component
import com.zennoren.content.model.LandingPageType
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.BreakingNewsRepository
import com.zennoren.content.repository.CustomiseHomePageComponentRepository
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.MenuRepository
import com.zennoren.content.repository.PreBidRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.settings.repository.DeeplinkRepository
import com.zennoren.settings.repository.EditionRepository
import com.zennoren.util.tickerFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.threeten.bp.Clock

/**
 * Implements DefaultLifecycleObserver only for onPause and onResume. These gate the breaking-news
 * refresh and have an effect only if the ViewModel is registered with a lifecycle.
 */
open class HomeDataViewModel(
    private val clock: Clock,
    internal val breakingNewsRepository: BreakingNewsRepository,
    internal val landingRepository: LandingRepository,
    internal val menuRepository: MenuRepository,
    internal val editionRepository: EditionRepository,
    private val appConfig: AppConfig,
    internal val preBidRepository: PreBidRepository,
    private val sdkConfigRepository: SDKConfigRepository,
    private val textSizeRepository: TextSizeSettings,
    private val customiseHomePageComponentRepository: CustomiseHomePageComponentRepository,
    private val deeplinkRepository: DeeplinkRepository,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Has no replay or buffer, so an emit made while nothing collects it is dropped.
     * fetchResultFlow and autoRefreshFlow are its collectors.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>()

    val editionLiveData = MutableLiveData<String>()

    /**
     * Replay of one lets the latest check request reach a subscriber that arrives after
     * checkEdition emits. flatMapLatest cancels a running check when a new request comes in.
     */
    private val editionChanges = MutableSharedFlow<Unit>(replay = 1)

    /**
     * Shared eagerly with replay of one. If fetchEditionSuccess is observed again after asLiveData
     * has stopped collecting (five seconds after losing its observers, by default), a replayed
     * SUCCESS calls fetch() again.
     */
    private val editionResult = editionChanges
        .flatMapLatest { flow { EditionResultFlowBlock(this@HomeDataViewModel).invoke(this) } }
        .shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // A successful edition check triggers a fetch of the home data
    val fetchEditionSuccess = editionResult
        .filter { it.status == Status.SUCCESS }
        .onEach { fetch() }
        .asLiveData()

    val editionError = editionResult
        .filter { it.status == Status.ERROR }
        .map { it.error }
        .asLiveData()

    /**
     * Started eagerly with replay of one, so combine gets the latest value at once. Every
     * emission, even one equal to the last, makes combine emit again and restarts the fetch.
     */
    val currentEdition = editionRepository.getSelectedEditionFlow()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    val selectedEditionId = editionRepository.getAddSectionLandingIdFlow()
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * Holds the edition of the most recently started fetch, set before its flow is built.
     */
    private var fetchedEdition: String? = null

    /**
     * combine waits until all three sources have emitted, so nothing is fetched before the first
     * fetch() call. After that, a new edition, a new landing id or another fetch() call cancels
     * the running fetch and starts one for the latest pair. Example: fetch() under edition A
     * fetches A; a switch to B then fetches B with no further fetch() call.
     */
    val fetchResultFlow = combine(
        currentEdition,
        selectedEditionId,
        refreshTrigger
    ) { edition, landingId, _ -> edition to landingId }
        .flatMapLatest { (edition, landingId) ->
            fetchedEdition = edition
            fetchResultFlow(sectionId = landingId, landingId = edition)
        }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)
    /**
     * The same shared flow, exposed as Flow<Status>.
     */
    val fetchStatusFlow: Flow<Status> = fetchResultFlow

    internal val _errorLiveData = MutableLiveData<Throwable>()
    /**
     * Wraps each value set on _errorLiveData in a new Event and passes on only non-null results of
     * getContentIfNotHandled. The LiveData is observed only while this flow is collected.
     */
    val errorFlow = _errorLiveData
        .map { Event(it) }
        .asFlow()
        .mapNotNull { it.getContentIfNotHandled() }
    /**
     * Each of the four menu LiveData reads one landing page type and skips a list equal to the
     * previous one.
     */
    val primaryMenus = menuRepository
        .getMainMenus(LandingPageType.CNAHOME)
        .distinctUntilChanged()
        .asLiveData()
    val secondaryMenus = menuRepository
        .getMainMenus(LandingPageType.LIFESTYLE)
        .distinctUntilChanged()
        .asLiveData()
    val tertiaryMenus = menuRepository
        .getMainMenus(LandingPageType.LUXURY)
        .distinctUntilChanged()
        .asLiveData()
    val quaternaryMenus = menuRepository
        .getMainMenus(LandingPageType.TODAY)
        .distinctUntilChanged()
        .asLiveData()
    /**
     * Set by onResume and onPause and read by autoRefreshFlow.
     */
    private var isResumed = false

    var isFlagged = false

    // Refreshes breaking news on every fetch while the screen is resumed
    private val autoRefreshFlow = refreshTrigger
        .flatMapLatest { flowOf(clock.instant()) }
        .onEach {
            // Checked when the trigger arrives, so a fetch() made while paused skips breaking
            // news, and that fetch is not retried on resume.
            if (isResumed) {
                try {
                    breakingNewsRepository.fetchBreakingNews()
                } catch (t: Exception) {
                    reportException(t)
                }
            }
        }

    init {
        // Kotlin runs initializers in declaration order, so this block must stay below
        // autoRefreshFlow.
        autoRefreshFlow.launchIn(viewModelScope)
    }

    /**
     * Replay of one keeps the last CTA id for componentsResource, which starts only when first
     * collected.
     */
    private val ctaTriggers = MutableSharedFlow<String>(replay = 1)

    /**
     * Sharing starts with the first collector and then never stops. distinctUntilChanged runs per
     * collector, after sharing.
     */
    private val componentsResource = ctaTriggers
        .flatMapLatest { landingRepository.getLifeStyleComponents(it) }
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)
        .distinctUntilChanged()

    /**
     * Emits only after both a component list and a text size have arrived, then again whenever
     * either one changes. Resources with null data are skipped.
     */
    val lifeStyleComponents = combine(
        componentsResource
            .mapNotNull { it.data }
            .filterIsInstance<List<Component>>(),
        textSizeRepository.textSizeFlow
    ) { components, textSize -> Pair(components, textSize) }.asLiveData()

    val componentStatus = componentsResource
        .map { it.status }
        .asLiveData()
    val componentError = componentsResource
        .map { it.error }
        .asLiveData()

    fun fetch() {
        // emit suspends, so it runs in a coroutine. Each call re-runs both the home fetch and the
        // breaking-news refresh.
        viewModelScope.launch { refreshTrigger.emit(Unit) }
    }

    fun checkEdition() {
        viewModelScope.launch { editionChanges.emit(Unit) }
    }

    fun getPrebidData() = liveData {
        // When prebid is disabled the LiveData emits nothing. The stored data is cleared in
        // viewModelScope rather than in the liveData block.
        if (sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.PREBID)) {
            emit(preBidRepository.fetchPreBid())
        } else {
            viewModelScope.launch { preBidRepository.clearPrebidStoredData() }
        }
    }

    fun prefetchData() = liveData {
        emit(sdkConfigRepository.fetchSDKConfig())
    }

    suspend fun getSelectedEditionDivision() =
        editionRepository.getSelectedEditionDivision().orDefault("sg")

    suspend fun insertVisitedStory(id: String) {
        landingRepository.insertVisitedStory(id)
    }

    fun clearShortsCache() {
        landingRepository.resetShortsComponentCache()
    }

    override fun onPause(owner: LifecycleOwner) {
        isResumed = false
    }

    override fun onResume(owner: LifecycleOwner) {
        isResumed = true
    }

    // Emits the first finished fetch status, or an error once the timeout passes
    fun awaitFetchResult(timeout: Long): LiveData<Status> {
        // The timer is cold, so it starts only when the returned LiveData becomes active.
        val timeoutFlow = flow {
            delay(timeout)
            emit(Status.ERROR)
        }
        // Every non-LOADING status passes, and ERROR still arrives at the timeout. Example: with a
        // timeout of 3000 and SUCCESS at 1000 ms, the observer gets SUCCESS and then ERROR at 3000
        // ms. fetchResultFlow also replays its last status at once.
        return merge(fetchResultFlow, timeoutFlow)
            .filter { it != Status.LOADING }
            .asLiveData()
    }

    suspend fun deleteExpiredVisitedStories(days: Int) {
        landingRepository.deleteExpiredVisitedStories(days)
    }

    fun getAppVersion() = liveData {
        emit(landingRepository.fetchAppInfo())
    }

    // One tick once the interval has passed, then one each interval
    fun startCountDown(interval: Long) = clock.tickerFlow(interval, interval).asLiveData()

    /**
     * Runs the lookup on the IO dispatcher, so a caller on the main thread suspends rather than
     * blocks.
     */
    suspend fun getCtaInfo(ctaId: String) = withContext(Dispatchers.IO) {
        deeplinkRepository.getDeeplinkCtaInfo(ctaId)
    }

}
