/*
 * Plays a full-screen carousel of stories, each shown as a list of frames in a ViewPager2 with one
 * progress segment per frame. A linked node, storyPager, holds the current story. Moving forward
 * or back follows its next or prev link and then either submits that story's frames to
 * StoryRailAdapter or shows an advertisement when the node holds a FailedStory. The view model
 * drives playback through three flows: cacheFlow rebinds the whole list, frameIndex moves the
 * pager or switches story on -1 and -2, and progress fills the bars. A three-second tour overlay
 * pauses playback and blocks navigation while tourActive is set.
 */
package com.zennoren.ui.visual_stories

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager2.widget.ViewPager2
import com.zennoren.R
import com.zennoren.analytics.MoreVisualStoriesClicked
import com.zennoren.analytics.VisualStoriesEngagement
import com.zennoren.analytics.LanvoBexCompleted
import com.zennoren.analytics.LanvoBexExit
import com.zennoren.analytics.LanvoBexOpened
import com.zennoren.analytics.LanvoBexViewed
import com.zennoren.content.model.Advertisement
import com.zennoren.content.model.Story
import com.zennoren.di.AppModule
import com.zennoren.ui.MixPanelViewModel
import app.binding.VisualStoriesBinding
import com.zennoren.ui.visual_stories.LanvoBexItem2 as LanvoBexItem
import java.util.UUID
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import lanvobex.BaseActivity
import lanvobex.LanvoBexAdItem
import lanvobex.LanvoBexDataItem
import lanvobex.shareUrlSafe
import timber.log.Timber
import unnamed.SwipeGestureListener
import app.util.createShareIntentWithImage as createShareIntent
import app.util.dpToPx
import app.util.getInt as readInt
import app.util.putInt2 as saveInt
import app.util.getDeviceType as screenConfig
import app.util.resolveOrientation as screenOrientation

class VisualStoriesActivity : BaseActivity(), StoryRailAdapter.LanvoBexListener {

