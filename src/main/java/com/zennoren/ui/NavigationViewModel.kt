/*
 * Routes navigation requests between screens as one-shot observable events and keeps a little
 * navigation state for analytics. Callers push values through private LiveData or flow inputs, and
 * each public stream wraps them in Event for observers. Deep-link intents all pass through one
 * shared flow, which splits into a web-link stream and a "cna" scheme stream. The release date and
 * the My Feed flag are saved in SharedPreferences, apart from their event streams. Trigger action,
 * previous page type and launch type are plain fields that are read later.
 */
package com.zennoren.ui

import android.content.Intent
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zennoren.analytics.domain.CnaEntrySource
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.app_config.AppConfig
import com.zennoren.model.Event
import com.zennoren.settings.repository.DeeplinkRepository
import app.ui.DeepLinkInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class NavigationViewModel(
    appConfig: AppConfig,
    sharePref: SharedPreferences,
    deeplinkRepository: DeeplinkRepository,
) :
    ViewModel() {
    private val preferences: SharedPreferences
    private val deeplinks: DeeplinkRepository

    private val pendingActionInput = MutableLiveData<PendingAction>()
    val actionEvents = pendingActionInput.map { Event(it) }

    private val secondaryActionInput = MutableLiveData<PendingAction>()
    val secondaryActionEvents = secondaryActionInput.map { Event(it) }

    /**
     * Replay 1 plus one extra buffer slot means a collector that subscribes late still gets the
     * latest intent, and emit rarely suspends. Both derived streams below read this same source,
     * so an intent whose scheme is neither http(s) nor "cna" reaches neither.
     */
    private val deeplinkIntentInput = MutableSharedFlow<Pair<DeepLinkInfo, Intent>>(1, 1)
    /**
     * For web links this suspends until appConfig.appInfoFlow yields a first value, then pairs
     * that value with the DeepLinkInfo.
     */
    val deeplinkAppInfoFlow = deeplinkIntentInput.asSharedFlow().filter {
        (it.second.scheme == "http" || it.second.scheme == "https")
    }.map { it.first to appConfig.appInfoFlow.first() }.map { Event(it) }.mapNotNull { it.getContentIfNotHandled() }

    val externalIntents = deeplinkIntentInput.asSharedFlow().filter { it.second.scheme == "cna" }.map { Event(it.second) }.mapNotNull { it.getContentIfNotHandled() }

    private val pageInput = MutableLiveData<DeepLinkInfo?>()
    val pageEvents = pageInput.map { Event(it) }.map { it.getContentIfNotHandled() }

    private val actionInput = MutableLiveData<PendingAction>()
    val queuedActionEvents = actionInput.map { Event(it) }

    private val refreshInput = MutableLiveData<Event<Unit>>()
    val refreshEvents: LiveData<Event<Unit>> = refreshInput

    private val componentInput = MutableLiveData<Event<Pair<String, String>>>()
    val componentEvents: LiveData<Event<Pair<String, String>>> = componentInput

    private val resetInput = MutableLiveData<Event<Unit>>()
    val resetEvents: LiveData<Event<Unit>> = resetInput

    private val myFeedClickedInput = MutableLiveData<Boolean>()
    val myFeedClickedEvents =
        myFeedClickedInput.map { Event(it) }.asFlow().asLiveData()

    /**
     * Only onTopicFollowingChanged emits here, and nothing is persisted. setReleaseDate writes the
     * stored value separately.
     */
    private val releaseDateFlow = MutableSharedFlow<Long>(1)
    val releaseDateEvents = releaseDateFlow.map { Event(it) }.asLiveData()

    private val securedPageState = MutableStateFlow(false)
    val securedPageEvents = securedPageState.map { Event(it) }.asLiveData()

    // variables to keep track of the user's behaviour while navigating throughout the app
    var triggerAction: String = MixPanelKeys.TriggerAction.EMPTY.triggerAction
        private set
    var previousPageType = ""
        private set
    private var launchType = ""
    private val entrySourceState = MutableStateFlow(CnaEntrySource.ORGANIC_LAUNCH)
    val entrySourceEvents = entrySourceState.map { Event(it) }.asLiveData()

    /**
     * Replay 1 keeps the last value for new collectors. This is why navigateToMainFragment later
     * replaces Unit with null.
     */
    private val mainFragmentInput = MutableSharedFlow<Unit?>(1)
    val mainFragmentFlow = mainFragmentInput

    val releaseDate: Long get() = preferences.getLong(PREF_KEY_RELEASE, 0L)

    val isMyFeedClicked:Boolean get() = preferences.getBoolean(MY_FEED_CLICKED, false)

    /**
     * Emits Unit, then null after 1000 ms, so a collector that subscribes after that second emit
     * sees null instead of a stale navigation request.
     */
    fun navigateToMainFragment() {
        viewModelScope.launch {
            mainFragmentInput.emit(Unit)
            delay(1000L)
            mainFragmentInput.emit(null)
        }
    }

    fun postPendingAction(pendingAction: PendingAction) {
        // postValue can be called from any thread, but several posts made before the main thread
        // runs may be merged so that only the last one is delivered.
        pendingActionInput.postValue(pendingAction)
    }

    fun onTopicFollowingChanged(date: Long) {
        viewModelScope.launch {
            releaseDateFlow.emit(date)
        }
    }

    fun postComponentEvent(componentId: String, uuid: String) {
        // Direct assignment to value must happen on the main thread, unlike the postValue-based
        // methods.
        componentInput.value = Event(Pair(componentId, uuid))
    }

    fun postSecondaryPendingAction(pendingAction: PendingAction) {
        secondaryActionInput.postValue(pendingAction)
    }

    fun postQueuedAction(pendingAction: PendingAction) {
        actionInput.postValue(pendingAction)
    }

    /**
     * A null path, from an intent without data, is passed to getDeeplinkMetaData unchanged.
     */
    suspend fun handleDeepLinkIntent(intent: Intent) {
        val path = intent.data?.path
        val (type, id) = deeplinks.getDeeplinkMetaData(path)
        val info = DeepLinkInfo(id, type, intent.data?.toString())
        deeplinkIntentInput.emit(info to intent)
    }

    fun setAppEntrySource(cnaEntrySource: CnaEntrySource) {
        // launchType is set at once for consumeLaunchType, while the state update runs in
        // viewModelScope. Setting the same source twice emits nothing new, because
        // MutableStateFlow drops equal values.
        launchType = cnaEntrySource.launchType
        viewModelScope.launch {
            entrySourceState.update { cnaEntrySource }
        }
    }

    fun setPageType(deepLinkInfo: DeepLinkInfo?) {
        pageInput.value = (deepLinkInfo)
    }

    fun setIsSecuredPage(isSecured: Boolean) {
        // As a StateFlow, repeated calls with the same flag produce no new event.
        viewModelScope.launch {
            securedPageState.update { isSecured }
        }
    }

    /**
     * Whether My Feed may still hold content the reader has not opened: true until the reader opens
     * My Feed (saveMyFeedClicked(true)).
     */
    fun hasNewMyFeedContent(): Boolean = !isMyFeedClicked

    fun saveMyFeedClicked(isClicked:Boolean){
        // apply writes asynchronously, but isMyFeedClicked reads the new value right away from the
        // in-memory preferences.
        preferences.edit().putBoolean(MY_FEED_CLICKED,isClicked).apply()
    }

    fun postAction20() = postQueuedAction(PendingAction(20))

    fun postAction17() = postQueuedAction(PendingAction(17))

    fun postAction5() = postQueuedAction(PendingAction(5))

    fun postAction6() = postQueuedAction(PendingAction(6))

    fun postAction7() = postQueuedAction(PendingAction(7))

    fun setPreviousPageType(previousPageType: MixPanelKeys.PageType) {
        this.previousPageType = previousPageType.type
    }

    fun setReleaseDate(date: Long){
        preferences.edit().putLong(PREF_KEY_RELEASE,date).apply()
    }

    fun setTriggerAction(triggerAction: MixPanelKeys.TriggerAction, contentSection: String = "") {
        // A blank section falls back to the enum's value. For example, contentSection "  " gives
        // triggerAction.triggerAction, while "Top Stories" is stored as given.
        this.triggerAction = if (contentSection.isBlank()) {
            triggerAction.triggerAction
        } else {
            contentSection
        }
    }

    /**
     * Only notifies observers. Use saveMyFeedClicked to persist the flag.
     */
    fun postMyFeedClicked(isClicked:Boolean){
        myFeedClickedInput.postValue(isClicked)
    }

    fun postRefresh() {
        refreshInput.value = Event(Unit)
    }

    /**
     * Read-once: the second call returns "" until setAppEntrySource runs again.
     */
    fun consumeLaunchType(): String {
        val type = launchType
        launchType = ""
        return type
    }

    companion object {
        const val MY_FEED_CLICKED = "my_feed_clicked"
        private const val PREF_KEY_RELEASE = "pref_release_date"
    }

    init {
        // Runs after all property initializers above. None of them read these two fields during
        // construction.
        this.deeplinks = deeplinkRepository
        this.preferences = sharePref
    }
}
