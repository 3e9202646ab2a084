/*
 * Binds the landing page's primary section: a lead story with an image or embedded video, a flag
 * badge, key points and an optional developing-story card, plus two nested lists of further
 * stories split by device type and orientation. bindPrimaryFeaturedStory is the entry point; it
 * passes the lead video to bindVideoStatus, which picks between the live-ended, streaming and
 * not-yet-started states and, for the last, builds a CountDownTimer and hands it to the listener.
 * The player area itself is drawn by bindVideo, or by bindVideoWithFloatingWindow when a docking
 * callback is supplied. State shared across binds and taps is the expanded flag, the current
 * timer, the last bound video and the carousel's last scroll delta. User actions are reported
 * through itemClickListener rather than handled here.
 */
package com.zennoren.ui.main.tab

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.content.model.Flag
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.KeyPoint
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Story
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.UrlItem
import com.zennoren.ui.custom_view.HtmlTextView
import com.zennoren.ui.main.feature_docking.CnaFloatingWindowView
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.formatLiveCountdown
import com.zennoren.util.isSdkEnabled
import com.zennoren.util.streamingStartedAgo
import com.google.android.material.imageview.ShapeableImageView
import app.binding.StoryDetailBinding
import app.feed.items.PrimaryFeaturedStory
import app.navigation4.CountDownInterval
import navigation.Destroyable
import app.navigation4.ImageAware
import app.navigation4.Pausable
import app.drawable.ScreenUtils
import app.story.list.DevelopingStoryAdapter
import app.story.list.PrimaryStoryAdapter
import app.story.list.PrimaryStoryAdapter2
import app.util.CenterSnapHelper
import app.util.DateFormatter
import app.util.buildVastUrl
import app.util.context
import app.util.extractYoutubeId
import app.util.getDimensionPx
import app.util.getSiteCode
import app.util.inflateView
import app.util.isMissingSource
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.loadDarkHtml
import app.util.loadImage
import app.util.loadImageOrHide
import app.util.loadYoutubeVideo
import app.util.parseTimeToSeconds
import app.util.setSanitizedText
import app.util.setTextOrGone
import app.util.setupChromeClient
import app.view.story.KeyPointView

/**
 * Suppresses the lint check for enabling JavaScript across the class, since the embedded WebView
 * is driven through the setupChromeClient, loadYoutubeVideo and loadDarkHtml helpers.
 */
@SuppressLint("SetJavaScriptEnabled")
class PrimarySectionViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : VideoItemHolder(view, itemClickListener), Destroyable, ImageAware, Pausable, AutoPlayViewHolder {

    /**
     * Holds the latest timer only. startLiveCountdown creates it, startCountdown starts it and
     * cancelCountdown stops it. bindVideoStatus cancels the old timer before replacing it, so one
     * holder does not keep two timers ticking.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The last video passed through bindPrimaryFeaturedStory. resumeVideoStatus re-runs
     * bindVideoStatus with it, so the live label is recomputed against the current time. It is
     * assigned only when the bound story has a video.
     */
    private var video2: Story.Video? = null
    /**
     * One flag shared by both the rich-text see-more toggle and the list view-more toggle.
     * bindDevelopingStoriesList and setRichText read it to choose their collapsed or expanded
     * layout. bindPrimaryFeaturedStory does not reset it.
     */
    private var expanded: Boolean = false
    private val binding = StoryDetailBinding.bind(view)
    private val snapHelper = CenterSnapHelper()
    /**
     * Horizontal dx from the carousel's most recent onScrolled call. onScrollStateChanged reads it
     * to know which way the scroll that just settled was going; a positive value means toward
     * later items.
     */
    private var scrollDeltaX = 0

    init {
        // Runs once per holder rather than once per bind, so every story shown in this row reuses
        // the same WebView client setup.
        binding.wvContent.setupChromeClient()
    }

