/*
 * The view model drives a media player for podcasts and radio. It turns calls into one-off
 * PlaybackEvent commands on LiveData, and publishes playback state, playback info, audio details,
 * speed, chapter markers and the current radio programme through replaying flows. Each reported
 * playback state decides whether a coroutine ticks the seek bar position every second or shows one
 * fixed position. A state and info pair can be stored with setPendingPlayback and replayed later
 * through the normal update paths. Radio playback starts in setComponentIdAndPlay, which loads the
 * schedule and picks a programme before playRadio. Podcast playback also fetches chapter markers.
 */
package com.zennoren.ui

import android.annotation.SuppressLint
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.playback.PlaybackInfoHolder
import analytics2.FeatureDrivenActionEvent
import app.util.isNotNullOrEmpty
import app.util.toOffsetDateTimeSg
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.AnalyticsRepository
import com.zennoren.content.db.dao.ComponentDao
import com.zennoren.content.mapper.toRadioSchedule
import com.zennoren.content.model.ProgramDetails
import com.zennoren.content.model.RadioProgramme
import com.zennoren.content.model.RadioSchedule
import com.zennoren.content.network.response.AudioInfoDetails
import com.zennoren.content.network.response.ChapterMarkerResponse
import com.zennoren.content.repository.ChapterMarkerRepository
import com.zennoren.model.Event
import com.zennoren.model.MediaPlaybackInfo
import com.zennoren.model.PlaybackInfoPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.threeten.bp.Instant

