/*
 * A RecyclerView holder that draws the lead story of a landing page: its headline, flag indicator,
 * media area, up to two key points, an optional developing-story section and two nested lists of
 * further stories. bind splits the incoming story list between a top list and a lower list by
 * screen size and orientation. bindMedia lets a caller-supplied floating-window callback choose
 * the media area: a picture-in-picture placeholder, a thumbnail with a play button, or the inline
 * video that bindVideo sets up. Live videos go through updateVideoCountdown, which either marks
 * the stream as live or starts a CountDownTimer kept in countDownTimer, so that it can be
 * cancelled before a new one replaces it. The expanded flag is shared by the developing-story list
 * and the rich-text block; the companion's click helpers toggle it and then redraw through
 * updateDevelopingStories or setRichTextWithSeeMore.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import adapters.DevelopingStoriesAdapter
import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.KeyPoint
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Story
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.UrlItem
import com.zennoren.ui.custom_view.HtmlTextView
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.tab.home.PrimaryThumbnailStoryAdapter
import com.zennoren.ui.main.tab.home.PrimaryTopThumbnailStoryAdapter
import com.zennoren.ui.main.video_details.ReleaseDateParser
import com.zennoren.util.formatCountdown
import com.zennoren.util.formatDuration
import com.zennoren.util.loadHtmlContent
import com.zennoren.util.loadImage
import com.zennoren.util.loadImageIfPresent
import com.zennoren.util.loadYouTubeVideo
import com.zennoren.util.setupCustomChromeClient
import com.google.android.material.imageview.ShapeableImageView
import playback.PlaybackAware
import playback.ThumbnailsProvider
import common.TimerConfig
import databinding.DevelopingStoriesSectionBinding
import databinding.LayoutPrimarySectionBinding
import app.util.isTablet
import com.zennoren.ui.main.tab.my_feed.following.StoryItem
import utils.EmbedUtil
import androidx.recyclerview.widget.PagerSnapHelper
import utils.contextOf
import utils.getDimenPx
import utils.isFeatureEnabled
import utils.isLargeScreen
import utils.isLiveVideo
import utils.isValidVideoId
import utils.now
import utils.parseDurationSeconds
import utils.parseEmbedSource
import utils.parseStoryId
import utils.setTextOrHide
import utils.setTimeText
import app.view.story.KeyPointView

/**
 * ThumbnailsProvider is met by exposing only ivImage. The PlaybackAware pause and resume are empty
 * here, so the embedded WebView is paused and resumed only through pauseWebView and resumeWebView.
 */
