/*
 * Drives a visual-stories screen by loading stories, inserting ads built here, and publishing the
 * story list, the current frame index and per-frame progress as replaying shared flows. A
 * main-looper Handler runs progressRunnable every 60 ms. Each run adds one point to the current
 * frame, so a frame needs 100 runs, at least 6 seconds, before advanceToNextFrame moves on. Frame
 * index values -1 and -2 are signals, not positions. setFrames must run before the timer or
 * navigateFrame can act, because frameProgress is sized from the frames. Frame-view analytics are
 * delayed one second and replaced on each new call, so only the last frame reached in quick
 * succession is tracked.
 */
package com.zennoren.ui.visual_stories

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import sg.valnedor.domain.model.events.PageEvent
import util.newCorrelator
import analytics2.FeatureDrivenActionEvent
import com.zennoren.analytics.AnalyticsManager
import com.zennoren.analytics.AnalyticsRepository
import com.zennoren.analytics.domain.ActionEventsJsonKeys
import com.zennoren.analytics.domain.MixPanelKeys
import com.zennoren.analytics.domain.toLanvoBexEvent
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Story
import com.zennoren.content.model.LanvoBex
import com.zennoren.content.repository.LandingRepository
import com.zennoren.content.repository.SDKConfigRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import lanvobex.LanvoBexItem2 as LanvoBexItem