    /**
     * Runs when a countdown video has ended. It asks the listener to refresh, clears the streaming
     * icon that bindVideoStatus may have put at the start of tvTime, hides the countdown label and
     * re-evaluates the play icon.
     */
    private fun showLiveEnded() {
        itemClickListener.onRefresh()
        binding.tvTime.isVisible = true
        binding.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
            0,
            0,
            0,
            0
        )
        binding.tvLiveStart.isVisible = false
        updatePlayIcon()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun bindVideo(video: Story.Video) {
        // This is a nullable flag. Every check compares it with true, so both null and false take
        // the native-player path, with the image and play icon shown and the WebView hidden.
        val isYoutube = video.embededVideoStatus
        // The image loads in both branches. In the embedded case it stays hidden behind the
        // WebView.
        binding.ivImage.loadImage(story?.imageUrl)
        binding.ivImage.isVisible = isYoutube != true
        binding.wvContent.isVisible = isYoutube == true
        binding.icPlay.isVisible = isYoutube != true

        if (isYoutube == true) {
            // When an id can be pulled from the embed data, the player gets a VAST ad-tag URL. The
            // URL is built from the video's absolute URL (empty if null), this holder's
            // correlator, the fixed YT_PFP unit and the holder's own ad unit value.
            val youtubeId = video.embedData.extractYoutubeId()
            if (!youtubeId.isNullOrBlank()) {
                binding.wvContent.loadYoutubeVideo(
                    youtubeId, buildVastUrl(
                        AdsModel(
                            video.absoluteUrl.orEmpty(),
                            correlator,
                            AdsUnit2.YT_PFP.value,
                            getAdsUnit().value
                        )
                    )
                )
            } else {
                // Used when no id can be extracted. The raw embed HTML loads as a dark page, with
                // embededVideoLink as its base and R.string.base_url when that link is null.
                binding.wvContent.loadDarkHtml(
                    video.embededVideoLink ?: itemView.context.getString(R.string.base_url),
                    video.embedData.orEmpty()
                )
            }
        } else {
            // In the native-player path the image is the tap target. A tap builds a
            // FullscreenMedia and passes it, with the holder's current adapter position, to the
            // listener.
            binding.ivImage.setOnClickListener {
                // story and releaseDate are read when the tap happens, not when the view was
                // bound. When releaseDate is null, publishDate is null and parseDate is not
                // called.
                val releaseDate = story?.releaseDate
                val publishDateMillis =
                    if (releaseDate != null) parseDate(releaseDate) else null
                // Duration falls back to "0", which gives 0 seconds. Playback starts at seek
                // position 0 with ads on. siteCode is 0 when the story or its URL is null, or when
                // getSiteCode yields null.
                val fullscreenMedia = FullscreenMedia(
                    mediaId = video.mediaId?.toIntOrNull(),
                    account = video.accountId,
                    videoId = video.videoId,
                    embedId = video.player,
                    videoTitle = story?.title,
                    publishDate = publishDateMillis,
                    videoDuration = (video.duration ?: "0").parseTimeToSeconds(),
                    seekPosition = 0,
                    showAd = true,
                    videoUrl = video.absoluteUrl,
                    isMissingSource = isMissingSource(video.startTime, video.endTime, video.duration),
                    streamCode = video.name,
                    videoCategory = story?.category,
                    comskipEnabled = false,
                    trailerUrl = null,
                    uuid = video.uuid,
                    isVideoPlusFeed = true,
                    siteCode = story?.url?.getSiteCode() ?: 0,
                    correlator = correlator,
                    from = "landingpage"
                )
                // absoluteAdapterPosition is read at tap time. RecyclerView reports NO_POSITION
                // (-1) if the holder is no longer bound to an adapter item.
                itemClickListener.onFullscreenMediaClick(
                    fullscreenMedia,
                    absoluteAdapterPosition
                )
            }
        }
    }

    /**
     * Timestamps are in seconds, so the gap is scaled to milliseconds. A start 1,000 s away gives
     * a 1,000,000 ms timer. A start already in the past gives millis ≤ 0, and CountDownTimer.start
     * then goes straight to onFinish. The timer is only created here; startCountdown starts it.
     */
    private fun startLiveCountdown(startTimestamp: Long) {
        val millis = (startTimestamp - DateFormatter.now()) * 1000
        // The tick period comes from CountDownInterval rather than being fixed here, so the label
        // refreshes at that shared rate.
        countDownTimer = object : CountDownTimer(millis, CountDownInterval.getInterval()) {
            override fun onTick(millisUntilFinished: Long) {
                // Converts back to whole seconds for the formatter. An empty result hides the
                // label instead of showing a blank one.
                val time = formatLiveCountdown(millisUntilFinished / 1000)
                binding.tvLiveStart.isVisible = time.isNotEmpty()
                binding.tvLiveStart.text = time
            }

            // On finish the label is hidden and the play icon re-evaluated. The listener is not
            // asked to refresh, unlike showLiveEnded.
            override fun onFinish() {
                binding.tvLiveStart.isVisible = false
                updatePlayIcon()
            }
        }

        // countDownTimer was assigned on the previous statement, so the !! cannot throw here. The
        // listener receives both this holder and the timer.
        itemClickListener.onCountdownStart(this, countDownTimer!!)
    }

    /**
     * After the superclass handles the state, a forever-observer maps ON_PAUSE and ON_RESUME onto
     * pause() and resume(). Every other ViewState and null values are ignored.
     */
    override fun onViewStateChanged(viewState: MutableLiveData<ViewState>) {
        super.onViewStateChanged(viewState)
        viewState.observeForever { state ->
            state?.let {
                when (it) {
                    ViewState.ON_PAUSE -> pause()
                    ViewState.ON_RESUME -> resume()
                }
            }
        }
    }

