package com.zennoren.ui.main.tab.home.section_landing

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import com.zennoren.content.model.BrandedSectionInfiniteComponent
import com.zennoren.content.model.Component
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import com.zennoren.di.App
import com.zennoren.model.Event
import com.zennoren.model.Status
import com.zennoren.settings.model.TextSize
import com.zennoren.settings.model.VideoAutoPlay
import com.zennoren.ui.main.tab.LandingViewModel
import com.zennoren.util.isSdkConfigEnabled
import com.google.gson.Gson
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import app.settings2.TextSizeSettings
import app.settings2.VideoAutoPlaySettings

open class SectionLandingViewModel(
    landingRepository: LandingRepository,
    videoAutoPlayRepository: VideoAutoPlaySettings,
    @App private val preferences: SharedPreferences,
    @App open val gson: Gson,
    textSizeRepository: TextSizeSettings,
    private val sdkConfigRepository: SDKConfigRepository
) : LandingViewModel(landingRepository) {

    /**
     * replay = 1 keeps the latest id, so collectors that start later, and landingId(), still
     * receive it.
     */
    private val landingIds = MutableSharedFlow<String>(replay = 1)
    private val infiniteComponents = MutableSharedFlow<BrandedSectionInfiniteComponent>()
    /**
     * flatMapLatest cancels a fetch still running when a new id arrives. Lazily starts on the
     * first observer and keeps sharing until viewModelScope ends.
     */
    private val status: LiveData<Status> = landingIds.flatMapLatest {
        flow {
            emit(Status.LOADING)
            landingRepository.fetchComponents(it)
            emit(Status.SUCCESS)
        }.catch {
            // error is assigned by the time this runs, because the flow body only executes once
            // collected.
            error.postValue(it)
            emit(Status.ERROR)
        }
    }.shareIn(viewModelScope, SharingStarted.Lazily).asLiveData()

    private val error = MutableLiveData<Throwable>()
    /** Pages of the branded infinite list asked for so far. */
    private var offset = 0
    private val errorEvent: LiveData<Event<Throwable>> = error.map { Event(it) }
    private val loadInfiniteStatus: LiveData<Status> = infiniteComponents.flatMapLatest {
        flow {
            emit(Status.LOADING)
            offset = offset.inc()
            // offset is incremented before use, so with componentSize 10 and offset 0 the first
            // call passes 11.
            landingRepository.loadInfiniteList(it.component, offset + it.componentSize, it.viewMode)
            emit(Status.SUCCESS)
        }.catch { emit(Status.ERROR) }
    }.asLiveData()

    /**
     * combine emits only after all three flows have emitted once. distinctUntilChanged skips
     * repeated equal lists.
     */
    private val components: LiveData<Triple<List<Component>, VideoAutoPlay, TextSize>> =
        landingIds.flatMapLatest { landingRepository.getComponents(it) }.distinctUntilChanged()
            .combine(videoAutoPlayRepository.videoAutoPlayFlow) { components, videoAutoPlay ->
                Pair(components, videoAutoPlay)
            }
            .combine(textSizeRepository.textSizeFlow) { (components, videoAutoPlay), textSize ->
                Triple(components, videoAutoPlay, textSize)
            }.asLiveData()

    fun getStatus(): LiveData<Status> {
        return this.status
    }

    fun fetchData(landingId: String) {
        reset()

        viewModelScope.launch {
            landingIds.emit(landingId)
        }
    }

    override suspend fun landingId(): String {
        // This suspends until an id has been emitted, then returns the latest one from the replay
        // cache.
        return landingIds.first()
    }

    override suspend fun fetchComponent(scrolledCode: String): Component? {
        // Returns null before components load or when no id matches.
        return components.value?.first?.find { it.originalId == scrolledCode }
    }

    fun getErrorEvent() = errorEvent

    fun getComponents() = components

    fun getInfiniteStatus() = loadInfiniteStatus

    fun loadInfiniteStory(component: BrandedSectionInfiniteComponent) {
        viewModelScope.launch {
            // This drops requests while a load is LOADING. The value stays null until the LiveData
            // has an observer, so unobserved requests pass.
            if (loadInfiniteStatus.value != Status.LOADING) {
                infiniteComponents.emit(component)
            }
        }
    }

    /** Loads the landing asked for last again; nothing happens before a first fetchData. */
    fun refresh() {
        viewModelScope.launch {
            landingIds.replayCache.lastOrNull()?.let { landingIds.emit(it) }
        }
    }

    /** Hero players by adapter position: whether each was last playing. */
    private val heroPlaying = HashMap<Int, Boolean>()
    private var userPaused = false

    fun setHeroPlaying(position: Int, isPlaying: Boolean) {
        heroPlaying[position] = isPlaying
    }

    fun setUserPaused(paused: Boolean) {
        userPaused = paused
    }

    /** A hero plays unless it was stopped; one never started plays unless the reader paused a hero. */
    fun shouldPlayHero(position: Int): Boolean = heroPlaying[position] ?: !userPaused

    fun isLiveEventDockingEnabled() =
        preferences.isSdkConfigEnabled(SDKConfigType.LIVE_EVENT_DOCKING, gson)

    /**
     * Whether the reader is a VIP, whose micro-site links to this app's own pages open in the browser
     * (SectionLandingFragment.loadMicroSite). Nothing in this version marks a reader as VIP, so such links
     * open as in-app web views.
     */
    fun isVip(): Boolean = false

    /**
     * Whether this section keeps its hero videos from playing by themselves, whatever the reader's
     * autoplay setting (SectionLandingFragment.buildHeroItems, HomeTopStoriesFragment's hero row).
     * Neither the landing nor the SDK config of this version restricts autoplay, so the reader's
     * setting decides.
     */
    fun isAutoPlayRestricted(): Boolean = false

    val isWebViewRenderModeEnabled: Boolean
        get() = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.WEBVIEW_RENDER_MODE)
}