@SuppressLint("SetJavaScriptEnabled")
class PrimaryFeaturedStoryVH(
    view: View,
    itemClickListener: LandingVH.LandingItemClickListener
) : StoryVH(view, itemClickListener), ThumbnailsProvider, PlaybackAware {

    /**
     * Kept as a typed field because the companion helpers reach it through a holder instance, for
     * example onRichTextCollapsed in onRichTextClick.
     */
    private val listener: LandingVH.LandingItemClickListener = itemClickListener
    private val binding = LayoutPrimarySectionBinding.bind(view)
    private val helper = PagerSnapHelper()
    /**
     * Holds the live-start timer created by startLiveCountdown; updateVideoState cancels it before
     * replacing it, so only one timer ticks per holder.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Remembered from the last bind that had a video, so refreshVideo can re-run the countdown
     * logic without a new bind.
     */
    private var currentVideo: Story.Video? = null
    /**
     * Last horizontal dx seen by the developing-story scroll listener. Only its sign is used: a
     * positive value means the list moved forward, so the last fully visible item is tracked;
     * otherwise the first one is.
     */
    private var scrollOffset = 0
    /**
     * Shared by the view-more toggle and both rich-text toggles. bind never resets it, so the
     * state carries over when the holder is rebound to another item.
     */
    private var expanded = false
    /**
     * Kept so a rebind can remove the previous listener before adding a new one; without that,
     * each rebind would stack another listener on rvStoryListing.
     */
    private var developingScrollListener: RecyclerView.OnScrollListener? = null

    init {
        // Runs once per holder rather than per bind, because the WebView is reused across binds.
        binding.wvContent.setupCustomChromeClient()
    }

    override fun bind(item: StoryItem) {
        val primaryStory = item.story
        val stories = item.stories

        bindStory(primaryStory)

        binding.apply {

            super.setupTextViews(playbackAware(), tvTitle, tvCategory, tvTime)

            // When a video exists, the thumbnail is loaded later by bindMedia or bindVideo, so it
            // is skipped here.
            if (primaryStory.video == null) {
                ivImage.loadImageIfPresent(primaryStory.imageUrl)
            }
            ivImage.layout(0, 0, 0, 0)

            tvTitle.setTextOrHide(primaryStory.title)
            tvTime.setTimeText(primaryStory.timeDistance)
            tvCategory.setTextOrHide(primaryStory.category)

            // A flag of -1 hides the indicator, and flag 0 hides the time label. Any value other
            // than 0 to 3 leaves the indicator visible but with resource 0, which shows no image.
            ivIndicator.visibility = if (primaryStory.flag != -1) View.VISIBLE else View.GONE
            tvTime.visibility = if (primaryStory.flag == 0) View.GONE else View.VISIBLE

            val flagIcon = when (primaryStory.flag) {
                0 -> R.drawable.ic_live_indicator_home
                1 -> R.drawable.ic_breaking_indicator_home
                2 -> R.drawable.ic_exclusive_indicator_home
                3 -> R.drawable.ic_developing_indicator_home
                else -> 0
            }

            // Recording the video before updateVideoCountdown lets refreshVideo repeat the same
            // check later.
            primaryStory.video?.let {
                currentVideo = it
                updateVideoCountdown(it)
            }
            ivIndicator.setImageResource(flagIcon)

            // The stories list must hold at least 2 entries, or 4 on a large screen in landscape,
            // or subList throws. For example, 7 stories on a phone give 2 top items and 5 lower
            // items, while a large landscape screen gives 4 and 3.
            val items = ArrayList<Story>(4)
            val secItems = ArrayList<Story>(4)
            val orientation = itemView.context.resources.configuration.orientation
            if (itemView.context.isLargeScreen) {

                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    items.addAll(stories.subList(0, 2))
                    secItems.addAll(stories.subList(2, stories.size))
                } else {
                    items.addAll(stories.subList(0, 4))
                    secItems.addAll(stories.subList(4, stories.size))
                }

            } else {
                items.addAll(stories.subList(0, 2))
                secItems.addAll(stories.subList(2, stories.size))
            }

            // The top list uses one column on large portrait screens and two on large landscape
            // screens, matching the 2 or 4 items put into it above. Phones get a plain vertical
            // list.
            val topLayoutManager = when {
                itemView.context.isLargeScreen -> {

                    if (orientation == Configuration.ORIENTATION_PORTRAIT)
                        GridLayoutManager(itemView.context, 1)
                    else
                        GridLayoutManager(itemView.context, 2)

                }

                else -> LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            }

            // The lower list is a three-column grid on large screens whatever the orientation.
            val layoutManager = when {
                itemView.context.isLargeScreen -> GridLayoutManager(itemView.context, 3)
                else -> LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            }

            // An empty key-point list hides the container instead of leaving stale views from an
            // earlier bind.
            if (primaryStory.keyPoints.isNotEmpty()) {
                bindKeyPoints(primaryStory.keyPoints)
            } else {
                llKeyPoints.visibility = View.GONE
            }

            // Both nested adapters forward story taps and play taps to the landing listener; play
            // taps always pass true as the third argument.
            val topStoriesAdapter =
                PrimaryTopThumbnailStoryAdapter(object :
                    PrimaryTopThumbnailStoryAdapter.OnItemClickListener {
                    override fun onStoryClick(story: Story) {
                        listener.onStoryClick(story)
                    }

                    override fun onPlayClick(view: View, story: Story, bcoveVideo: Video?) {
                        listener.onStoryPlayClick(view, story, true, bcoveVideo)
                    }
                })

            rvTopStories.run {
                adapter = topStoriesAdapter
                this.layoutManager = topLayoutManager
            }
            topStoriesAdapter.setPlaybackAware(playbackAware())
            topStoriesAdapter.submitList(items)

            //if storyFormat is Developing
            primaryStory.developingStory?.let {
                displayDevelopingStories(it)
            }

            val storiesAdapter =
                PrimaryThumbnailStoryAdapter(object : PrimaryThumbnailStoryAdapter.ItemClickListener {
                    override fun onStoryClick(story: Story) {
                        listener.onStoryClick(story)
                    }

                    override fun onPlayClick(view: View, story: Story, bcoveVideo: Video?) {
                        listener.onStoryPlayClick(view, story, true, bcoveVideo)
                    }
                })

            rvStories.run {
                adapter = storiesAdapter
                this.layoutManager = layoutManager
            }
            storiesAdapter.setPlaybackAware(playbackAware())
            storiesAdapter.submitList(secItems)
        }
    }

    /**
     * Returns at once when no story or video is bound. With no callback, the video is bound
     * inline. Otherwise the callback receives the thumbnail, the container tagged with pos, and
     * the story, and its MediaDecision picks one of three layouts.
     */
    fun bindMedia(method: ((View, FrameLayout, Story) -> CnaFloatingWindowView.MediaDecision)?, pos: Int) {
        val story = story ?: return
        val video = story.video ?: return

        val vh = this
        val currentStory = this.story ?: run {
            bindVideo(video)
            return
        }
        val cb = method ?: run {
            bindVideo(video)
            return
        }
        binding.ivImage
            .also { imageView ->
                binding.flContainer.apply { tag = pos }.also { container ->
                    cb(imageView, container, currentStory).also { floatingWindowHandleMediaDecision ->
                        if (floatingWindowHandleMediaDecision.isPip()) {
                            // In picture-in-picture the thumbnail shows a fixed placeholder, and
                            // its click does nothing, so tapping it neither opens the story nor
                            // starts playback; the WebView and both play buttons are hidden.
                            binding.ivImage.isVisible = true
                            binding.ivImage.setImageResource(R.drawable.img_media_playing_pip_message)
                            binding.ivImage.setOnClickListener { ignoreClick(it) }
                            binding.wvContent.isVisible = false
                            binding.icPlay.isVisible = false
                            binding.icPlayYt.isVisible = false
                        } else if (floatingWindowHandleMediaDecision.isEmbedded()) {
                            val storyVideo = currentStory.video
                            // The YouTube-style play button is used only when the embedded flag is
                            // true and the embedded id passes isValidVideoId; otherwise the
                            // regular play button is shown.
                            val hasValidEmbeddedVideo = storyVideo != null &&
                                storyVideo.embededVideoStatus == true &&
                                isValidVideoId(storyVideo.embededVideoId)
                            val playButton: AppCompatImageView = if (hasValidEmbeddedVideo) {
                                binding.icPlayYt
                            } else {
                                binding.icPlay
                            }
                            binding.icPlayYt.isVisible = hasValidEmbeddedVideo
                            binding.icPlay.isVisible = hasValidEmbeddedVideo.not()
                            binding.ivImage.loadImage(currentStory.imageUrl)
                            // Clears whatever the floating-window callback may have placed in the
                            // container earlier, leaving only the thumbnail and the play button.
                            binding.flContainer.removeAllViews()

                            playButton.setOnClickListener {
                                onPlayClick(playButton, vh, floatingWindowHandleMediaDecision, it)
                            }
                            binding.ivImage.setOnClickListener {
                                listener.onStoryClick(currentStory)
                            }
                            binding.ivImage.isVisible = true
                            binding.wvContent.isVisible = false
                        } else {
                            bindVideo(video)
                        }
                    }
                }
            }
    }

    /**
     * The embedded flag picks between the WebView and the thumbnail. Embedded videos load into
     * wvContent, while other videos show the thumbnail with the play icon, and tapping it opens
     * fullscreen playback.
     */
    private fun bindVideo(storyVideo: Story.Video) {
        val hasEmbeddedVideo = storyVideo.embededVideoStatus == true

        binding.ivImage.apply {
            loadImage(story?.imageUrl)
            isVisible = hasEmbeddedVideo.not()
        }
        binding.wvContent.isVisible = hasEmbeddedVideo
        binding.icPlay.isVisible = !hasEmbeddedVideo

        if (hasEmbeddedVideo) {
            // A non-blank source parsed from embedData is loaded as a YouTube player, with an
            // embed URL built from absoluteUrl and the correlator. Otherwise the raw embedData
            // HTML is loaded with embededVideoLink as its base, falling back to the base_url
            // string.
            val embedUrl = storyVideo.embedData.parseEmbedSource()
            if (embedUrl != null && embedUrl.isNotBlank()) {
                binding.wvContent.loadYouTubeVideo(
                    embedUrl,
                    EmbedUtil.getYouTubeEmbedUrl(storyVideo.absoluteUrl.orEmpty(), correlator)
                )
            } else {
                binding.wvContent.loadHtmlContent(
                    storyVideo.embededVideoLink ?: itemView.context.getString(R.string.base_url),
                    storyVideo.embedData.orEmpty()
                )
            }
        } else {
            binding.ivImage.setOnClickListener {
                openFullscreenVideo(
                    storyVideo
                )
            }
        }
    }

    /**
     * Returns without changes when the developing-story feature is off. A null display hides the
     * section. The display type is matched case-insensitively: "DEVELOPING_STORIES" shows a list
     * of links and "RICH_TEXT" shows an HTML article; any other value shows the header only.
     */
    fun displayDevelopingStories(data: Story.DevelopingStory) {
        val context = itemView.context
        if (context.isFeatureEnabled(SDKConfigType.DEVELOPING_STORY).not()) return
        binding.apply {
            data.display?.let { displayType ->
                layoutDevelopingStory.apply {
                    tvHeader.text = data.title
                    root.isVisible = true
                    when (displayType.uppercase()) {
                        "DEVELOPING_STORIES" -> {
                            tvArticle.isVisible = false
                            rvStoryListing.isVisible = true
                            tvViewMore.isVisible = true
                            pagerIndicator.isVisible = true
                            tvSeeMore.isVisible = false
                            smGradient.isVisible = false
                            // Each tap on a developing story sends two events: a URL click built
                            // from its title and url, with empty strings for nulls, then a
                            // developing-story click carrying the lead story.
                            data.developingStories?.let { stories ->
                                val adapter =
                                    DevelopingStoriesAdapter { devStory ->
                                        listener.onUrlClick(
                                            UrlItem(
                                                devStory.title.orEmpty(),
                                                devStory.url.orEmpty()
                                            )
                                        )
                                        listener.onDevelopingStoryClick(
                                            devStory,
                                            story
                                        )
                                    }
                                rvStoryListing.adapter = adapter
                                // On tablets the list scrolls horizontally with previous and next
                                // buttons and a pager indicator. On other devices it is a vertical
                                // list with a view-more toggle.
                                if (itemView.context.isTablet) {
                                    btnPrevious.isEnabled = false
                                    btnPrevious.isEnabled = false
                                    tvViewMore.isVisible = false
                                    btnPrevious.isVisible = true
                                    btnNext.isVisible = true
                                    vmGradient.isVisible = false
                                    val layoutManager = LinearLayoutManager(
                                        itemView.context,
                                        RecyclerView.HORIZONTAL,
                                        false
                                    )
                                    rvStoryListing.layoutManager = layoutManager
                                    adapter.submitList(stories)
                                    val showCount = adapter.itemCount
                                    // The indicator starts at position 0 with one dot per item.
                                    pagerIndicator.update(showCount, 0)
                                    btnNext.setOnClickListener { onNextClick(layoutManager, adapter, this) }
                                    btnPrevious.setOnClickListener { onPreviousClick(layoutManager, this) }

                                    // The old listener is removed before a new one is built,
                                    // because every rebind creates fresh button closures and a new
                                    // adapter.
                                    developingScrollListener?.let { rvStoryListing.removeOnScrollListener(it) }
                                    developingScrollListener = object : RecyclerView.OnScrollListener() {
                                        private var lastVisiblePosition = 0
                                        private var minHeight = 0

                                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                            super.onScrolled(recyclerView, dx, dy)
                                            scrollOffset = dx

                                            // Example: with 5 items, scrolling forward until item
                                            // 4 is fully visible gives position 4. The next button
                                            // is then disabled because 4 equals itemCount - 1, and
                                            // the previous button stays enabled.
                                            val firstVisiblePosition =
                                                recyclerView.layoutManager.let { lm ->
                                                    val lm2 = lm as LinearLayoutManager
                                                    when {
                                                        scrollOffset > 0 -> lm2.findLastCompletelyVisibleItemPosition()
                                                        else -> lm2.findFirstCompletelyVisibleItemPosition()
                                                    }
                                                }

                                            lastVisiblePosition = firstVisiblePosition
                                            pagerIndicator.update(showCount, firstVisiblePosition)

                                            btnNext.isEnabled =
                                                firstVisiblePosition != adapter.itemCount.minus(
                                                    1
                                                )
                                            btnPrevious.isEnabled = firstVisiblePosition != 0
                                        }

                                        override fun onScrollStateChanged(
                                            recyclerView: RecyclerView,
                                            newState: Int
                                        ) {
                                            super.onScrollStateChanged(recyclerView, newState)
                                            // The buttons are enabled only when scrolling has
                                            // stopped; the position checks below then set their
                                            // final enabled state.
                                            val isScrolling = newState == RecyclerView.SCROLL_STATE_IDLE
                                            btnNext.isEnabled = isScrolling
                                            btnPrevious.isEnabled = isScrolling

                                            val firstVisiblePosition =
                                                recyclerView.layoutManager.let { lm ->
                                                    val lm2 = lm as LinearLayoutManager
                                                    when {
                                                        scrollOffset > 0 -> lm2.findLastCompletelyVisibleItemPosition()
                                                        else -> lm2.findFirstCompletelyVisibleItemPosition()
                                                    }
                                                }
                                            lastVisiblePosition = firstVisiblePosition


                                            btnNext.isEnabled =
                                                firstVisiblePosition != adapter.itemCount.minus(
                                                    1
                                                )
                                            btnPrevious.isEnabled = firstVisiblePosition != 0

                                            // isActivated marks the button for the direction just
                                            // scrolled: moving forward activates next unless the
                                            // end is reached, and moving back activates previous
                                            // unless the start is reached.
                                            when {
                                                scrollOffset > 0 -> {
                                                    btnNext.isActivated = firstVisiblePosition != adapter.itemCount.minus(1)
                                                    btnPrevious.isActivated = false
                                                }

                                                else -> {
                                                    btnNext.isActivated = false
                                                    btnPrevious.isActivated = firstVisiblePosition != 0
                                                }
                                            }

                                            // A measured height of 0 is ignored. minimumHeight
                                            // only grows, so the list keeps the tallest height
                                            // seen so far as items of different heights scroll
                                            // into view.
                                            recyclerView.measuredHeight.also { h ->
                                                when {
                                                    h == 0 -> {}

                                                    minHeight < h -> {
                                                        minHeight = h
                                                        recyclerView.minimumHeight = h
                                                    }
                                                }
                                            }
                                        }
                                    }.also { rvStoryListing.addOnScrollListener(it) }
                                } else {
                                    pagerIndicator.isVisible = false
                                    val layoutManager =
                                        LinearLayoutManager(this.contextOf(), RecyclerView.VERTICAL, false)
                                    rvStoryListing.layoutManager = layoutManager

                                    // More than DEVELOPING_STORY_SIZE (3) stories shows the
                                    // toggle, and updateDevelopingStories lists either the first 3
                                    // or all of them according to expanded. Three or fewer stories
                                    // are listed in full with the toggle and gradient hidden.
                                    if (stories.size > DEVELOPING_STORY_SIZE) {
                                        tvViewMore.setOnClickListener {
                                            onViewMoreClick(
                                                this@PrimaryFeaturedStoryVH,
                                                this,
                                                adapter,
                                                stories
                                            )
                                        }
                                        updateDevelopingStories(adapter, stories)
                                        tvViewMore.isVisible = true
                                    } else {
                                        adapter.submitList(stories)
                                        tvViewMore.isVisible = false
                                        vmGradient.isVisible = false
                                    }
                                }
                            }
                        }

                        "RICH_TEXT" -> {
                            tvArticle.isVisible = true
                            rvStoryListing.isVisible = false
                            tvViewMore.isVisible = false
                            btnPrevious.isVisible = false
                            btnNext.isVisible = false
                            pagerIndicator.isVisible = false
                            tvSeeMore.isVisible = true
                            vmGradient.isVisible = false
                            smGradient.isVisible = true

                            // A rich text that comes back as a plain String, not a span, is always
                            // shown in full by setRichTextWithSeeMore.
                            val richText = tvArticle.toHtmlSpanned(data.richText)
                            setRichTextWithSeeMore(tvArticle, richText)
                            // Tapping the article and tapping see-more both toggle the same
                            // expanded flag; they differ only in which helper updates the see-more
                            // label afterwards.
                            tvArticle.setOnClickListener {
                                onRichTextClick(this@PrimaryFeaturedStoryVH, this, richText)
                            }
                            tvSeeMore.setOnClickListener {
                                onRichTextSeeMoreClick(
                                    this@PrimaryFeaturedStoryVH,
                                    this,
                                    richText
                                )
                            }
                        }
                    }
                }
            } ?: run {
                // Without a display type, the whole developing-story section stays hidden.
                layoutDevelopingStory.root.isVisible = false
            }
        }
    }

    /**
     * At most the first two key points are shown, and only the second gets true as its bind flag.
     * Old views are removed first because the container is reused across binds.
     */
    fun bindKeyPoints(keyPoints: List<KeyPoint>) {
        binding.llKeyPoints.removeAllViews()

        keyPoints.take(2).forEachIndexed { index, keyPoint ->
            val keyPointView = KeyPointView(itemView.context).apply {
                bind(keyPoint, index == 1)
            }
            binding.llKeyPoints.addView(keyPointView)
        }

        // A tap on the container sends a KeyPointEventClick through onStoryClick; story must be
        // bound, or the !! throws.
        binding.llKeyPoints.setOnClickListener { onKeyPointsClick(this) }
    }

    /**
     * startTime and now() are treated as seconds, and the difference is turned into milliseconds
     * for the timer; for example, a start 90 s ahead gives a 90000 ms countdown. The timer is
     * created but not started here; resumeCountdown starts it, and the listener also receives it.
     */
    fun startLiveCountdown(startTime: Long) {
        val timeDifference = (startTime - now()) * 1000
        val timer = object : CountDownTimer(
            timeDifference,
            TimerConfig.tickInterval()
        ) {
            override fun onTick(millisUntilFinished: Long) {
                // Millisecond ticks are turned back into whole seconds for formatCountdown, and an
                // empty result hides the label.
                val countdownText = formatCountdown((millisUntilFinished / 1000))
                binding.tvLiveStart.apply {
                    isVisible = countdownText.isNotEmpty()
                    text = countdownText
                }
            }

            // When the countdown ends, the play icon is re-evaluated so a playable stream shows
            // its button.
            override fun onFinish() {
                binding.tvLiveStart.isVisible = false
                updatePlayIcon()
            }
        }
        countDownTimer = timer

        listener.onCountdownStarted(this, timer)
    }

    /**
     * Collapsed, the list gets the first DEVELOPING_STORY_SIZE stories and the "view more" label
     * and icon; expanded, it gets the full list with the "view less" label and no gradient. The
     * toggle's padding changes with the state.
     */
    fun updateDevelopingStories(
        adapter: DevelopingStoriesAdapter,
        developingStories: List<StoryResponse.DevelopingStories>
    ) {
        binding.apply {
            layoutDevelopingStory.apply {
                if (expanded) {
                    tvViewMore.text = itemView.context.getString(R.string.developing_stories_view_less)
                    tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_developing_story_view_less,
                        0,
                        0,
                        0
                    )
                    adapter.submitList(developingStories)
                    tvViewMore.setPadding(
                        itemView.context.getDimenPx(R.dimen.dp_100),
                        itemView.context.getDimenPx(R.dimen.dp_30),
                        itemView.context.getDimenPx(R.dimen.dp_100),
                        itemView.context.getDimenPx(R.dimen.dp_4)
                    )
                    vmGradient.isVisible = false
                } else {
                    tvViewMore.text = itemView.context.getString(R.string.developing_stories_view_more)
                    tvViewMore.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_developing_story_view_more,
                        0,
                        0,
                        0
                    )
                    adapter.submitList(developingStories.take(DEVELOPING_STORY_SIZE))

                    tvViewMore.setPadding(
                        itemView.context.getDimenPx(R.dimen.dp_100),
                        itemView.context.getDimenPx(R.dimen.dp_16),
                        itemView.context.getDimenPx(R.dimen.dp_100),
                        itemView.context.getDimenPx(R.dimen.dp_16)
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless showCountdown is true. An ended video switches to the live-state layout;
     * a null isVideoStarted leaves the views as they are. In every handled case the time label is
     * hidden for flag 0.
     */
    fun updateVideoCountdown(video: Story.Video) {
        if (video.showCountdown == true) {
            if (video.isVideoEnded) {
                showLiveState()
            } else video.isVideoStarted.let { isVideoStarted ->
                if (isVideoStarted != null) {
                    updateVideoState(isVideoStarted, video)
                }
            }
            binding.tvTime.isVisible = story?.flag != 0
        }
    }

    /**
     * Both branches need a non-null startTime, or the !! throws. A started video shows the
     * streaming icon and the time elapsed since startTime; a future one hides the play icon and
     * time, shows the remaining seconds, and replaces any running timer.
     */
    private fun updateVideoState(isVideoStarted: Boolean, video: Story.Video) {
        if (isVideoStarted) {
            // Video is live
            listener.onLiveStateChanged()
            binding.tvTime.isVisible = true
            binding.tvLiveStart.isVisible = false
            binding.tvTime.apply {
                setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_streaming, 0, 0, 0)
                compoundDrawablePadding = itemView.context.resources.getDimension(
                    R.dimen.space_xsmall
                ).toInt()
                text = formatDuration(now() - video.startTime!!)
            }
        } else {
            // Video starting in Future
            binding.icPlay.isVisible = false
            binding.tvTime.isVisible = false
            val durationFromNow = formatCountdown(video.startTime!! - now())
            binding.tvLiveStart.apply {
                isVisible = durationFromNow.isNotEmpty()
                text = durationFromNow
            }

            // Cancelling first stops the previous timer before countDownTimer is overwritten;
            // otherwise it would keep ticking with no handle left to cancel it.
            cancelCountdown()
            startLiveCountdown(video.startTime!!)
            resumeCountdown()
        }
    }

    /**
     * Removes the streaming icon and the countdown label, then recomputes the play icon; the
     * listener is told about the change first.
     */
    fun showLiveState() {
        listener.onLiveStateChanged()
        binding.tvTime.visibility = View.VISIBLE
        binding.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
        binding.tvLiveStart.visibility = View.GONE
        updatePlayIcon()
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * Forwards the WebView's pause so the embedded player stops when the host pauses;
     * resumeWebView is its counterpart.
     */
    fun pauseWebView() {
        binding.wvContent.onPause()
    }

    fun resumeWebView() {
        binding.wvContent.onResume()
    }

    // Keeps the image clickable without any action
    private fun ignoreClick(it: View) {}

    /**
     * Hides the tapped play button and makes the thumbnail tap a no-op before running the
     * decision's play action, so a tap on the image during playback does not open the story.
     */
    private fun onPlayClick(
        playButton: AppCompatImageView,
        vh: PrimaryFeaturedStoryVH,
        decision: CnaFloatingWindowView.MediaDecision,
        view: View
    ) {
        playButton.isVisible = false
        vh.binding.ivImage.setOnClickListener { ignoreTapClick(it) }
        decision.onPlayAction().invoke()
    }

    private fun ignoreTapClick(it: View) {}

    private fun onKeyPointsClick(vh: PrimaryFeaturedStoryVH) {
        listener.onStoryClick(KeyPointEventClick(vh.story!!))
    }

    /**
     * Each call registers another observeForever observer on the given LiveData; only ON_PAUSE and
     * ON_RESUME are forwarded, and every other state is ignored.
     */
    override fun updateViewStatue(mutableLiveData: MutableLiveData<ViewState>) {
        super.updateViewStatue(mutableLiveData)
        mutableLiveData.observeForever { state ->
            when (state) {
                ViewState.ON_PAUSE -> {
                    pause()
                }

                ViewState.ON_RESUME -> {
                    resume()
                }

                else -> {}
            }
        }
    }

    private fun resumeCountdown() {
        countDownTimer?.start()
    }

    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    /**
     * Builds the fullscreen request from the video and the bound story. A non-numeric mediaId
     * becomes null, a missing duration is parsed as "0", an unparsable story URL gives storyId 0,
     * and the ad section is fixed to "landingpage". The holder's adapter position goes along with
     * the request.
     */
    private fun openFullscreenVideo(
        storyVideo: Story.Video
    ) {
        // A missing release date leaves publishedDate null rather than failing.
        val releaseInMillis: Long? = this.story?.releaseDate?.let {
            ReleaseDateParser.parse(it)
        }

        FullscreenMedia(
            bcoveVideoId = storyVideo.mediaId?.toIntOrNull(),
            accountId = storyVideo.accountId,
            referenceId = storyVideo.videoId,
            playerId = storyVideo.player,
            videoTitle = this.story?.title,
            publishedDate = releaseInMillis,
            duration = parseDurationSeconds(storyVideo.duration ?: "0"),
            fullscreen = true,
            webVideoLink = storyVideo.absoluteUrl,
            videoName = storyVideo.name,
            videoCategory = this.story?.category,
            storyApiId = storyVideo.uuid,
            isLive = isLiveVideo(storyVideo.startTime, storyVideo.endTime, storyVideo.duration),
            storyId = this.story?.url?.parseStoryId() ?: 0,
            correlator = correlator,
            adSection = "landingpage"
        ).also {
            listener.onFullscreenVideoClick(it, absoluteAdapterPosition)
        }
    }

    /**
     * Re-runs updateVideoCountdown for the last video bound, for example to move from the
     * countdown to the live state without a full rebind.
     */
    fun refreshVideo() {
        currentVideo?.let { video -> updateVideoCountdown(video) }
    }

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)

    /**
     * Wraps the story so the listener can tell a key-point tap apart from a plain story tap,
     * although both go through onStoryClick.
     */
    data class KeyPointEventClick(val story: Story)

    /**
     * Expanded text, or text that is a plain String, is shown with no line limit and no gradient.
     * Collapsed spanned text is set first, then limited after layout, because its real height is
     * only known once the view has been measured.
     */
    fun setRichTextWithSeeMore(htmlTextView: HtmlTextView, richText: CharSequence) {
        if (expanded || richText is String) {
            htmlTextView.maxLines = Int.MAX_VALUE
            htmlTextView.setHtmlWithSeeMore(richText) { urlItem ->
                listener.onUrlClick(urlItem)
            }
            binding.layoutDevelopingStory.smGradient.isVisible = false
        } else {
            htmlTextView.text = richText
            htmlTextView.post { applyRichTextLimit(htmlTextView, richText) }
        }
    }

    /**
     * Compares the laid-out height with rich_text_height. Shorter text hides the gradient and the
     * see-more control. In both cases the view is then fixed to that height with an end ellipsis,
     * and the HTML is re-applied so links still reach the listener.
     */
    private fun applyRichTextLimit(htmlTextView: HtmlTextView, richText: CharSequence) {
        val maxHeight = itemView.context.getDimenPx(R.dimen.rich_text_height)
        // Text fits into the collapsed height, so the see-more controls are not needed
        if (htmlTextView.height < maxHeight) {
            binding.layoutDevelopingStory.smGradient.isVisible = false
            binding.layoutDevelopingStory.tvSeeMore.isVisible = false
        }
        htmlTextView.apply {
            setHeight(maxHeight)
            ellipsize = TextUtils.TruncateAt.END
            setHtmlWithSeeMore(richText) { urlItem ->
                listener.onUrlClick(urlItem)
            }
        }
    }

    /**
     * The play icon shows only when a story is bound, it has a program to play, and its video is
     * not embedded; embedded videos play in the WebView instead.
     */
    private fun updatePlayIcon() {
        val story = story
        val shouldShowPlayIcon = story != null &&
            story.hasProgramToPlay() &&
            story.video?.embededVideoStatus != true
        binding.icPlay.isVisible = shouldShowPlayIcon
    }

    companion object {
        /**
         * How many developing stories the collapsed list shows before the view-more toggle
         * appears.
         */
        private const val DEVELOPING_STORY_SIZE = 3

        fun create(parent: ViewGroup, itemClickListener: LandingVH.LandingItemClickListener): LandingVH {
            // Inflated with attachToRoot false, because RecyclerView attaches holder views itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_primary_section, parent, false)
            return PrimaryFeaturedStoryVH(view, itemClickListener)
        }

        /** Helper: handle DEVELOPING_STORIES view more/less click */
        private fun onViewMoreClick(
            vh: PrimaryFeaturedStoryVH,
            section: DevelopingStoriesSectionBinding,
            adapter: DevelopingStoriesAdapter,
            stories: List<StoryResponse.DevelopingStories>,
        ) {
            // Toggles the state shared with the rich-text block and shows the gradient only while
            // collapsed. The adapter's visible count is set before the list is resubmitted.
            vh.expanded = !vh.expanded
            section.vmGradient.isVisible = !vh.expanded
            if (vh.expanded) {
                adapter.setVisibleCount(stories.size - 1)
            } else {
                adapter.setVisibleCount(2)
            }
            vh.updateDevelopingStories(adapter, stories)
        }

        /** Helper: handle rich text click */
        private fun onRichTextClick(vh: PrimaryFeaturedStoryVH, section: DevelopingStoriesSectionBinding, richText: CharSequence) {
            // The button label is updated in a post, after the text has been reset and laid out.
            // Collapsing reports the holder's adapter position to the listener.
            vh.expanded = !vh.expanded
            section.smGradient.isVisible = !vh.expanded
            vh.setRichTextWithSeeMore(section.tvArticle, richText)
            vh.itemView.post { updateRichTextButton(vh, section) }
            if (vh.expanded.not()) vh.listener.onRichTextCollapsed(vh.absoluteAdapterPosition)
        }

        /** Helper: handle rich text see more/less click */
        private fun onRichTextSeeMoreClick(vh: PrimaryFeaturedStoryVH, section: DevelopingStoriesSectionBinding, richText: CharSequence) {
            // Same flow as onRichTextClick, but started from the see-more control.
            vh.expanded = !vh.expanded
            section.smGradient.isVisible = !vh.expanded
            vh.setRichTextWithSeeMore(section.tvArticle, richText)
            vh.itemView.post { updateRichTextSeeMoreButton(vh, section) }
            if (vh.expanded.not()) vh.listener.onRichTextCollapsed(vh.absoluteAdapterPosition)
        }

        /** Helper: update rich text button state */
        private fun updateRichTextButton(vh: PrimaryFeaturedStoryVH, section: DevelopingStoriesSectionBinding) {
            // The expanded state shows "view less" with more top padding, and less bottom padding
            // on tablets; the collapsed state shows "view more".
            section.tvSeeMore.apply {
                if (vh.expanded) {
                    text = vh.itemView.context.getString(R.string.developing_stories_view_less)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_developing_story_view_less, 0, 0, 0)
                    setPadding(
                        vh.itemView.context.getDimenPx(R.dimen.dp_100),
                        vh.itemView.context.getDimenPx(R.dimen.dp_50),
                        vh.itemView.context.getDimenPx(R.dimen.dp_100),
                        vh.itemView.context.getDimenPx(if (vh.itemView.context.isTablet) R.dimen.dp_8 else R.dimen.dp_16)
                    )
                } else {
                    text = vh.itemView.context.getString(R.string.developing_stories_view_more)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_developing_story_view_more, 0, 0, 0)
                    setPadding(
                        vh.itemView.context.getDimenPx(R.dimen.dp_100),
                        vh.itemView.context.getDimenPx(R.dimen.dp_40),
                        vh.itemView.context.getDimenPx(R.dimen.dp_100),
                        vh.itemView.context.getDimenPx(R.dimen.dp_16)
                    )
                }
            }
        }

        /** Helper: update rich text see more button state */
        private fun updateRichTextSeeMoreButton(vh: PrimaryFeaturedStoryVH, section: DevelopingStoriesSectionBinding) {
            // Same labels, icons and padding as updateRichTextButton.
            section.tvSeeMore.apply {
                if (vh.expanded) {
                    text = vh.itemView.context.getString(R.string.developing_stories_view_less)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_developing_story_view_less, 0, 0, 0)
                    setPadding(
                        vh.itemView.context.getDimenPx(R.dimen.dp_100),
                        vh.itemView.context.getDimenPx(R.dimen.dp_50),
                        vh.itemView.context.getDimenPx(R.dimen.dp_100),
                        vh.itemView.context.getDimenPx(if (vh.itemView.context.isTablet) R.dimen.dp_8 else R.dimen.dp_16)
                    )
                } else {
                    text = vh.itemView.context.getString(R.string.developing_stories_view_more)
                    setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_developing_story_view_more, 0, 0, 0)
                    setPadding(
                        vh.itemView.context.getDimenPx(R.dimen.dp_100),
                        vh.itemView.context.getDimenPx(R.dimen.dp_40),
                        vh.itemView.context.getDimenPx(R.dimen.dp_100),
                        vh.itemView.context.getDimenPx(R.dimen.dp_16)
                    )
                }
            }
        }

        /** Helper: handle next click in DEVELOPING_STORIES */
        private fun onNextClick(
            layoutManager: LinearLayoutManager,
            adapter: DevelopingStoriesAdapter,
            section: DevelopingStoriesSectionBinding,
        ) {
            // Scrolls to the item after the last fully visible one. Example: with 6 items and item
            // 2 fully visible last, it scrolls to 3. Once the end is reached it scrolls to the
            // last index.
            val findLastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
            if (findLastCompletelyVisibleItemPosition < adapter.itemCount.minus(1)) {
                section.rvStoryListing.smoothScrollToPosition(findLastCompletelyVisibleItemPosition + 1)
            } else {
                section.rvStoryListing.smoothScrollToPosition(adapter.itemCount.minus(1))
            }
            // Uses the position from before the scroll, so next stays activated unless the last
            // item was already fully visible.
            section.btnNext.isActivated = findLastCompletelyVisibleItemPosition != adapter.itemCount.minus(1)
            section.btnPrevious.isActivated = false
        }

        /** Helper: handle previous click in DEVELOPING_STORIES */
        private fun onPreviousClick(
            layoutManager: LinearLayoutManager,
            section: DevelopingStoriesSectionBinding,
        ) {
            // Scrolls back one item from the first fully visible one; at position 0 nothing
            // scrolls. Example: first fully visible 3 scrolls to 2.
            val findFirstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            if (findFirstCompletelyVisibleItemPosition >= 1) {
                section.rvStoryListing.smoothScrollToPosition(findFirstCompletelyVisibleItemPosition - 1)
            } else if (findFirstCompletelyVisibleItemPosition - 1 >= 0) {
                section.rvStoryListing.smoothScrollToPosition(findFirstCompletelyVisibleItemPosition - 1)
            }
            // Next is deactivated and previous is activated unless the list already started at
            // item 0.
            section.btnNext.isActivated = false
            section.btnPrevious.isActivated = findFirstCompletelyVisibleItemPosition != 0
        }
    }
}