    fun bindKeyPoints(keyPoints: List<KeyPoint>) {
        // The container is cleared first so that rebinding does not stack old key point views
        // under new ones.
        binding.llKeyPoints.removeAllViews()
        // At most the first two key points are shown. With five points only indices 0 and 1 get
        // views, and true is passed only for index 1, the second view.
        keyPoints.take(2).forEachIndexed { index, keyPoint ->
            val keyPointView = KeyPointView(itemView.context)
            keyPointView.bindKeyPoint(keyPoint, index == 1)
            binding.llKeyPoints.addView(keyPointView)
        }
        // The whole container is one tap target. The tap is wrapped in KeyPointEventClick so the
        // listener can tell it apart from a plain story tap on onItemAction.
        binding.llKeyPoints.setOnClickListener {
            // story must be non-null when tapped, or the !! throws.
            itemClickListener.onItemAction(KeyPointEventClick(story!!))
        }
    }

    override fun bindPrimaryFeaturedStory(item: PrimaryFeaturedStory) {
        val story = item.story
        val storyList = item.stories
        // The superclass bind runs before anything else here.
        bindStory(story)

        // Title, category and time follow the holder's textSize; the nested adapters get the same
        // value further down.
        applyTextSize(
            textSize, binding.tvTitle, binding.tvCategory, binding.tvTime
        )

        // A story with video leaves its image to bindVideo or bindVideoWithFloatingWindow, which
        // load story.imageUrl themselves.
        if (story.video == null) {
            binding.ivImage.loadImageOrHide(story.imageUrl)
        }

        binding.ivImage.layout(0, 0, 0, 0)

        binding.tvTitle.setSanitizedText(story.title)
        binding.tvTime.setTextOrGone(story.timeDistance)
        binding.tvCategory.setSanitizedText(story.category)
        // The badge is hidden for UNSPECIFIED and OTHER. The when below maps five flags to
        // drawables, and any other flag yields 0.
        binding.ivIndicator.isVisible = story.flag != Flag.UNSPECIFIED && story.flag != Flag.OTHER
        // LIVE stories hide the relative time. bindVideoStatus applies the same rule again at its
        // end, because its streaming branch turns tvTime on.
        binding.tvTime.isVisible = story.flag != Flag.LIVE

        val iconRes = when (story.flag) {
            Flag.LIVE -> R.drawable.ic_live_indicator_home
            Flag.BREAKING -> R.drawable.ic_breaking_indicator_home
            Flag.EXCLUSIVE -> R.drawable.ic_exclusive_indicator_home
            Flag.DEVELOPING -> R.drawable.ic_developing_indicator_home
            Flag.ANALYSIS -> R.drawable.ic_analysis_indicator_home
            else -> 0
        }
        // The video status is bound before the badge image is set. Its branches can change tvTime,
        // tvLiveStart and icPlay visibility after the lines above.
        story.video?.let {
            video2 = it
            bindVideoStatus(it)
        }
        binding.ivIndicator.setImageResource(iconRes)

        // Key point views are rebuilt only when there are key points to show.
        if (story.keyPoints.isNotEmpty()) {
            bindKeyPoints(story.keyPoints)
        }
        // Set on every bind, so a holder first bound without key points shows them once they come.
        binding.llKeyPoints.isVisible = story.keyPoints.isNotEmpty()

        // The developing card is bound only when the story carries one. bindDevelopingStory then
        // decides visibility from the SDK config and the display type.
        story.developingStory?.let {
            bindDevelopingStory(it)
        }

        // Splits the extra stories between the top list and the thumbnail list. Phones and tablets
        // in portrait take 2 for the top; tablets in landscape take 4. For example, 7 stories on a
        // landscape tablet give 4 on top and 3 as thumbnails. subList throws
        // IndexOutOfBoundsException if fewer stories arrive than the split needs.
        val leftSection = mutableListOf<Story>()
        val rightSection = mutableListOf<Story>()

        val orientation = itemView.context.resources.configuration.orientation
        if (itemView.context.isTablet()) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                leftSection.addAll(storyList.subList(0, 2))
                rightSection.addAll(storyList.subList(2, storyList.size))
            } else {
                leftSection.addAll(storyList.subList(0, 4))
                rightSection.addAll(storyList.subList(4, storyList.size))
            }
        } else {
            leftSection.addAll(storyList.subList(0, 2))
            rightSection.addAll(storyList.subList(2, storyList.size))
        }

        // Top list layout: one column on a portrait tablet, two columns on a landscape tablet (so
        // 4 stories form a 2×2 block), and a plain vertical list on phones.
        val layoutManager1 = if (itemView.context.isTablet()) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                GridLayoutManager(itemView.context, 1)
            } else {
                GridLayoutManager(itemView.context, 2)
            }
        } else {
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        }

        // The thumbnail list is a three-column grid on tablets and a vertical list on phones,
        // whatever the orientation.
        val layoutManager2 = if (itemView.context.isTablet()) {
            GridLayoutManager(itemView.context, 3)
        } else {
            LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
        }

        // New adapters and layout managers are created on every bind. Story taps go to
        // onItemAction, and play taps go to onItemOptionsClick with the flag set to true, the same
        // as the thumbnail adapter below.
        val primaryAdapter = PrimaryStoryAdapter2(object : PrimaryStoryAdapter2.PrimaryClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }

            override fun onPlayClick(view: View, story: Story, video: Video?) {
                itemClickListener.onItemOptionsClick(view, story, true, video)
            }
        })
        binding.rvTopStories.adapter = primaryAdapter
        binding.rvTopStories.layoutManager = layoutManager1
        // Text size is set before the list is submitted, so the first rows created are laid out at
        // that size.
        primaryAdapter.setTextSize(textSize)
        primaryAdapter.submitList(leftSection)

        val secondaryAdapter = PrimaryStoryAdapter(object : PrimaryStoryAdapter.PrimaryStoryItemClickListener {
            override fun onItemClick(story: Story) {
                itemClickListener.onItemAction(story)
            }

            override fun onVideoClick(view: View, story: Story, video: Video?) {
                itemClickListener.onItemOptionsClick(view, story, true, video)
            }
        })
        binding.rvThumbnailStories.adapter = secondaryAdapter
        binding.rvThumbnailStories.layoutManager = layoutManager2
        secondaryAdapter.setTextSize(textSize)
        secondaryAdapter.submitList(rightSection)
    }

    /**
     * Lifecycle pass-through to the embedded WebView, so its media and timers stop while the page
     * is paused. pausePlayer calls it.
     */
    fun pauseWebView() {
        binding.wvContent.onPause()
    }

    override fun pause() {}
    override fun resume() {}

    /**
     * Lets the page's docking logic claim this row's video. The callback gets the image view, the
     * docking holder tagged with the row index, and the story. Its DockingState then picks one of
     * three layouts: docked placeholder, close-button mode, or the normal bindVideo path.
     */
    fun bindVideoWithFloatingWindow(
        bindVideoStatus: ((View, FrameLayout, Story) -> CnaFloatingWindowView.DockingState)?,
        index: Int
    ) {
        // Returns without touching any view when the bound story has no video.
        val video = story?.video ?: return
        val story = story ?: run {
            bindVideo(video)
            return
        }

        // With no docking callback the row behaves as a plain video row.
        if (bindVideoStatus == null) {
            bindVideo(video)
            return
        }

        // The holder's tag is set to the index before the callback runs, so the callback can match
        // the holder view to its row.
        val floatingState = bindVideoStatus(binding.ivImage, binding.dockingWindowHolder.also {
            it.tag = index
        }, story)

        when {
            // The video plays in the floating window. The row shows a static placeholder image,
            // its tap does nothing, and the WebView and both play icons are hidden.
            floatingState.isCurrentlyDocked -> {
                binding.ivImage.visibility = View.VISIBLE
                binding.ivImage.setImageResource(R.drawable.img_media_playing_pip_message)
                binding.ivImage.setOnClickListener { }
                binding.wvContent.isVisible = false
                binding.icPlay.isVisible = false
                binding.icPlayYt.isVisible = false
            }

            // The video can be docked from this row. The YouTube play icon is used only when the
            // video is embedded and has a non-empty embed id; otherwise the regular icon is used.
            // Old docking views are removed first.
            floatingState.showCloseButton -> {
                val isYoutube =
                    story.video?.embededVideoStatus == true && story.video.embededVideoId.isNotNullOrEmpty()
                val view = if (isYoutube) binding.icPlayYt else binding.icPlay
                binding.icPlayYt.isVisible = isYoutube
                binding.icPlay.isVisible = !isYoutube
                binding.ivImage.loadImage(story.imageUrl)
                binding.dockingWindowHolder.removeAllViews()
                // Tapping the play icon hides it, makes the image tap do nothing, and then lets
                // the docking state act through onClick.
                view.setOnClickListener {
                    view.visibility = View.GONE
                    binding.ivImage.setOnClickListener { }
                    floatingState.onClick()
                }
                // While the close button is offered, tapping the image opens the story instead of
                // playing it.
                binding.ivImage.setOnClickListener {
                    itemClickListener.onItemAction(story)
                }
                binding.ivImage.visibility = View.VISIBLE
                binding.wvContent.isVisible = false
            }

            else -> {
                // Neither docked nor dockable, so the row falls back to the normal embedded or
                // native player.
                bindVideo(video)
            }
        }
    }

    /**
     * Acts only when showCountdown is true. An ended video is checked first. isVideoStarted is
     * nullable: null matches neither later branch, so only the closing tvTime rule applies. Both
     * started branches require startTime to be non-null because of the !!.
     */
    private fun bindVideoStatus(it: Story.Video) {
        if (it.showCountdown == true) {
            when {
                it.isVideoEnded() -> showLiveEnded()
                it.isVideoStarted() == true -> {
                    // Streaming now. The listener is asked to refresh, and tvTime shows the
                    // streaming icon and the elapsed time. For example, now 5,000 and start 4,400
                    // pass 600 seconds to streamingStartedAgo.
                    itemClickListener.onRefresh()
                    binding.tvTime.isVisible = true
                    binding.tvLiveStart.isVisible = false
                    binding.tvTime.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.drawable.ic_streaming,
                        0,
                        0,
                        0
                    )
                    binding.tvTime.compoundDrawablePadding =
                        itemView.context.resources.getDimension(R.dimen.space_xsmall).toInt()
                    binding.tvTime.text =
                        streamingStartedAgo(DateFormatter.now() - it.startTime!!)
                }

                // Not started yet. The first label is written straight away so it appears before
                // the first tick. Then any old timer is cancelled and a fresh one is created and
                // started. A start 3,600 s away shows formatLiveCountdown(3600) and then runs a
                // 3,600,000 ms timer.
                it.isVideoStarted() == false -> {
                    binding.icPlay.isVisible = false
                    binding.tvTime.isVisible = false
                    val time =
                        formatLiveCountdown(it.startTime!! - DateFormatter.now())
                    binding.tvLiveStart.isVisible = time.isNotEmpty()
                    binding.tvLiveStart.text = time
                    cancelCountdown()
                    startLiveCountdown(it.startTime!!)
                    startCountdown()
                }
            }
            // Runs after every branch. For a LIVE story this hides tvTime again, even after the
            // streaming branch showed it.
            binding.tvTime.isVisible = story?.flag != Flag.LIVE
        }
    }

    private fun updatePlayIcon() {
        // A null story counts as having nothing to play, so the icon is hidden.
        val showPlayIcon = story?.hasProgramToPlay() ?: false
        // Embedded videos draw their own controls in the WebView, so the native play icon stays
        // hidden for them.
        val shouldHide = story?.video?.embededVideoStatus == true
        binding.icPlay.isVisible = showPlayIcon && !shouldHide
    }

    private fun startCountdown() {
        countDownTimer?.start()
    }

    /**
     * Does nothing when the DEVELOPING_STORY SDK feature is off, and leaves the card's visibility
     * as it was. A null display type hides the card. RICH_TEXT and DEVELOPING_STORIES each set up
     * their own mode. Any other display value shows the card and title with no mode-specific
     * setup.
     */
    private fun bindDevelopingStory(developingStories: Story.DevelopingStory) {

        if (!itemView.context.isSdkEnabled(SDKConfigType.DEVELOPING_STORY)) {
            return
        }

        val r = binding

        r.includeDevelopingStories.let { card ->
            with(card) {
                // also returns its receiver, so the ?: run branch below runs only when display is
                // null.
                developingStories.display?.also { type ->
                    card.title.setText(developingStories.title)
                    root.visibility = View.VISIBLE

                    // The display type is upper-cased first, so its casing does not matter for
                    // these matches.
                    when (type.uppercase()) {
                        "RICH_TEXT" -> {
                            article.isVisible = true
                            storyList.isVisible = false
                            viewMore.isVisible = false
                            previous.isVisible = false
                            next.isVisible = false
                            indicator.isVisible = false
                            seeMore.isVisible = true
                            bottomGradient.isVisible = false
                            topGradient.isVisible = true
                            // The spanned text is built once and captured by both tap listeners
                            // below, so toggling does not rebuild it.
                            val spannedText = article.getSpannedText(developingStories.richText)
                            setRichText(article, spannedText)

                            // A tap on the article and a tap on see-more run the same toggle. Each
                            // flips expanded, shows the top gradient only when collapsed, and
                            // re-renders the text.
                            article.setOnClickListener {
                                expanded = expanded.not()
                                topGradient.isVisible = expanded.not()
                                setRichText(article, spannedText)
                                // The label, icon and padding change is posted so it runs after
                                // setRichText's own work. The expanded bottom padding is smaller
                                // on large screens.
                                itemView.post {
                                    seeMore.apply {
                                        if (expanded) {
                                            text =
                                                itemView.context.getString(R.string.developing_stories_view_less)
                                            setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.ic_developing_story_view_less,
                                                0,
                                                0,
                                                0
                                            )
                                            setPadding(
                                                itemView.context.getDimensionPx(R.dimen.dp_100),
                                                itemView.context.getDimensionPx(R.dimen.dp_50),
                                                itemView.context.getDimensionPx(R.dimen.dp_100),
                                                itemView.context.getDimensionPx(if (ScreenUtils.isLargeScreen(itemView.context)) R.dimen.dp_8 else R.dimen.dp_16)
                                            )
                                        } else {
                                            text =
                                                itemView.context.getString(R.string.developing_stories_view_more)
                                            setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.ic_developing_story_view_more,
                                                0,
                                                0,
                                                0
                                            )
                                            setPadding(
                                                itemView.context.getDimensionPx(R.dimen.dp_100),
                                                itemView.context.getDimensionPx(R.dimen.dp_40),
                                                itemView.context.getDimensionPx(R.dimen.dp_100),
                                                itemView.context.getDimensionPx(R.dimen.dp_16)
                                            )
                                        }
                                    }
                                }

                                // The position is reported only when the card collapses, which
                                // lets the listener act on this row.
                                if (expanded.not())
                                    itemClickListener.onPositionSelected(absoluteAdapterPosition)
                            }

                            // Same toggle as the article tap above.
                            seeMore.setOnClickListener {
                                expanded = expanded.not()
                                topGradient.isVisible = expanded.not()
                                setRichText(article, spannedText)
                                itemView.post {
                                    seeMore.apply {
                                        if (expanded) {
                                            text =
                                                itemView.context.getString(R.string.developing_stories_view_less)
                                            setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.ic_developing_story_view_less,
                                                0,
                                                0,
                                                0
                                            )
                                            setPadding(
                                                itemView.context.getDimensionPx(R.dimen.dp_100),
                                                itemView.context.getDimensionPx(R.dimen.dp_50),
                                                itemView.context.getDimensionPx(R.dimen.dp_100),
                                                itemView.context.getDimensionPx(if (ScreenUtils.isLargeScreen(itemView.context)) R.dimen.dp_8 else R.dimen.dp_16)
                                            )
                                        } else {
                                            text =
                                                itemView.context.getString(R.string.developing_stories_view_more)
                                            setCompoundDrawablesWithIntrinsicBounds(
                                                R.drawable.ic_developing_story_view_more,
                                                0,
                                                0,
                                                0
                                            )
                                            setPadding(
                                                itemView.context.getDimensionPx(R.dimen.dp_100),
                                                itemView.context.getDimensionPx(R.dimen.dp_40),
                                                itemView.context.getDimensionPx(R.dimen.dp_100),
                                                itemView.context.getDimensionPx(R.dimen.dp_16)
                                            )
                                        }
                                    }
                                }

                                if (expanded.not())
                                    itemClickListener.onPositionSelected(absoluteAdapterPosition)
                            }
                        }

                        "DEVELOPING_STORIES" -> {
                            // List mode: the rich-text parts are hidden, and the list, view-more
                            // button and page indicator are shown. The large-screen branch below
                            // then changes some of these.
                            article.isVisible = false
                            storyList.isVisible = true
                            viewMore.isVisible = true
                            indicator.isVisible = true
                            seeMore.isVisible = false
                            topGradient.isVisible = false
                            developingStories.developingStories?.also { list ->
                                val adapter = DevelopingStoryAdapter { story ->
                                    itemClickListener.onUrlClick(
                                        UrlItem(
                                            story.title ?: "",
                                            story.url ?: ""
                                        )
                                    )
                                    itemClickListener.onDevelopingStoryClick(story, this@PrimarySectionViewHolder.story)
                                }

                                storyList.adapter = adapter

                                // Large screens: horizontal carousel with previous/next buttons and page indicator.
                                if (ScreenUtils.isLargeScreen(itemView.context)) {
                                    // The carousel starts on the first item, so previous begins
                                    // disabled.
                                    previous.isEnabled = false
                                    previous.isEnabled = false
                                    viewMore.isVisible = false
                                    previous.isVisible = true
                                    next.isVisible = true
                                    bottomGradient.isVisible = false
                                    val lm = LinearLayoutManager(
                                        itemView.context,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                    storyList.layoutManager = lm

                                    // The indicator is built for the full item count, with
                                    // position 0 selected.
                                    adapter.submitList(list)
                                    val itemCount = adapter.itemCount
                                    indicator.createIndicators(itemCount, 0)
                                    // Scrolls one item past the last fully visible one, or to the
                                    // end if that is already the last. With 5 items and items 0–1
                                    // fully visible, it scrolls to 2, and next stays activated
                                    // because 1 is not 4.
                                    next.setOnClickListener {
                                        val lvip = lm.findLastCompletelyVisibleItemPosition()
                                        if (lvip < adapter.itemCount - 1) {
                                            storyList.smoothScrollToPosition(lvip + 1)
                                        } else {
                                            storyList.smoothScrollToPosition(adapter.itemCount - 1)
                                        }

                                        next.isActivated = lvip != adapter.itemCount - 1
                                        previous.isActivated = false
                                    }

                                    // Steps back from the first fully visible item. For example,
                                    // with item 3 first, it scrolls to 2. The activated state uses
                                    // the position before the scroll.
                                    previous.setOnClickListener {
                                        val lvip = lm.findFirstCompletelyVisibleItemPosition()

                                        if (lvip >= 1) {
                                            storyList.smoothScrollToPosition(lvip - 1)
                                        } else if (lvip - 1 >= 0) {
                                            storyList.smoothScrollToPosition(lvip - 1)
                                        }

                                        next.isActivated = false
                                        previous.isActivated = lvip != 0
                                    }

                                    // Earlier listeners are cleared first, so rebinding the same
                                    // holder does not stack scroll listeners.
                                    storyList.clearOnScrollListeners()
                                    storyList.addOnScrollListener(object :
                                        RecyclerView.OnScrollListener() {
                                        // This listener's tallest measured height so far. It only
                                        // grows.
                                        private var minHeight: Int = 0
                                        private var lastVisiblePosition: Int = 0

                                        // When the scroll settles, the reference position is taken
                                        // from the edge the scroll moved toward. The buttons are
                                        // then enabled or disabled by the edges. With 5 items,
                                        // position 4 disables next and position 0 disables
                                        // previous. Only the button in the direction of travel
                                        // stays activated.
                                        override fun onScrollStateChanged(
                                            recyclerView: RecyclerView,
                                            newState: Int
                                        ) {
                                            super.onScrollStateChanged(recyclerView, newState)
                                            val canChange = newState == RecyclerView.SCROLL_STATE_IDLE
                                            next.isEnabled = canChange
                                            previous.isEnabled = canChange

                                            val llm =
                                                recyclerView.layoutManager as LinearLayoutManager

                                            lastVisiblePosition = if (scrollDeltaX > 0) {
                                                llm.findLastCompletelyVisibleItemPosition()
                                            } else {
                                                llm.findFirstCompletelyVisibleItemPosition()
                                            }

                                            next.isEnabled =
                                                lastVisiblePosition != adapter.itemCount - 1
                                            previous.isEnabled = lastVisiblePosition != 0
                                            if (scrollDeltaX > 0) {
                                                next.isActivated =
                                                    lastVisiblePosition != adapter.itemCount - 1
                                                previous.isActivated = false
                                            } else {
                                                next.isActivated = false
                                                previous.isActivated =
                                                    lastVisiblePosition != 0
                                            }

                                            // Keep the list at its tallest measured height so it does not shrink while paging.
                                            val measuredHeight = recyclerView.measuredHeight
                                            if (measuredHeight != 0 && minHeight < measuredHeight) {
                                                minHeight = measuredHeight
                                                recyclerView.minimumHeight = measuredHeight
                                            }
                                        }

                                        // Records dx for onScrollStateChanged. It moves the
                                        // indicator to the leading fully visible item and updates
                                        // both buttons on each scroll step.
                                        override fun onScrolled(
                                            recyclerView: RecyclerView,
                                            dx: Int,
                                            dy: Int
                                        ) {
                                            super.onScrolled(recyclerView, dx, dy)
                                            scrollDeltaX = dx
                                            val llm =
                                                recyclerView.layoutManager as LinearLayoutManager

                                            lastVisiblePosition = if (dx > 0) {
                                                llm.findLastCompletelyVisibleItemPosition()
                                            } else {
                                                llm.findFirstCompletelyVisibleItemPosition()
                                            }
                                            // The indicator is rebuilt on every scroll callback,
                                            // using the item count captured at bind time.
                                            indicator.createIndicators(itemCount, lastVisiblePosition)

                                            next.isEnabled =
                                                lastVisiblePosition != adapter.itemCount - 1
                                            previous.isEnabled = lastVisiblePosition != 0
                                        }
                                    })
                                } else {
                                    // Narrow screens use a vertical list with no page indicator.
                                    indicator.visibility = View.GONE
                                    storyList.layoutManager = LinearLayoutManager(
                                        card.context, LinearLayoutManager.VERTICAL, false
                                    )
                                    // More than three items: the list starts collapsed and
                                    // view-more toggles it. setSelectedPosition gets list.size - 1
                                    // when expanding and 2 when collapsing; with 6 items that is 5
                                    // and 2.
                                    if (list.size > 3) {
                                        viewMore.setOnClickListener {
                                            expanded = expanded.not()
                                            bottomGradient.isVisible = expanded.not()
                                            if (expanded) {
                                                adapter.setSelectedPosition(list.size - 1)
                                            } else {
                                                adapter.setSelectedPosition(2)
                                            }

                                            bindDevelopingStoriesList(adapter, list)
                                        }

                                        bindDevelopingStoriesList(adapter, list)
                                        viewMore.isVisible = true
                                    } else {
                                        // Three items or fewer: the whole list is shown with no
                                        // toggle and no gradient.
                                        adapter.submitList(list)
                                        viewMore.isVisible = false
                                        bottomGradient.isVisible = false
                                    }
                                }
                            }
                        }
                    }
                } ?: run {
                    // A null display type hides the whole developing card.
                    binding.includeDevelopingStories.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Renders the list mode from the shared expanded flag. Expanded submits the full list with a
     * view-less label. Collapsed submits the first three with a view-more label. The toggle in
     * bindDevelopingStory calls it after flipping the flag.
     */
    fun bindDevelopingStoriesList(
        adapter: DevelopingStoryAdapter,
        list: List<StoryResponse.DevelopingStories>
    ) {
        binding.includeDevelopingStories.apply {
            if (expanded) {
                viewMore.apply {
                    text = itemView.context.getString(R.string.developing_stories_view_less)
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_developing_story_view_less,
                        0,
                        0,
                        0
                    )
                    adapter.submitList(list)
                    setPadding(
                        itemView.context.getDimensionPx(R.dimen.dp_100),
                        itemView.context.getDimensionPx(R.dimen.dp_30),
                        itemView.context.getDimensionPx(R.dimen.dp_100),
                        itemView.context.getDimensionPx(R.dimen.dp_4)
                    )
                }
                // When expanded, all items are visible, so there is no cut-off to fade.
                bottomGradient.isVisible = false
            } else {
                viewMore.apply {
                    text = itemView.context.getString(R.string.developing_stories_view_more)
                    setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_developing_story_view_more,
                        0,
                        0,
                        0
                    )
                    adapter.submitList(list.take(3))
                    setPadding(
                        itemView.context.getDimensionPx(R.dimen.dp_100),
                        itemView.context.getDimensionPx(R.dimen.dp_16),
                        itemView.context.getDimensionPx(R.dimen.dp_100),
                        itemView.context.getDimensionPx(R.dimen.dp_16)
                    )
                }
            }
        }
    }

    /**
     * Does nothing when no timer has been created.
     */
    fun cancelCountdown() {
        countDownTimer?.cancel()
    }

    /**
     * Recomputes the live label from the current clock. For a video that has not started, this
     * cancels and restarts the timer with the fresh remaining time.
     */
    fun resumeVideoStatus() {
        video2?.let { bindVideoStatus(it) }
    }

    fun resumeWebView() {
        binding.wvContent.onResume()
    }

    /** The row's video is its embedded player: the page pauses and resumes it through these. */
    override fun pausePlayer() = pauseWebView()

    override fun resumePlayer() = resumeWebView()

    /**
     * Auto-play refresh for this row means recomputing the live status of the last bound video.
     */
    override fun refreshAutoPlay() = resumeVideoStatus()

    /**
     * When collapsed, styled text is clipped to R.dimen.rich_text_height and ellipsized. When
     * expanded, or when the value is a plain String, it is shown at full length. Links in both
     * cases go to onUrlOpen.
     */
    fun setRichText(content: HtmlTextView, charSequence: CharSequence) {
        if (expanded.not() && charSequence !is String) {
            content.text = charSequence
            // Posted so that content.height is measured after the new text is laid out. If the
            // text is already shorter than the cap, the fade and see-more are hidden because there
            // is nothing more to reveal.
            content.post {
                val maxHeight = itemView.context.getDimensionPx(R.dimen.rich_text_height)
                if (content.height < maxHeight) {
                    binding.includeDevelopingStories.apply {
                        topGradient.isVisible = false
                        seeMore.isVisible = false
                    }
                }
                content.setHeight(maxHeight)
                content.ellipsize = TextUtils.TruncateAt.END
                content.setRichText(charSequence) { itemClickListener.onUrlOpen(it) }
            }
        } else {
            // Lifts any line limit before the full text is set, and hides the fade.
            content.maxLines = Integer.MAX_VALUE
            content.setRichText(charSequence) { itemClickListener.onUrlOpen(it) }
            binding.includeDevelopingStories.topGradient.isVisible = false
        }
    }

    override fun destroy() {
        // Releases the embedded WebView. The holder's player should not be used after this.
        binding.wvContent.destroy()
    }

    override fun getImageViews(): List<ShapeableImageView> {
        // The lead image is the only image this holder exposes through ImageAware.
        return listOf(binding.ivImage)
    }

    companion object {
        /**
         * Inflates layout_primary_section into the parent and passes attach to inflateView. The
         * new holder is returned under the LandingViewHolder type.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attach: Boolean
        ): LandingViewHolder {
            return PrimarySectionViewHolder(
                parent.inflateView(R.layout.layout_primary_section, attach),
                itemClickListener
            )
        }
    }

    /**
     * Marks a tap on the key points block, so that onItemAction can tell it apart from a plain
     * Story tap, which passes the Story itself.
     */
    data class KeyPointEventClick(val story: Story)
}