class MediaPlaybackViewModel(
    private val componentDao: ComponentDao,
    private val mediaPlaybackProvider: PlaybackInfoHolder,
    private val chapterMarkerRepository: ChapterMarkerRepository,
    private val analyticsRepository: AnalyticsRepository,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {
    /**
     * Each assignment replaces the previous command, and map wraps every new value in a fresh
     * Event before events observers see it.
     */
    private val playbackEvents = MutableLiveData<PlaybackEvent>()

    /**
     * Play carries the id built by PlaybackInfoHolder and, as audioArg, the podcast or radio info
     * object it was built from; the other cases carry no data.
     */
    sealed class PlaybackEvent {
        object Idle : PlaybackEvent()
        class Play(
            val playbackId: String,
            val audioArg: Any,
        ) : PlaybackEvent()

        object Pause : PlaybackEvent()
        object Hide : PlaybackEvent()
        object Reset : PlaybackEvent()
    }

    val events: LiveData<Event<PlaybackEvent>> = playbackEvents.map(::Event)

    private var playbackId: String? = null
    /**
     * Set to Success by playPodcast and to Empty by playRadio; hidePlayer and playbackInfoHidden
     * put it back to Failure.
     */
    private var playbackType: UiState = UiState.Failure

    /**
     * replay = 1 lets a collector that subscribes late still receive the latest programme or audio
     * details.
     */
    private val _radioProgramme = MutableSharedFlow<RadioProgramme?>(replay = 1)
    val radioProgrammeFlow: SharedFlow<RadioProgramme?> = _radioProgramme.asSharedFlow()
    private val _audioInfo = MutableSharedFlow<AudioInfoDetails?>(replay = 1)
    val audioInfoFlow: SharedFlow<AudioInfoDetails?> = _audioInfo.asSharedFlow()

    private val _speed = MutableSharedFlow<Float>(replay = 1)
    val speedFlow: SharedFlow<Float> = _speed.asSharedFlow()

    val speedOptions = listOf("2x", "1.75x", "1.5x", "1.25x", "1x", "0.75x")
    /**
     * Index 4 points at "1x" in speedOptions; playPodcast resets it to 4 for every new podcast.
     */
    var speedIndex = 4
        private set
    private var speedLabel = "1x"
    private var playbackSpeed = 1f
    private var playSource = PodcastPlaySource.PILL

    private val _chapterMarkers = MutableStateFlow<List<ChapterMarkerResponse.Chapter>>(emptyList())
    val chapterMarkers: StateFlow<List<ChapterMarkerResponse.Chapter>> = _chapterMarkers.asStateFlow()

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    /**
     * Filled by setComponentIdAndPlay or setPendingPlayback, and returned by getTid and used by
     * playRadio as the playback id.
     */
    private var componentId: String = ""
    private var tid: String = ""
    private var lastTid: String = ""
    private var uuid: String = ""

    private val _playbackState = MutableSharedFlow<PlaybackStateCompat>(replay = 1)
    /**
     * asLiveData collects only while the LiveData has an active observer, so startSeekBarUpdate
     * sees a null value until something observes it.
     */
    val playbackStateLive: LiveData<PlaybackStateCompat?> = _playbackState.asLiveData()

    /**
     * resetPendingPlayingData emits Empty and then clears the replay cache, so later subscribers
     * get nothing replayed.
     */
    private val _playbackInfoPayload = MutableSharedFlow<PlaybackInfoPayload?>(replay = 1)
    val playbackInfoLive: LiveData<PlaybackInfoPayload?> = _playbackInfoPayload.asLiveData()

    private val _seekBarProgress = MutableLiveData<Int>()
    val seekBarProgressLive: LiveData<Int> = _seekBarProgress

    private val _seekBarPosition = MutableSharedFlow<Long?>(replay = 1)
    private val seekBarPositionFlow = _seekBarPosition.asSharedFlow()

    /**
     * Holds the single seek bar ticking coroutine; starting a new one cancels the old one, so at
     * most one runs.
     */
    private var seekBarJob: Job? = null
    private val seekBarDelay = 200L
    /**
     * The first tick comes 200 ms after starting, then one tick every 1000 ms.
     */
    private val seekBarInterval = 1000L

    /**
     * Holds the latest state and info pair until restorePendingPlayback replays it or it is
     * cleared; a new call overwrites the old pair.
     */
    private var pendingPlayback: Pair<PlaybackStateCompat, MediaPlaybackInfo?>? = null

    /**
     * startRadioTicker checks this flag on each pass, so turning it off ends the ticker within one
     * 10 s wait.
     */
    private val isRadioTickerEnable = MutableStateFlow(false)

    fun getTid(): String = componentId

    fun getcurrentTid(): String = tid

    fun getLastTid(): String = lastTid

    val playbackState: SharedFlow<PlaybackStateCompat>
        get() = _playbackState

    val playbackInfoPayloadFlow: SharedFlow<PlaybackInfoPayload?>
        get() = _playbackInfoPayload

    val seekBarFlow: SharedFlow<Long?>
        get() = seekBarPositionFlow

    val playSourceName: String
        get() = playSource.value

    // Seconds elapsed since midnight UTC
    private val secondOfDay: Long
        get() = Instant.now().epochSecond.rem(86400)

    fun getUuid(): String = uuid

    fun showLoading() {
        _loading.value = true
    }

    fun hideLoading() {
        _loading.value = false
    }

    fun getPlaybackId(): String? = playbackId

    fun getPlaybackType() = playbackType

    fun cancelSeekBarUpdate() {
        seekBarJob?.cancel()
        seekBarJob = null
    }

    fun emitIdle() {
        playbackEvents.value = PlaybackEvent.Idle
    }

    fun emitReset() {
        playbackEvents.value = PlaybackEvent.Reset
    }

    fun pausePlayback() {
        playbackEvents.value = PlaybackEvent.Pause
    }

    fun getSpeedLabel(): String {
        return speedLabel
    }

    fun clearPendingPlayback() {
        pendingPlayback = null
    }

    fun hidePlayer() {
        playbackType = UiState.Failure
        playbackEvents.value = PlaybackEvent.Hide
        _loading.value =false
    }

    fun disableRadioTicker() {
        isRadioTickerEnable.value =false
    }

    fun enableRadioTicker() {
        isRadioTickerEnable.value = true
    }

    fun setPlaybackType(type: UiState) {
        playbackType = type
    }

    fun setPlaybackId(tid: String?) {
        playbackId = tid
    }

    fun setLastTid(tid: String) {
        lastTid = tid
    }

    /**
     * index must be in 0..5, or speedOptions[index] throws. For example, index 5 gives "0.75x",
     * which is parsed to 0.75f and emitted.
     */
    fun setPlaybackSpeedIndex(index: Int) {
        speedIndex = index
        val value = speedOptions[index]
            .replace("x", "")
            .trim()
            .toFloat()
        viewModelScope.launch {
            _speed.emit(value)
        }
    }

    /**
     * Only a non-null radioComponentId replaces componentId; otherwise the earlier id stays.
     */
    fun setPendingPlayback(playbackStateCompat: PlaybackStateCompat, mediaPlaybackInfo: MediaPlaybackInfo?) {
        if (mediaPlaybackInfo != null) {
            mediaPlaybackInfo.radioComponentId?.let {
                componentId = it
            }
        }
        pendingPlayback = Pair(playbackStateCompat, mediaPlaybackInfo)
    }

    /**
     * Goes through onPlaybackStateChanged so the seek bar setup runs too. When the stored info is
     * null, only the state is replayed. The pending pair is cleared even if none was stored.
     */
    fun restorePendingPlayback() {
        pendingPlayback?.let {
            onPlaybackStateChanged(it.first)
            val info = it.second
            if (info != null) {
                updatePlaybackInfo(info)
            }
        }
        pendingPlayback = null
    }

    fun resetPendingPlayingData() {
        pendingPlayback = null
        viewModelScope.launch {
            _playbackInfoPayload.emit(PlaybackInfoPayload.Empty)
            _playbackInfoPayload.resetReplayCache()
        }
    }

    /**
     * The state is emitted before the seek bar decision, and both run in one coroutine on
     * viewModelScope.
     */
    fun onPlaybackStateChanged(state: PlaybackStateCompat) {
        viewModelScope.launch {
            _playbackState.emit(state)
            setupSeekBarUpdateIfNeed(state)
        }
    }

    /**
     * A position of -1, which is PLAYBACK_POSITION_UNKNOWN, is ignored. Any state other than
     * playing stops ticking and publishes the stored position once. Direct callers must be on the
     * main thread, because LiveData value is set here.
     */
    @SuppressLint("RestrictedApi")
    fun setupSeekBarUpdateIfNeed(playbackState: PlaybackStateCompat?) {
        if (playbackState == null || playbackState.position == -1L) return
        when (playbackState.state) {
            PlaybackStateCompat.STATE_PLAYING -> startSeekBarUpdate()
            else -> {
                cancelSeekBarUpdate()
                _seekBarProgress.value = playbackState.position.toInt()
                viewModelScope.launch { _seekBarPosition.emit(playbackState.position) }
            }
        }
    }

    fun startSeekBarUpdate() {
        seekBarJob?.cancel()
        seekBarJob = viewModelScope.launch {
            delay(seekBarDelay)
            while (isActive) {
                // The LiveData value is null when the LiveData has no observer, and then the tick
                // publishes nothing.
                val state = playbackStateLive.value
                if (state != null) {
                    var position = state.position

                    if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                        // While playing, the last reported position is advanced by the wall time
                        // since that report at the chosen speed. For example, position 30000 ms
                        // reported 1500 ms ago gives 31500 at 1x and 33000 at 2x. Paused or
                        // buffering states show the stored position unchanged.
                        position += ((SystemClock.elapsedRealtime() - state.lastPositionUpdateTime) *
                            (_speed.replayCache.lastOrNull() ?: 1f)).toLong()
                    }
                    _seekBarProgress.value = position.toInt()
                    _seekBarPosition.emit(position)
                }

                delay(seekBarInterval)
            }
        }
    }

    /**
     * Emits seconds since midnight UTC every 10 s. For example, epoch second 90061 gives 3661. The
     * loop runs in its own scope on Dispatchers.Default, not in viewModelScope. The flag must be
     * enabled before collecting, or the loop ends at once and the flow completes empty. When the
     * collector cancels, awaitClose turns the flag off and cancels the loop.
     */
    fun startRadioTicker(): Flow<Long> = callbackFlow {
        val scope = CoroutineScope(Dispatchers.Default + Job())

        val job = scope.launch {
            while (isActive && isRadioTickerEnable.value) {
                trySend(secondOfDay)
                delay(10 * 1000)
            }
            close()
        }

        awaitClose {
            isRadioTickerEnable.value =false
            job.cancel()
        }
    }


    fun updatePlaybackInfo(playbackInfo: MediaPlaybackInfo) {
        viewModelScope.launch { _playbackInfoPayload.emit(PlaybackInfoPayload.Data(playbackInfo)) }
    }

    /**
     * Copies the podcast's id, url and uuid into its audio info before emitting; when
     * audioInfoDetails is null, null is emitted. The Play event uses the id returned by
     * buildPodcastInfo, while playbackId stores podcast.id.
     */
    fun playPodcast(
        podcast: ProgramDetails,
        source: PodcastPlaySource = PodcastPlaySource.PILL,
    ) {
        playSource = source
        speedIndex = 4
        viewModelScope.launch {
            val audioDetail = podcast.audioInfoDetails
            val updatedAudioInfo = audioDetail?.audioInfo?.copy(
                id = podcast.id,
                episodeShareUrl = podcast.url,
                episodeUUID = podcast.uuid
            )

            val updatedAudioDetail = audioDetail?.copy(
                audioInfo = updatedAudioInfo
            )

            _audioInfo.emit(updatedAudioDetail)
        }
        viewModelScope.launch {
            _speed.emit(playbackSpeed)
        }
        playbackType = UiState.Success
        playbackId = podcast.id
        val podcastPlaybackId = mediaPlaybackProvider.buildPodcastInfo(podcast)
        playbackEvents.value = PlaybackEvent.Play(podcastPlaybackId, podcast)
        viewModelScope.launch {
            // With a null or empty marker id, the chapter list is reset to empty instead of
            // keeping the previous podcast's chapters.
            val chapterMarkerId = podcast.audioInfoDetails?.audioInfo?.chapterMarkers

            val chapterDeferred = if (chapterMarkerId != null && chapterMarkerId.isNotNullOrEmpty()
            ) {
                async {
                    chapterMarkerRepository.fetchChapterMarkers(chapterMarkerId)?.chapters.orEmpty()
                }
            } else null

            _chapterMarkers.value = chapterDeferred?.await().orEmpty()

        }

    }


    /**
     * playbackId is the component id, not the on-air tid; the Play event uses the id from
     * loadRadioInfo.
     */
    fun  playRadio() {
        playbackType = UiState.Empty
        playbackId = getTid()
        val info = mediaPlaybackProvider.loadRadioInfo(getTid())
        playbackEvents.value = PlaybackEvent.Play(info.playbackId, info)
    }


    fun setComponentIdAndPlay(componentId: String, uuid: String = "NA") {
        // Captured before launching, so the on-air and upcoming lookups use the time of the call.
        val now = Instant.now()
        viewModelScope.launch {
            this@MediaPlaybackViewModel.componentId = componentId
            this@MediaPlaybackViewModel.uuid = uuid

            val schedule =
                componentDao
                    .getComponentWithRadioScheduleSingleValue(componentId)
                    ?.radioScheduleEntity
                    ?.toRadioSchedule()

            mediaPlaybackProvider.setSchedule(schedule)

            // When there is no schedule or no programme on air, toString on the null tid stores
            // the text "null".
            val onAirTid =
                schedule?.getOnAirProgramme(now)?.tid.toString()
            tid = onAirTid

            // The upcoming programme is preferred; findProgrammeAt is used only when there is
            // none.
            val nextProgramme = schedule?.getUpcomingProgramme(now)
            if (nextProgramme != null) {
                _radioProgramme.emit(nextProgramme)
            } else {
                val fallbackProgramme = findProgrammeAt(schedule, now)
                _radioProgramme.emit(fallbackProgramme)
            }

            playRadio()
        }
    }

    /**
     * Matches the weekday by name, ignoring case, using the day from toOffsetDateTimeSg. It
     * returns the programme with the smallest startTime, compared as strings, with null treated as
     * empty. For example, "06:00" is chosen before "14:30".
     */
    private fun findProgrammeAt(schedule: RadioSchedule?, atTime: Instant): RadioProgramme? {
        val dayOfWeek = atTime.toOffsetDateTimeSg().dayOfWeek
        return schedule
            ?.weekdays
            ?.find { it.day.equals(dayOfWeek.name, ignoreCase = true) }
            ?.programList
            ?.sortedWith(StartTimeComparator())
            ?.minByOrNull { it.startTime.orEmpty() }
    }

    /**
     * The context value joins the uuid (empty when null) and the chapter id, so uuid "abc" with
     * chapter 3 gives "abc_3".
     */
    fun trackChapterClick(uuid: String?, chapterId: Int, chapterTitle: String?) {
        analyticsManager.trackAction(
            FeatureDrivenActionEvent(
                actionNameKey = "podcast_chapter_click",
                site = "cna",
                dynamicContextValues = mapOf(
                    "mcs.sdk4.customchaptertitle" to "${(uuid.orEmpty())}_$chapterId"
                )
            )
        )
    }

    fun playbackInfoHidden() {
        playbackType = UiState.Failure
    }

    /**
     * compareValues orders a null startTime before any non-null one.
     */
    private class StartTimeComparator : Comparator<RadioProgramme> {
        override fun compare(p1: RadioProgramme, p2: RadioProgramme) = compareValues(p1.startTime, p2.startTime)
    }
}