    companion object {
        /**
         * End margin of each progress segment in dp; buildProgressBars converts it to pixels.
         */
        private const val BAR_MARGIN_END = 8

        /**
         * Packs the launch arguments under the extra keys that onCreate reads back. The id list is
         * copied into an ArrayList because putStringArrayListExtra takes one. onCreate requires
         * NID_LIST, so callers should build the intent here.
         */
        fun newIntent(
            context: Context,
            componentId: String,
            nIdList: List<String>,
            index: Int,
            includeNid: Boolean,
            isFromThumbnail: Boolean,
            topicId: String?
        ): Intent {
            val intent = Intent(context, VisualStoriesActivity::class.java)
            intent.putExtra("COMPONENT_ID", componentId)
            intent.putStringArrayListExtra("NID_LIST", ArrayList(nIdList))
            intent.putExtra("INDEX", index)
            intent.putExtra("INCLUDE_NID", includeNid)
            intent.putExtra("IS_FROM_THUMBNAIL", isFromThumbnail)
            intent.putExtra("TOPIC_ID", topicId)
            return intent
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var binding: VisualStoriesBinding
    private lateinit var sharedPref: SharedPreferences
    private lateinit var gestureDetector: GestureDetector

    /**
     * Both view models come from the injected factory, so viewModelFactory must be set before
     * either is first read; they are scoped to this activity.
     */
    private val storiesViewModel: VisualStoriesViewModel by viewModels { viewModelFactory }
    private val mixPanelViewModel: MixPanelViewModel by viewModels { viewModelFactory }
    /**
     * Created on first use with this activity as its listener, so adapter callbacks arrive in the
     * LanvoBexListener overrides below.
     */
    private val storyAdapter: StoryRailAdapter by lazy { StoryRailAdapter(this) }

    // region State
    private var includeNid: Boolean = false
    /**
     * Falls back to a random UUID in onCreate when no id is passed; it is sent with every
     * loadMoreStories and initCache call.
     */
    private var componentId: String = ""
    private var isFromThumbnail: Boolean = true
    private var nidList: List<String> = emptyList()
    /**
     * Set when the activity object is constructed; onDestroy reports the whole seconds since then
     * as time spent.
     */
    var startTimeMillis: Long = System.currentTimeMillis()
    /**
     * Reset whenever a story is viewed; completion time is the elapsed milliseconds divided by
     * 1000, so 12500 ms is reported as 12.
     */
    var storyStartTimeMillis: Long = System.currentTimeMillis()
    /**
     * Starts at 1 for the opened story and is raised only when moving forward past a loaded story,
     * not when going back.
     */
    var completedStoryCount: Int = 1
    /**
     * Id at the launch index; bindStories uses it once to find that story's index in the loaded
     * list and then clears it, except on the includeNid path.
     */
    var pendingStoryId: String? = null

    /**
     * Index of the current story; it starts at the INDEX extra and is raised on every next
     * request, including ones that end in loading or finishing.
     */
    var storyIndex: Int = 0

    var topicId: String? = null

    /**
     * Current story node; its data is a LoadedStory or FailedStory, and next and prev give its
     * neighbours. It is rebuilt on every cache emission.
     */
    private var storyPager: NodeList.Node<LanvoBexItem>? = null

    /**
     * Keeps the background prefetch in handleNextStoryRequest to a single request per activity.
     */
    var hasRequestedMore: Boolean = false

    /**
     * One bar per frame of the current story; it is empty while an ad shows, so progress values
     * are then dropped.
     */
    private var progressBars: List<ProgressBar> = emptyList()
    /**
     * Refreshed from countStories on each emission and compared with nidList.size to decide
     * between loading more and finishing.
     */
    var totalStoryCount: Int = 0
    /**
     * Delayed job that builds bars and hands frames to the view model; it is cancelled whenever a
     * newer story or an ad takes over.
     */
    private var adapterJob: Job? = null

    private var tourJob: Job? = null
    /**
     * Limits the automatic tour to one run per activity even though bindStories runs on every
     * emission.
     */
    private var tourLaunched: Boolean = false
    /**
     * While true, frame navigation and story switching return early, and onResumeStory does not
     * resume.
     */
    var tourActive: Boolean = false
    // endregion

    private lateinit var shareStoryLauncher: ActivityResultLauncher<Intent>
    /**
     * Guards against registering or unregistering twice, since onResume can run many times.
     */
    private var receiverRegistered: Boolean = false

    /**
     * For each local broadcast with extras, records a share to the platform under
     * target_platform_key (an empty string when absent) and logs an engagement event. Broadcasts
     * without extras are ignored.
     */
    private val platformReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            intent.extras?.let { bundle ->
                storiesViewModel.trackShare(bundle.getString("target_platform_key") ?: "")
                mixPanelViewModel.track(VisualStoriesEngagement())
            }
        }
    }

    private fun registerPlatformReceiver() {
        if (!receiverRegistered) {
            // Registered through LocalBroadcastManager, so only broadcasts sent within this
            // process reach it.
            LocalBroadcastManager.getInstance(this).registerReceiver(platformReceiver, IntentFilter("com.zennoren.short_forms.SharedReceiver.action_platform"))
            receiverRegistered = true
        }
    }