class VisualStoriesViewModel(
    val landingRepository: LandingRepository,
    private val analyticsManager: AnalyticsManager,
    private val analyticsRepository: AnalyticsRepository,
    private val sdkConfigRepository: SDKConfigRepository,
) : ViewModel() {
    /**
     * Stops a second initCache from starting while one is running. It is cleared in finally, so a
     * failed load still allows a later retry.
     */
    private var cacheLoading = false
    private var analyticsJob: Job? = null
    /**
     * Read at the start of every tick. A paused tick returns without reposting itself, which ends
     * the timer chain.
     */
    private var paused: Boolean = false
    var storyPosition = 0


    companion object

    /**
     * One StoryList is changed in place and emitted again after each load. A SharedFlow does not
     * drop equal values, so collectors see every re-emission even though it is the same object.
     */
    private val cache = StoryList()
    private val mutableCacheFlow = MutableSharedFlow<StoryList>(replay = 1)
    val cacheFlow = mutableCacheFlow.asSharedFlow()

    /**
     * The current frame is read back from replayCache. -1 means the last frame finished and -2
     * means a step back from the first frame.
     */
    private val mutableFrameIndex = MutableSharedFlow<Int>(replay = 1)
    val frameIndex = mutableFrameIndex.asSharedFlow()

    private val mutableProgress = MutableSharedFlow<List<Int>>(replay = 1)
    val progress = mutableProgress.asSharedFlow()

    private val mainHandler by lazy(LazyThreadSafetyMode.NONE) {
        Handler(Looper.getMainLooper())
    }

    /**
     * Holds one value from 0 to 100 per frame. It is replaced, not resized, by setFrames and
     * reset.
     */
    private var frameProgress = mutableListOf<Int>()
    private var frames: List<LanvoBexItem> = emptyList()

    private val progressRunnable = object : Runnable {
        override fun run() {
            if (paused) return
            // Returns when no index has been emitted, when a signal value is negative, or when
            // frameProgress was emptied by reset.
            val index = mutableFrameIndex.replayCache.lastOrNull()
            if (index == null || index < 0 || index >= frameProgress.size) return
            // For example, a value of 99 becomes 100 here and takes the advance branch below
            // instead of reposting.
            frameProgress[index]++
            mutableProgress.tryEmit(frameProgress.toList())
            if (frameProgress[index] >= 100) {
                advanceToNextFrame()
            } else {
                // Reposting itself is the only way the timer continues between frames.
                mainHandler.postDelayed(this, 60)
            }
        }
    }

    var autoplayEnabled = true

    private var direction: AdvanceMode = AdvanceMode.Automatic

    /**
     * A null list is ignored and the previous frames stay. With autoAdvance false, the posted tick
     * finds paused set and stops until resume().
     */
    fun setFrames(newFrames: List<LanvoBexItem>?, autoAdvance: Boolean) {
        if (newFrames == null) return
        frames = newFrames
        frameProgress = MutableList(frames.size) { 0 }
        mutableFrameIndex.tryEmit(0)
        mutableProgress.tryEmit(frameProgress.toList())
        paused = !autoAdvance
        restartFrameTimer()
    }

    private val mutableEmptyState = MutableSharedFlow<Boolean>(replay = 1)
    val emptyState = mutableEmptyState.asSharedFlow()

    /**
     * Cycles 1 to 5, giving adUnit2 values native1 to native5.
     */
    private var adCounter = 1
    /**
     * Keeps every created ad so releaseAds can destroy its view.
     */
    private val ads = ArrayList<Advertisement>()
    private var sessionId = newCorrelator()
    private var device = "mobile_android"

    private fun createAd(): Advertisement {
        val ad = Advertisement(
            null,
            null,
            adUnit1 = "cna_android",
            adUnit2 = "native$adCounter",
            adUnit3 = "stories",
            adUnit4 = "landingpage",
            adUnit5 = "na",
            device = device,
            networkCode = "4654",
            sizes = listOf(listOf(300.0, 250.0)),
            customParam = HashMap(),
            correlator = sessionId,
            collapseAd = false,
            isLoaded = true
        )
        // The fifth ad still uses the current sessionId. The next group of five then gets a new
        // correlator.
        if (adCounter == 5) sessionId = newCorrelator()
        adCounter = if (adCounter < 5) adCounter + 1 else 1
        ads.add(ad)
        return ad
    }



    /**
     * Falls back to 2 when the config value is missing or not an integer.
     */
    fun getAdFrequency(): Int {
        val value = sdkConfigRepository.getSDKConfigValue(SDKConfigType.VISUAL_STORY_ADS_FREQUENCY)
        return value?.toIntOrNull() ?: 2
    }

    fun initCache(componentId: String, nids: List<String>) {
        if (cacheLoading) return
        cacheLoading = true

        viewModelScope.launch {
            try {
                val stories = landingRepository.getStoriesWithVisualStories(nids)

                // An empty repository result shows the empty state without touching the cache.
                if(stories.isEmpty()){
                    mutableEmptyState.tryEmit(true)
                    return@launch
                }

                val adsEnabled = areAdsEnabled()
                val adFrequency = getAdFrequency()
                cache.addFilteredStories(
                    storiesList = stories,
                    includeNids = nids,
                    ads = adsEnabled,
                    adConst = adFrequency,
                    getRandomAd = { createAd() }
                )
                // Filtering by nids can leave the cache empty even when the repository returned
                // stories.
                if (cache.isEmpty()) {
                    mutableEmptyState.tryEmit(true)
                } else {
                    mutableCacheFlow.tryEmit(cache)
                }
            } finally {
                cacheLoading = false
            }
        }
    }

    /**
     * Ads appear only when both the Google ads flag and the story ads flag are enabled.
     */
    fun areAdsEnabled(): Boolean {
        val googleAdsEnabled = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.GOOGLEADS)
        val storyAdsEnabled = sdkConfigRepository.isSDKConfigEnabled(SDKConfigType.VISUAL_STORY_ADS)
        return googleAdsEnabled && storyAdsEnabled
    }

    /**
     * Unlike initCache, this has no in-progress flag, and an empty or null page changes nothing.
     */
    fun loadMoreStories(nid: String?, section: String?, componentId: String, cursor: String?) {
        viewModelScope.launch {
            val response = landingRepository.loadMoreVisualStories(
                vuid = nid,
                topics = section,
                storyCategoryCode = componentId,
                uid = cursor,
            )
            val stories = response.data
            if (stories.isNullOrEmpty()) {
                return@launch
            }
            val adsEnabled = areAdsEnabled()
            val adFrequency = getAdFrequency()
            // The count is taken before appending and passed as totalStories for the new batch.
            val currentCount = cache.countStories()
            cache.addStories(
                storiesList = stories,
                ads = adsEnabled,
                adConst = adFrequency,
                totalStories = currentCount,
                getRandomAd = { createAd() }
            )
            mutableCacheFlow.tryEmit(cache)
        }
    }

    /**
     * On a timer finish, marks the current frame full and sets direction to Automatic, so the next
     * onFrameSwiped reports a story scroll. It then moves to the next index and restarts the
     * timer. For example, with 3 frames, index 1 goes to 2, and index 2 emits -1 with no timer
     * restart.
     */
    fun advanceToNextFrame() {
        mutableFrameIndex.replayCache.lastOrNull()?.let { currentIndex ->
            if (currentIndex < frames.size - 1) {
                frameProgress[currentIndex] = 100
                mutableProgress.tryEmit(frameProgress.toList())
                direction = AdvanceMode.Automatic
                val nextIndex = currentIndex + 1
                mutableFrameIndex.tryEmit(nextIndex)
                restartFrameTimer()
            } else {
                // -1 signals that the last frame has finished
                mutableFrameIndex.tryEmit(-1)
            }
        }
    }

    /**
     * Removing the pending tick stops progress at its current value, and resume continues from
     * that value.
     */
    fun pause() {
        paused = true
        mainHandler.removeCallbacks(progressRunnable)

    }

    // pageDirection: -1 forward, -2 backward
    private fun processCurrentLanvoBexFrameForAnalytics(
        mediaId: String,
        mediaTitle: String?,
        isStoryScroll: Boolean,
        pageDirection: Int
    ) {
        // Cancels the previous delayed event, so swipes less than one second apart track only the
        // latest frame.
        analyticsJob?.cancel()
        analyticsJob = viewModelScope.launch {
            delay(1000)
            // Automatic moves are tracked as a plain photo view with no direction.
            if (isStoryScroll) {
                trackFrameView(mediaId, mediaTitle, false, "")
            } else {
                val directionValue = when (pageDirection) {
                    -1 -> "right"
                    -2 -> "left"
                    else -> ""
                }
                trackFrameView(mediaId, mediaTitle, true, directionValue)
            }
        }

    }

    /**
     * Tracks the story page, then schedules a view of its first frame. Passing true and -3 always
     * tracks that frame as a scroll, whatever the page direction.
     */
    fun onStoryPageChanged(
        story: Story?,
        isStoryScroll: Boolean,
        pageDirection: Int
    ) {
        if (story == null) return
        if (isStoryScroll) {
            trackStoryPage(
                story,
                false,
                PageEvent.LanvoBexButtonClicked.NO_CLICKED
            )
        } else {
            val clickedButton = when (pageDirection) {
                -1 -> PageEvent.LanvoBexButtonClicked.RIGHT
                -2 -> PageEvent.LanvoBexButtonClicked.LEFT
                else -> PageEvent.LanvoBexButtonClicked.NO_CLICKED
            }
            trackStoryPage(
                story,
                true,
                clickedButton
            )
        }

        // Only the first frame is reported. Later frames are reported through onFrameSwiped.
        val currentFrame: LanvoBex? = story.visualStories?.firstOrNull()
        currentFrame?.frameId?.let { frameId ->
            processCurrentLanvoBexFrameForAnalytics(
                frameId,
                currentFrame.title,
                true,
                -3
            )
        }
    }

    /**
     * Destroys and drops every ad view made so far. Ads created later are collected again.
     */
    fun releaseAds() {
        ads.forEach { ad ->
            ad.adView?.destroy()
            ad.adView = null
        }
        ads.clear()
    }

    /**
     * Changes only the index, not the progress values or the timer.
     */
    fun resetFrameIndex() {
      mutableFrameIndex.tryEmit(0)
    }

    fun resume() {
        paused = false
        // Removing before posting keeps only one tick chain alive. Two chains would double the
        // progress speed.
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.postDelayed(progressRunnable, 60)
    }

    var clickSource: MixPanelKeys.VisualStoriesClickSource? = null
        private set

    /**
     * Share wins over thumbnail, and anything else counts as the read button.
     */
    fun updateClickSource(thumbnailClicked: Boolean, isShare: Boolean) {
        clickSource =
            if (isShare) MixPanelKeys.VisualStoriesClickSource.SHARE
            else if (thumbnailClicked) MixPanelKeys.VisualStoriesClickSource.THUMBNAIL
            else MixPanelKeys.VisualStoriesClickSource.READ_BUTTON
    }

    fun setDevice(device: String) {
        this.device = device
    }

    /**
     * Uses the same remove-then-post pattern but leaves paused as it is.
     */
    fun restartFrameTimer() {
        mainHandler.removeCallbacks(progressRunnable)
        mainHandler.postDelayed(progressRunnable, 60)
    }


    /**
     * The emptied frameProgress makes any tick still posted return at its range check.
     */
    fun reset() {
        paused = true
        frames = emptyList()
        frameProgress = mutableListOf()
        mainHandler.removeCallbacks(progressRunnable)
    }

    /**
     * The stored direction tells whether the last move came from the timer or from navigateFrame.
     * Equal positions track nothing.
     */
    fun onFrameSwiped(
            previousPosition: Int,
            position: Int,
            visualStories: List<LanvoBex>?
        ) {
            if (visualStories.isNullOrEmpty()) return

            visualStories.getOrNull(position)?.let { lanvoBex ->
                val mediaId = lanvoBex.frameId ?: return
                val frameTitle = lanvoBex.title
                val isStoryScroll = when (direction) {
                    AdvanceMode.Automatic -> true
                    AdvanceMode.User -> false
                }
                if (position > previousPosition) {
                    processCurrentLanvoBexFrameForAnalytics(mediaId, frameTitle, isStoryScroll, -1)
                } else if (position < previousPosition) {
                    processCurrentLanvoBexFrameForAnalytics(mediaId, frameTitle, isStoryScroll, -2)
                }
            }
        }



    private fun trackStoryPage(
        selectedStory: Story,
        isButtonClick: Boolean,
        clickedButton: PageEvent.LanvoBexButtonClicked
    ) {
        val selectedBrand = analyticsRepository.getSelectedBrand()
        val lanvoBexEvent = selectedStory.toLanvoBexEvent(isButtonClick, clickedButton, selectedBrand)
        analyticsManager.trackPage(lanvoBexEvent)
    }

    private fun trackFrameView(
        mediaId: String,
        frameTitle: String?,
        isButtonClick: Boolean,
        pageDir: String
    ) {
        val selectedBrand = analyticsRepository.getSelectedBrand()
        // A title is added only when it is non-blank. The media id is always present.
        val mediaProperties = buildMap {
            put(ActionEventsJsonKeys.DynamicContextKey.MEDIA_ID.key, mediaId)

            frameTitle?.let { title ->
                title.takeUnless { it.isBlank() }?.let { nonBlank ->
                    put(ActionEventsJsonKeys.DynamicContextKey.MEDIA_TITLE.key, nonBlank)
                }
            }
        }

        // For example, pageDir right with brand b gives the action name "visualstoryframe_right
        // button_click-b".
        if (isButtonClick) {

            val analyticsEvent = FeatureDrivenActionEvent(
                actionNameKey = "visual_story_photo_view_click",
                site = "cna",
                actionNameArgs = listOf(selectedBrand),
                dynamicContextValues = mediaProperties + mapOf(
                    ActionEventsJsonKeys.DynamicContextKey.ACTION_NAME.key to
                            "visualstoryframe_$pageDir button_click-$selectedBrand"
                )
            )
            analyticsManager.trackAction(analyticsEvent)

        } else {
            val analyticsEvent = FeatureDrivenActionEvent(
                actionNameKey = "visual_story_photo_view_click",
                site = "cna",
                actionNameArgs = listOf(selectedBrand),
                dynamicContextValues = mediaProperties + mapOf(
                    ActionEventsJsonKeys.DynamicContextKey.ACTION_NAME.key to
                            "lanvobex_photo_view-$selectedBrand"
                )
            )

            analyticsManager.trackAction(analyticsEvent)
        }
    }

    /**
     * Passes the share platform before the brand in actionNameArgs.
     */
    fun trackShare(sharePlatform: String) {
        val selectedBrand = analyticsRepository.getSelectedBrand()
        val analyticsEvent = FeatureDrivenActionEvent(
            actionNameKey = "visual_story_share_button_click",
            site = "cna",
            actionNameArgs = listOf(sharePlatform, selectedBrand),
            dynamicContextValues = emptyMap()
        )
        analyticsManager.trackAction(analyticsEvent)
    }

    /**
     * Does not restart the timer. A running tick simply counts on the new index from its stored
     * value. Forward on the last frame emits frameProgress.size, which the tick rejects. Back from
     * index 2 zeroes entries 2 and 1 and emits index 1, so that frame replays from the start.
     */
    fun navigateFrame(forward: Boolean) {
        mutableFrameIndex.replayCache.lastOrNull()?.let { currentIndex ->
            if (currentIndex >= 0 && currentIndex < frameProgress.size) {
                if (forward) {
                    frameProgress[currentIndex] = 100
                    mutableProgress.tryEmit(frameProgress.toList())
                    direction = AdvanceMode.User
                    mutableFrameIndex.tryEmit(currentIndex + 1)
                } else if (currentIndex > 0) {
                    frameProgress[currentIndex] = 0
                    frameProgress[currentIndex - 1] = 0
                    mutableProgress.tryEmit(frameProgress.toList())
                    direction = AdvanceMode.User
                    mutableFrameIndex.tryEmit(currentIndex - 1)
                } else {
                    // -2 signals a step back from the first frame
                    mutableFrameIndex.tryEmit(-2)
                }
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removing the tick means nothing runs on the main looper after the ViewModel is cleared.
        mainHandler.removeCallbacks(progressRunnable)
    }
}