    private fun unregisterPlatformReceiver() {
        if (receiverRegistered) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(platformReceiver)
            receiverRegistered = false
        }
    }

    /**
     * Configures static view properties: ViewPager2 adapter, close/tour click
     * listeners, and the swipe-gesture touch listener.
     *
     * Called once from [onCreate] after the binding is inflated.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupViews() {
        binding.btnClose.setOnClickListener { finishScreen() }
        binding.viewPager.run {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Built-in swiping is off; pages change only through setCurrentItem in the frameIndex
            // collector.
            isUserInputEnabled = false
            // Keeps one neighbouring frame page attached on each side of the visible one.
            offscreenPageLimit = 1
            adapter = storyAdapter
        }
        // Cancelling the tour job ends its delay early; the job's failure branch then hides the
        // overlay and resumes the story.
        binding.storiesTour.setOnClickListener { tourJob?.cancel() }
        // Hands each touch to the gesture detector and returns true, so the container consumes
        // every touch it receives.
        binding.storiesContainer.setOnTouchListener { _, event ->
            gestureDetector.onTouchEvent(event)
            true
        }
    }

    /**
     * Shows the tour overlay for three seconds while [tourActive] is set, then hides it
     * and runs [afterTour] and [onTourFinished], also when the job is cancelled.
     */
    fun launchTourJob(beforeTour: () -> Unit, afterTour: () -> Unit, onTourFinished: () -> Unit) {
        tourJob = lifecycleScope.launch {
            // runCatching also catches the CancellationException that delay throws on cancel, so
            // both branches run the same cleanup.
            runCatching {
                tourActive = true
                beforeTour()
                binding.storiesTour.visibility = View.VISIBLE
                delay(3000)
            }.onSuccess {
                binding.storiesTour.visibility = View.GONE
                tourActive = false
                afterTour()
                onTourFinished()
            }.onFailure {
                binding.storiesTour.visibility = View.GONE
                tourActive = false
                afterTour()
                onTourFinished()
            }
        }
    }

    /**
     * Replays the tour overlay, pausing the current story while it is shown.
     */
    private fun startTour() {
        // Passes an empty onTourFinished, so a replay leaves the stored tour count unchanged.
        launchTourJob({ onPauseStory() }, { onResumeStory() }, { })
    }

    /**
     * Creates [totalStories] horizontal [ProgressBar] segments inside
     * [VisualStoriesBinding.llProgress] and stores them in [progressBars].
     *
     * Called each time a story is displayed so the correct number of
     * progress bars are shown (one per frame of the current story).
     *
     * @param totalStories Number of progress segments to render
     */
    private fun buildProgressBars(totalStories: Int?) {
        // A null count leaves the old bars in place. A count of zero clears the container and
        // leaves it visible with no bars.
        totalStories?.let { count ->
            with(binding.progressContainer) {
                visibility = View.VISIBLE
                removeAllViews()
                // Each bar has zero width and weight 1, so the bars share the row equally; for
                // example, 4 frames give four quarter-width bars, each with an end margin.
                progressBars = (0 until count).map {
                    ProgressBar(
                        this@VisualStoriesActivity,
                        null,
                        android.R.attr.progressBarStyleHorizontal
                    )
                    .apply {
                        layoutParams = LinearLayout.LayoutParams(
                            0,
                            this@VisualStoriesActivity.dpToPx(2),
                            1f
                        ).apply {
                            // Both this margin and the bar height go through dpToPx.
                            marginEnd = this@VisualStoriesActivity.dpToPx(BAR_MARGIN_END)
                        }
                        // Each bar runs from 0 to 100 and starts empty; the progress collector
                        // writes values into it by frame index.
                        max = 100
                        progress = 0
                        progressDrawable = ContextCompat.getDrawable(
                            this@VisualStoriesActivity,
                            R.drawable.bg_visual_stories_progress_bar
                        )
                    }.also { addView(it) }
                }
            }
        }
    }

    /**
     * Clears all child views from [VisualStoriesBinding.llProgress] and resets
     * the [progressBars] list to empty.
     *
     * Called before showing an ad frame so old progress bars are not left visible.
     */
    private fun clearProgressBars() {
        // Because the list is emptied, later progress emissions update nothing until bars are
        // built again.
        binding.progressContainer.removeAllViews()
        binding.progressContainer.visibility = View.GONE
        progressBars = emptyList()
    }

    /**
     * Finishes the activity. All per-screen cleanup happens in [onDestroy].
     */
    private fun finishScreen() {
        finish()
    }

    /**
     * Advances past the current story. It logs completion for a loaded story, then steps to the
     * next node, or at the end of the list loads more or finishes. requestMore is passed to the
     * next story's adapter update; at the end of the list it becomes the view model's autoplay
     * flag, and false also logs MoreVisualStoriesClicked.
     */
    private fun handleNextStoryRequest(requestMore: Boolean) {
        storyIndex++
        val currentStory = (storyPager?.data as? LanvoBexItem.LoadedStory)?.story
        if (currentStory != null) {
            completedStoryCount++
            mixPanelViewModel.track(
                LanvoBexCompleted(
                    storyTitle = currentStory.title,
                    totalFrames = currentStory.storiesCount,
                    completionTime = (System.currentTimeMillis() - storyStartTimeMillis) / 1000
                )
            )
        }
        val current = storyPager?.next

        // When the tour is active or there is no next node, control falls through to the
        // load-or-finish branch below.
        if (current != null && !tourActive) {
            storyPager = storyPager?.next
            // The prefetch point is half the story count but never below 3; for example, 10
            // stories give 5 and 4 stories give 3. Once storyIndex reaches it, more stories are
            // requested in the background.
            val prefetchThreshold = max(3, totalStoryCount / 2)
            if (!hasRequestedMore && storyIndex >= prefetchThreshold) {
                hasRequestedMore = true
                // The cursor is the launch ids joined by commas; for example, a and b give "a,b".
                val offset = nidList.joinToString(",")
                lifecycleScope.launch {
                    storiesViewModel.loadMoreStories(cursor = offset, nid = "", componentId = componentId, section = topicId)
                }
            }
            // Only the two known item kinds pass takeIf; any other data, or a null node, finishes
            // the screen.
            when (val item = storyPager?.data?.takeIf { it is LanvoBexItem.LoadedStory || it is LanvoBexItem.FailedStory }) {
                is LanvoBexItem.FailedStory -> showAdvertisement(item.advertisement)
                is LanvoBexItem.LoadedStory -> {
                    storyStartTimeMillis = System.currentTimeMillis()
                    mixPanelViewModel.track(
                        LanvoBexViewed(
                            storyTitle = item.story.title,
                            totalFrames = item.story.storiesCount
                        )
                    )
                    // Turns on the adapter's animation when the new story is the last node and the
                    // loaded count exceeds the launch id list.
                    if (storyPager?.next == null && totalStoryCount > nidList.size) storyAdapter.enableAnimation()
                    updateStoryAdapter(
                        storyPager,
                        requestMore,
                        -1,
                        item.story
                    )
                }
                else -> finishScreen()
            }
            // Returning here skips the end-of-list handling below.
            return
        }

        // At the end of the list, another page is requested with the spinner shown when the count
        // has not grown past the launch ids; otherwise the screen closes.
        if (totalStoryCount <= nidList.size) {
            val offset = nidList.joinToString(",")
            lifecycleScope.launch {
                // Shown until the next cacheFlow emission, where bindStories hides it.
                binding.progressBar.visibility = View.VISIBLE
                storiesViewModel.autoplayEnabled = requestMore
                if (!requestMore) mixPanelViewModel.track(MoreVisualStoriesClicked())
                storiesViewModel.loadMoreStories(cursor = offset, nid = "", componentId = componentId, section = topicId)
            }
        } else {
            finishScreen()
        }
    }

    /**
     * Goes back to the previous story or ad, unless the tour is showing.
     */
    private fun showPreviousStory() {
        // Logs completion for the story being left but, unlike the forward path, does not raise
        // completedStoryCount.
        if (storyPager?.prev != null && !tourActive) {
            val currentStory = (storyPager?.data as? LanvoBexItem.LoadedStory)?.story
            if (currentStory != null) {
                mixPanelViewModel.track(
                    LanvoBexCompleted(
                        storyTitle = currentStory.title,
                        totalFrames = currentStory.storiesCount,
                        completionTime = (System.currentTimeMillis() - storyStartTimeMillis) / 1000
                    )
                )
            }
            storyPager = storyPager?.prev
            when (val item = storyPager?.data) {
                is LanvoBexItem.LoadedStory -> {
                    storyStartTimeMillis = System.currentTimeMillis()
                    mixPanelViewModel.track(
                        LanvoBexViewed(
                            storyTitle = item.story.title,
                            totalFrames = item.story.storiesCount
                        )
                    )
                    // Passes requestNext false and storyPosition -2, where the forward path passes
                    // requestMore and -1.
                    updateStoryAdapter(storyPager, false, -2, item.story)
                }
                is LanvoBexItem.FailedStory -> showAdvertisement(item.advertisement)
                // A node without data leaves the screen as it is.
                null -> Unit
            }
        }
    }

    /**
     * Resumes the active frame unless the tour is showing.
     */
    override fun onResumeStory() {
        if (!tourActive) storiesViewModel.resume()
    }

    /**
     * Pauses the current story and opens the share sheet for [lanvoBex].
     */
    override fun onShareStory(lanvoBex: LanvoBexDataItem) {
        // Pauses first so the frame does not keep playing under the share sheet; the launcher's
        // result callback set in onCreate resumes it.
        lifecycleScope.launch {
            onPauseStory()
            val intent = this@VisualStoriesActivity.createShareIntent(
                lanvoBex.shareUrlSafe,
                lanvoBex.analyticsData.title.toString(),
                null
            )
            shareStoryLauncher.launch(intent)
        }
    }

    /**
     * Replaces the adapter contents with a single ad item, hides the bars and the close button,
     * cancels any pending frame setup, and pauses the view model. If any step throws, the error is
     * logged and the ad is skipped by moving to the next story with requestMore true.
     */
    private fun showAdvertisement(ad: Advertisement) {
        try {
            val adData = LanvoBexAdItem(
                ad,
                getString(R.string.msg_advertisement),
                true,
                false,
                false,
                false,
                true,
                true
            )
            clearProgressBars()
            // resetFrameIndex runs in the commit callback, after the ad list is in place.
            storyAdapter.submitList(listOf(adData)) { storiesViewModel.resetFrameIndex() }
            binding.btnClose.visibility = View.GONE
            // Stops a pending delayed setup from rebuilding the previous story's bars over the ad.
            adapterJob?.cancel()
            storiesViewModel.pause()
        } catch (e: Exception) {
            Timber.d(e, "Visual Story Ads: Failed to display ad frame")
            handleNextStoryRequest(requestMore = true)
        }
    }

    /**
     * Wraps each frame in an adapter item carrying the frame count and the story; a story with
     * null visualStories gives no items and zero bars. The view model is told about the page
     * change at once. The bars and frames follow 300 ms later, after cancelling any earlier setup,
     * so only the latest story's setup runs when stories change quickly.
     */
    private fun updateStoryAdapter(
        pager: NodeList.Node<LanvoBexItem>?,
        requestNext: Boolean,
        storyPosition: Int,
        story: Story
    ) {
        val frameCount = story.visualStories?.size ?: 0

        val loadedItems = story.visualStories?.map {
            LanvoBexDataItem(it, frameCount, story)
        } ?: emptyList()

        storyAdapter.submitList(loadedItems)

        storiesViewModel.onStoryPageChanged(story, requestNext, storyPosition)
        binding.btnClose.visibility = View.VISIBLE
        adapterJob?.cancel()
        adapterJob = lifecycleScope.launch {
            delay(300)
            // withResumed waits for the RESUMED state, so a story bound while paused sets up its
            // bars when the screen returns.
            withResumed {
                buildProgressBars(frameCount)
                // Auto-advance is off while the tour shows.
                storiesViewModel.setFrames(loadedItems, autoAdvance = !tourActive)
            }
        }
    }

    /**
     * Moves back one frame; on an ad frame, goes back to the previous story instead.
     * At the first frame nothing happens when there is no previous story.
     */
    override fun onPreviousFrame(position: Int) {
        // Position 0 with no previous node is ignored; any later position, or position 0 with a
        // previous node, proceeds.
        if (position != 0 || storyPager?.prev != null) {
            val currentItem = storyPager?.data?.takeIf { it is LanvoBexItem.FailedStory }
            if (currentItem is LanvoBexItem.FailedStory) {
                // storyIndex never goes below 0.
                if (storyIndex > 0) storyIndex--
                showPreviousStory()
                return
            }
            if (tourActive) return
            // Only a step back from the first frame counts as leaving the story, so only then is
            // storyIndex lowered.
            if (position == 0 && storyIndex > 0) storyIndex--
            storiesViewModel.navigateFrame(forward = false)
        }
    }

    /**
     * Override dispatchTouchEvent to capture all gestures (taps and horizontal swipes).
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The detector sees every event before normal dispatch, and its result is ignored, so
        // child views still receive the event.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Pauses the active frame.
     */
    override fun onPauseStory() {
        storiesViewModel.pause()
    }

    /**
     * Moves on to the next story, or loads more stories when the list is exhausted.
     */
    override fun onNextStory(requestNext: Boolean) {
        handleNextStoryRequest(requestNext)
    }

    /**
     * The position argument is unused; the view model chooses the next frame, and the tour blocks
     * the step.
     */
    override fun onNextFrame(position: Int) {
        if (!tourActive) storiesViewModel.navigateFrame(forward = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = screenOrientation()
        binding = VisualStoriesBinding.inflate(layoutInflater)
        sharedPref = AppModule.providesSharedPreferences(this)
        setContentView(binding.root)
        componentId = intent.getStringExtra("COMPONENT_ID") ?: UUID.randomUUID().toString()
        topicId = intent.getStringExtra("TOPIC_ID")
        storyIndex = intent.getIntExtra("INDEX", 0)
        isFromThumbnail = intent.getBooleanExtra("IS_FROM_THUMBNAIL", true)
        // NID_LIST is required; the not-null assertion throws when the extra is missing.
        nidList = intent.getStringArrayListExtra("NID_LIST")!!.toList()
        includeNid = intent.getBooleanExtra("INCLUDE_NID", false)
        // Null when the launch index is outside the id list.
        pendingStoryId = nidList.getOrNull(storyIndex)
        storiesViewModel.setDevice(screenConfig())
        setupViews()

        // With includeNid, the view model fetches exactly the launch ids, starting at position 0
        // with autoplay on. Otherwise the cache is initialised from componentId and the id list.
        if(includeNid) {
            storiesViewModel.run {
                loadMoreStories(
                    cursor = "",
                    nid = nidList.joinToString(","),
                    componentId = componentId,
                    section = topicId
                )
                storyPosition = 0
                autoplayEnabled = true
            }
            storiesViewModel.updateClickSource(thumbnailClicked = isFromThumbnail, isShare = true)
        } else {
            storiesViewModel.initCache(componentId, nidList)
            storiesViewModel.updateClickSource(thumbnailClicked = isFromThumbnail, isShare = false)
        }
        observeVisualStoriesCache(intent)
        // Only the first callback acts, replaying the tour; the other two do nothing.
        gestureDetector = GestureDetector(this, SwipeGestureListener(
            { startTour() },
            { },
            { }
        ))
        // Registered in onCreate, as registerForActivityResult requires a call before the activity
        // starts; returning from the share sheet resumes the frame.
        shareStoryLauncher = registerForActivityResult(StartActivityForResult()) {
            onResumeStory()
        }
    }

    /**
     * Runs on every cacheFlow emission, including the lists that arrive after loading more.
     */
    private fun bindStories(stories: StoryList) {
        // Update UI when stories are loaded
        binding.progressBar.visibility = View.GONE
        // Without includeNid, maps the launch id to its index in the loaded list once and syncs
        // storyPosition. With includeNid, the id stays pending and storyIndex keeps its launch
        // value.
        pendingStoryId?.let {
            if (!includeNid) {
                storyIndex = stories.indexOfNid(it)
                storiesViewModel.storyPosition = storyIndex
                pendingStoryId = null
            }
        }

        // The node is looked up again in each new list at the same storyIndex, so a refreshed list
        // keeps the viewer on the same index.
        storyPager = stories.getNode(storyIndex)
        totalStoryCount = stories.countStories()


        when (val item = storyPager?.data) {
            is LanvoBexItem.LoadedStory -> {
                val currentStory = item.story
                // Only the opened story records LanvoBexOpened; other emissions (such as after
                // loading more) just rebind the current story.
                if(storiesViewModel.storyPosition == storyIndex) {
                    updateStoryAdapter(
                        pager = storyPager,
                        requestNext = true,
                        storyPosition = -3,
                        story = currentStory
                    )
                    // The result of getSpanAt is sent as text for the carousel position.
                    val hasStoryPosition = stories.getSpanAt(storyIndex)
                    mixPanelViewModel.track(
                        LanvoBexOpened(
                            storyTitle = currentStory.title,
                            clickSource = storiesViewModel.clickSource,
                            positionInCarousel = hasStoryPosition.toString()
                        )
                    )
                } else {
                    updateStoryAdapter(
                        pager = storyPager,
                        requestNext = storiesViewModel.autoplayEnabled,
                        storyPosition = -1,
                        story = currentStory
                    )
                }
                // LanvoBexViewed is logged on every emission for a loaded story, including
                // rebinding after a load.
                storyStartTimeMillis = System.currentTimeMillis()
                mixPanelViewModel.track(
                    LanvoBexViewed(
                        storyTitle = currentStory.title,
                        totalFrames = currentStory.storiesCount
                    )
                )
            }
            is LanvoBexItem.FailedStory -> {
                showAdvertisement(item.advertisement)
            }
            null -> Unit
        }

        // The automatic tour shows at most three times across launches: stored counts 0, 1 and 2
        // show it, and 3 does not. The count rises by one only after a tour ends, including one
        // ended by a tap.
        val tourCount = sharedPref.readInt("pref_tour_count", 0)
        if (tourCount < 3 && !tourLaunched) {
            tourLaunched = true
            launchTourJob(
                { onPauseStory() },
                { onResumeStory() },
                { sharedPref.saveInt("pref_tour_count", tourCount + 1) }
            )
        }
    }

    /**
     * Starts four collectors in lifecycleScope; they stop when the activity's lifecycle is
     * destroyed.
     */
    private fun observeVisualStoriesCache(intent: Intent) {
        lifecycleScope.launch {
            storiesViewModel.cacheFlow.collectLatest { stories ->
                bindStories(stories)
            }
        }
        lifecycleScope.launch {
            storiesViewModel.frameIndex.collect { index ->
                if (index == -2) {
                    showPreviousStory()
                } else if (index == -1) {
                    onNextStory(true)
                } else {
                    // The current page is read before moving, so onFrameSwiped gets both the old
                    // and the new position.
                    val currentIndex = binding.viewPager.currentItem
                    val story = (storyPager?.data as? LanvoBexItem.LoadedStory)?.story
                    storiesViewModel.onFrameSwiped(
                        previousPosition = currentIndex,
                        position = index,
                        visualStories = story?.visualStories
                    )
                    // Jumps without smooth scrolling.
                    binding.viewPager.setCurrentItem(index, false)
                }
            }
        }
        lifecycleScope.launch {
            // Values beyond the current bars are dropped; for example, five values with three bars
            // update only the first three.
            storiesViewModel.progress.collect { progress ->
                progress.forEachIndexed { index, value ->
                    if (index in progressBars.indices) progressBars[index].progress = value
                }
            }
        }
        lifecycleScope.launch {
            // When the view model reports an empty state, the cache is rebuilt from componentId
            // and the launch ids.
            storiesViewModel.emptyState.collect { events ->
                if (events) storiesViewModel.initCache(componentId, nidList)
            }
        }
    }

    /**
     * Cancels the pending adapter job, unregisters the platform receiver,
     * resets the view model state and logs the exit event.
     */
    override fun onDestroy() {
        adapterJob?.cancel()
        storiesViewModel.releaseAds()
        unregisterPlatformReceiver()
        // storyPosition and autoplay go back to the values a fresh launch expects.
        storiesViewModel.storyPosition = 0
        storiesViewModel.autoplayEnabled = true
        storiesViewModel.reset()
        // Reports completedStoryCount and the whole seconds since the activity was constructed.
        mixPanelViewModel.track(
            LanvoBexExit(
                totalStories = completedStoryCount,
                timeSpent = (System.currentTimeMillis() - startTimeMillis) / 1000
            )
        )
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pauses whenever the screen leaves the foreground; onResume resumes it.
        onPauseStory()
    }

    /**
     * Called when the user navigates back to the full-screen story carousel activity.
     * Resumes the current frame countdown and registers the platform receiver.
     */
    override fun onResume() {
        super.onResume()
        // The receiver is registered here and unregistered only in onDestroy, so it stays
        // registered while paused.
        onResumeStory()
        registerPlatformReceiver()
    }

}
