/*
 * Binds the landing page's top-stories block: one lead story header, up to nine related stories
 * and an optional developing-story panel. onItemEvent is the entry point. It stores the lead story
 * in `story`, which every later bind step reads; it shows exactly one of the normal, video or
 * gallery headers according to the media type, then binds the developing-story panel and finally
 * splits the related stories into sections whose layout differs between phone and tablet. State
 * kept across binds includes the `expanded` flag, which the rich-text and listing see-more
 * controls share, the live countdown timer, the last video, and the scroll listeners, which are
 * removed before new ones are added. Every click is passed on to the ItemClickListener given at
 * construction.
 */
package com.zennoren.ui.main.tab

import com.zennoren.content.model.Flag
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.annotation.SuppressLint
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.ViewState
import com.zennoren.content.model.FullscreenMedia
import com.zennoren.content.model.SDKConfigType
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.content.network.response.StoryResponse
import com.zennoren.model.UrlItem
import com.zennoren.ui.custom_view.HtmlTextView
import com.zennoren.ui.main.tab.home.TopStoriesListItemWithDescriptionAdapter
import com.zennoren.ui.main.video_details.parseDate
import com.zennoren.util.AdsModel
import com.zennoren.util.AdsUnit2
import com.zennoren.util.ArticleEmbedWebView
import com.zennoren.util.formatLiveCountdown
import com.zennoren.util.isSdkEnabled
import com.google.android.material.imageview.ShapeableImageView
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.util.CenterSnapHelper
import app.util.applyFlag
import app.util.applyFlagAlt2
import app.util.buildVastUrl
import app.util.currentEpochSeconds
import app.util.extractYoutubeId
import app.util.getColorCompat
import app.util.getRootContext
import app.util.getSiteCode
import app.util.hasContent
import app.util.inflateView
import app.util.isMissingSource
import app.util.isPortrait
import app.util.isTablet
import app.util.isTextOverflowing
import app.util.loadDarkHtml
import app.util.loadImageWithFallbackOrHide
import app.util.loadYoutubeVideo
import app.util.parseTimeToSeconds
import app.util.setSanitizedText
import app.util.setupChromeClient
import app.feed.items.HomeTopStories
import app.binding.ImageGalleryBinding
import app.binding.StoryDetailBinding2 as StoryDetailBinding
import app.story.list.CenteredSnapHelper
import app.story.list.DevelopingStoryListAdapter
import app.story.list.DevelopingStoryViewHolder
import app.story.list.LayoutType
import app.story.list.TopStoriesAdapter2
import app.util.isLandscape
import app.navigation4.AdListener as AdListener2
import app.navigation4.ImageAware
import app.navigation4.Pausable
import app.navigation4.CountDownInterval.getInterval as countDownIntervalMillis
import java.util.Locale

/**
 * Suppresses the lint warning about enabling JavaScript for the class, whose web view loads
 * YouTube embeds and raw embed HTML. The holder adds Pausable, ImageAware and the ad listener
 * contract to the base video story holder, and builds its own binding over the inflated view.
 */
@SuppressLint("SetJavaScriptEnabled")
class TopStoriesViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : BaseVideoStoryViewHolder(view, itemClickListener, false, false),
    Pausable,
    ImageAware,
    AdListener2 {

    /**
     * Every child view is reached through this binding. The same view tree is reused each time the
     * holder is recycled, so each bind step must set visibility explicitly on whatever it touches.
     */
    private val binding = StoryDetailBinding.bind(view)

    /**
     * Set only by bindVideoStory when the lead story carries a video. refreshVideo reads it to run
     * the countdown logic again without a new bind.
     */
    private var currentVideo: Story.Video? = null
    /**
     * One snap helper per holder. It is handed to the gallery pager indicator and attached to the
     * gallery list, but only while that list has no fling listener. Attaching a SnapHelper to a
     * RecyclerView that already has an OnFlingListener throws IllegalStateException.
     */
    private val pagerSnapHelper = CenterSnapHelper()
    /**
     * Kept so the listener added on an earlier bind can be removed before a new one is attached;
     * otherwise listeners pile up on a recycled holder. The developing-story listener below works
     * the same way.
     */
    private var galleryScrollListener: RecyclerView.OnScrollListener? = null
    private var developingScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Timer for the "live starts in" badge. It is created by startLiveCountDown, started by
     * resumeCountDown and stopped by cancelCountDown.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * The chrome client is set once, at construction. The header click reads `story` at click
     * time, so it always forwards the story from the most recent bind.
     */
    init {
        binding.wvContent.setupChromeClient()
        binding.clHeaderStory.setOnClickListener {
            this.story?.let {
                itemClickListener.onItemAction(it)
            }
        }
    }

    /**
     * Fills the gallery header with one image per gallery entry, using the orientation's aspect
     * variant and falling back to the original image. If no gallery image resolves, the story's
     * own image is used instead. On tablets it also wires the previous/next buttons; on phones
     * those buttons are disabled and hidden.
     */
    private fun bindImageGallery(story: Story) {
        // The pager indicator's data observer is registered on the new adapter so the indicator is
        // told about list changes from submitList.
        val observer = binding.imageGallery.pagerIndicator.adapterDataObserver
        binding.imageGallery.pagerIndicator.attachToRecyclerView(
            binding.imageGallery.imageGallery, pagerSnapHelper
        )
        val adapter = ImageGalleryAdapter(
            object : ImageGalleryAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    this@TopStoriesViewHolder.story?.let { itemClickListener.onItemAction(it) }
                }
            }
        )
        if (adapter.hasObservers()) {
            adapter.unregisterAdapterDataObserver(observer)
        }
        adapter.registerAdapterDataObserver(observer)
        // Entries whose aspect URL and original URL are both null are dropped by mapNotNull. For
        // example, in landscape an entry with imageUrlAspect5x4 null and originalImageUrl set
        // contributes the original URL. A null or fully dropped gallery switches to the fallback
        // list, which has one element or none.
        val imageList: List<String> =
            story.imageGallery?.mapNotNull { urlExtra ->
                if (itemView.context.isLandscape)
                    urlExtra.imgExtra?.imageUrlAspect5x4 ?: urlExtra.imgExtra?.originalImageUrl
                else
                    urlExtra.imgExtra?.imageUrlAspect4x5 ?: urlExtra.imgExtra?.originalImageUrl
            }?.toMutableList()?.takeIf { it.isNotEmpty() } ?: mutableListOf<String>().apply {
                // Without gallery images the story's own image is shown
                val fallbackUrl = if (itemView.context.isLandscape)
                    story.imageUrlAspect5x4 ?: story.originalImageUrl
                else story.imageUrlAspect4x5 ?: story.originalImageUrl
                fallbackUrl?.let { add(it) }
            }
        // The indicator is hidden only when there is exactly one image. With zero images it stays
        // visible.
        binding.imageGallery.indicatorLayout.isVisible = imageList.size != 1
        val manager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Detaches the previous bind's listener and clears the field; a new one is stored only on
        // the tablet multi-image path.
        galleryScrollListener?.let(binding.imageGallery.imageGallery::removeOnScrollListener)
        galleryScrollListener = null
        // On tablets the buttons start with back disabled and front enabled, matching a list
        // scrolled to position 0. With a single image the buttons are hidden and get no click
        // listeners.
        if (itemView.context.isTablet) {
            binding.imageGallery.navigationButtons.isVisible = imageList.size > 1
            binding.imageGallery.btnBack.isEnabled = false
            binding.imageGallery.btnFront.isEnabled = true
            binding.imageGallery.btnFront.isActivated = binding.imageGallery.btnFront.isEnabled
            if (imageList.size > 1) {
                binding.imageGallery.btnFront.setOnClickListener {
                    // Next scrolls to one past the last visible item. For example, with 4 images
                    // and item 1 last visible, it scrolls to 2. Nothing happens once the last
                    // image is visible.
                    val findLastVisiblePosition = manager.findLastVisibleItemPosition()
                    if (findLastVisiblePosition < adapter.itemCount.minus(1)) {
                        binding.imageGallery.imageGallery.smoothScrollToPosition(findLastVisiblePosition.plus(1))
                    }
                }

                binding.imageGallery.btnBack.setOnClickListener {
                    // Previous scrolls to one before the first visible item, and only while that
                    // item is not position 0.
                    val findFirstVisiblePosition = manager.findFirstVisibleItemPosition()
                    if (findFirstVisiblePosition > 0) {
                        binding.imageGallery.imageGallery.smoothScrollToPosition(findFirstVisiblePosition.minus(1))
                    }
                }
                // The PagerScrollListener keeps the button states matching the scroll position. It
                // is also stored so the next bind can remove it.
                binding.imageGallery.imageGallery.addOnScrollListener(
                    PagerScrollListener(binding.imageGallery, adapter, this).also { galleryScrollListener = it }
                )
            }
        } else {
            // Phones page the gallery by swipe only.
            binding.imageGallery.btnBack.isEnabled = false
            binding.imageGallery.btnFront.isEnabled = false
            binding.imageGallery.navigationButtons.isVisible = false
        }
        // The layout manager is replaced on every bind; the button handlers above capture this new
        // instance.
        binding.imageGallery.imageGallery.layoutManager = manager
        // Skips attaching when a fling listener is already present, which covers a rebind where
        // the shared snap helper is still attached.
        if (binding.imageGallery.imageGallery.onFlingListener == null) {
            pagerSnapHelper.attachToRecyclerView(binding.imageGallery.imageGallery)
        }
        binding.imageGallery.imageGallery.adapter = adapter
        adapter.submitList(imageList)
    }

    /**
     * Keeps the tablet gallery buttons in step with scrolling. Both buttons are disabled while the
     * list is dragging or settling. When the list goes idle, each button's enabled and activated
     * states are recomputed from the first and last visible positions.
     */
    private class PagerScrollListener(
        private val gallery: ImageGalleryBinding,
        private val adapter: ImageGalleryAdapter,
        private val holder: TopStoriesViewHolder
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Only the idle state allows enabling. During dragging or settling both buttons are
            // forced off, so a click cannot start a second smooth scroll mid-animation.
            val canEnableButtons = newState == RecyclerView.SCROLL_STATE_IDLE
            gallery.btnFront.isEnabled = canEnableButtons
            gallery.btnBack.isEnabled = canEnableButtons
            if (canEnableButtons) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                // Front stays usable only while some image lies past the last visible one. For
                // example, with 3 images and position 2 last visible, 2 < 2 is false, so front is
                // disabled.
                gallery.btnFront.isEnabled = lastVisible < adapter.itemCount.minus(1)
                gallery.btnBack.isEnabled = firstVisible > 0
                gallery.btnFront.isActivated =
                    lastVisible < adapter.itemCount.minus(1)
                gallery.btnBack.isActivated = firstVisible > 0
            }
        }

        /**
         * Runs for every scroll step. It updates only the enabled flags; the activated look is
         * refreshed when scrolling goes idle.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Records the horizontal delta on the holder through setLastScrollDx.
            holder.setLastScrollDx(dx)
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisible = layoutManager.findFirstVisibleItemPosition()
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            gallery.btnFront.isEnabled = lastVisible < adapter.itemCount.minus(1)
            gallery.btnBack.isEnabled = firstVisible > 0
        }
    }

    /**
     * Installs the given layout manager on every call. The decoration is added only when the list
     * has none yet, so rebinding does not stack spacing. A list that already carries a decoration
     * keeps that one and ignores the new one.
     */
    fun setupRecycler(
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        decoration: FloatGridSpacingDecoration? = null
    ) {
        recyclerView.apply {
            this.layoutManager = layoutManager
            decoration?.takeIf { itemDecorationCount == 0 }?.let { addItemDecoration(it) }
        }
    }

    /**
     * The story adapters are created once per holder and reused across binds, each forwarding
     * clicks to itemClickListener. topStoriesAdapter feeds rvTopStories on phones and
     * rvGridStories on tablets. This adapter also forwards link clicks.
     */
    private val topStoriesAdapter = TopStoriesListItemWithDescriptionAdapter(
        object :
            TopStoriesListItemWithDescriptionAdapter.TopStoriesAdapterListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }

            override fun onUrlClick(urlItem: UrlItem) {
                itemClickListener.onUrlClick(urlItem)
            }
        }
    )
    /**
     * Used for rvListStories on phones and for rvTopStories on tablets.
     */
    private val storyListAdapter = TopStoriesAdapter2(LayoutType.List2,
        object : TopStoriesAdapter2.StoryClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }
        }
    )
    /**
     * Used only by the tablet portrait path where rvListStories is a single column.
     */
    private val tabletStoryAdapter = TopStoriesAdapter2(LayoutType.List2,
        object : TopStoriesAdapter2.StoryClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }
        }
    )
    /**
     * Three-column adapter for rvListStories on wide-portrait and landscape tablets. After layout
     * it receives the tallest child height.
     */
    private val threeColumnAdapter = TopStoriesAdapter2(LayoutType.Grid,
        object : TopStoriesAdapter2.StoryClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }
        }
    )

    /**
     * Second phone section, shown as a two-column grid.
     */
    private val gridStoryAdapter = TopStoriesAdapter2(LayoutType.VerticalGrid,
        object : TopStoriesAdapter2.StoryClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }
        }
    )
    /**
     * Starting instance. The tablet developing-story path replaces it whenever the listing has no
     * layout manager yet, and the next/previous handlers read visible positions from it.
     */
    private var horizontalLayoutManager = LinearLayoutManager(
        itemView.context, LinearLayoutManager.HORIZONTAL, false
    )

    /**
     * Phone layout. Stories 0–1 go in a vertical list, 2–3 in a two-column grid with 36 spacing,
     * and up to five more in a second vertical list. For example, with 7 stories the sections get
     * 2, 2 and 3 items. Section three is only considered when section two is non-empty, so with 2
     * stories only the first list shows.
     */
    fun bindStoriesList(storyList: List<Story>) {
        // Section 1: first two stories
        val firstSection = storyList.take(2)
        binding.rvTopStories.isVisible = true
        val topGridLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

        setupRecycler(
            binding.rvTopStories,
            topGridLayoutManager,
        )

        binding.rvTopStories.adapter = topStoriesAdapter
        topStoriesAdapter.submitList(firstSection)

        // Section 2: next two stories in a two-column grid
        val secondSection = storyList.drop(2).take(2)
        // With two or fewer stories, the grid, the last list and both horizontal dividers are
        // hidden.
        if (secondSection.isNotEmpty()) {
            binding.dividerHorizontal1.isVisible = true
            binding.rvGridStories.isVisible = true
            val gridLayoutManager = GridLayoutManager(itemView.context, 2)

            // Decoration to add spacing between grid items
            val spacingDecoration = FloatGridSpacingDecoration(
                2,
                SpacingConfig(horizontal = 36, vertical = 36),
            )

            setupRecycler(
                binding.rvGridStories,
                gridLayoutManager,
                spacingDecoration
            )

            binding.rvGridStories.adapter = gridStoryAdapter
            gridStoryAdapter.submitList(secondSection)

            // Section 3: remaining stories, one per row
            val remainingSection = storyList
                .drop(2) // Drop the first section
                .drop(2) // Drop the second section
                .take(5) // Take up to 5 more items

            if (remainingSection.isNotEmpty()) {
                binding.dividerHorizontal2.isVisible = true
                binding.rvListStories.isVisible = true
                val remainingGridLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

                setupRecycler(
                    binding.rvListStories,
                    remainingGridLayoutManager,
                )

                binding.rvListStories.adapter = storyListAdapter
                storyListAdapter.submitList(remainingSection)
            } else {
                binding.dividerHorizontal2.isVisible = false
                binding.rvListStories.isVisible = false

            }
        } else {
            binding.rvGridStories.isVisible = false
            binding.rvListStories.isVisible = false
            binding.dividerHorizontal1.isVisible = false
            binding.dividerHorizontal2.isVisible = false
        }
    }

    /**
     * Device class alone picks the layout. Both paths expect the list onItemEvent has already cut
     * to nine items.
     */
    fun bindStories(storyList: List<Story>) {
        if (itemView.context.isTablet) {
            bindGridStories(storyList)
        } else {
            bindStoriesList(storyList)
        }
    }

    /**
     * Routes lifecycle states from the LiveData to resume and pause, both of which have empty
     * bodies in this class. observeForever is not tied to a lifecycle owner, so the observer stays
     * registered until removed, and each call adds another.
     */
    override fun onViewStateChanged(mutableLiveData: MutableLiveData<ViewState>) {
        super.onViewStateChanged(mutableLiveData)
        mutableLiveData.observeForever {
            when (it) {
                ViewState.ON_RESUME -> resume()
                ViewState.ON_PAUSE -> pause()
                // LiveData can hold null before a first value is set; that case is ignored.
                null -> Unit
            }
        }
    }

    /**
     * Tablet layout. Stories 0–1 go in a two-column grid, 2–5 in a vertical list, and up to three
     * more through bindTabletStories. For example, 9 stories become 2 + 4 + 3.
     */
    fun bindGridStories(storyList: List<Story>) {

        // Section 1: first two stories in a two-column grid
        val firstSection = storyList.take(2)
        // INVISIBLE rather than GONE keeps the grid measured and laid out. That way
        // showTopStoriesAfterLayout can read real child heights before the grid is revealed.
        binding.rvGridStories.isInvisible = true
        binding.dividerHorizontal1.isVisible = true
        val topGridLayoutManager = GridLayoutManager(itemView.context, 2)

        val spacingDecoration = FloatGridSpacingDecoration(
            2,
            SpacingConfig(horizontal = 24, vertical = 24)
        )
        setupRecycler(binding.rvGridStories, topGridLayoutManager, spacingDecoration)

        binding.rvGridStories.adapter = topStoriesAdapter
        // The commit callback runs once the new list is applied, and showTopStoriesAfterLayout
        // then posts past the following layout pass. Only then are the child heights final.
        topStoriesAdapter.submitList(firstSection) { showTopStoriesAfterLayout() }

        // Section 2: next four stories in a vertical list
        val secondSection = storyList.drop(2).take(4)
        // As on phones, the later sections need a non-empty second section. Here that also hides
        // the vertical divider.
        if (secondSection.isNotEmpty()) {
            binding.dividerVertical.isVisible = true
            binding.rvTopStories.isVisible = true
            val gridLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

            setupRecycler(binding.rvTopStories, gridLayoutManager)
            binding.rvTopStories.adapter = storyListAdapter
            storyListAdapter.submitList(secondSection)

            // Section 3: remaining stories
            val remainingSection = storyList
                .drop(2) // Drop the first section
                .drop(4) // Drop the second section
                .take(3) // Take up to 3 more items

            if (remainingSection.isNotEmpty()) {
                binding.dividerHorizontal2.isVisible = true
                bindTabletStories(remainingSection)
            } else {
                binding.dividerHorizontal2.isVisible = false
                binding.rvListStories.isVisible = false
            }
        } else {
            binding.dividerVertical.isVisible = false
            binding.rvTopStories.isVisible = false
            binding.dividerHorizontal2.isVisible = false
            binding.rvListStories.isVisible = false
        }
    }

    /**
     * Chooses the third tablet section's shape. Portrait screens wider than the dp_1024 dimension
     * in pixels, and all landscape screens, get three columns. Narrower portrait screens get a
     * single vertical list. The list is kept invisible until the adapter commits.
     */
    fun bindTabletStories(storyList: List<Story>) {
        if (itemView.context.isPortrait) {
            if (itemView.context.resources.displayMetrics.widthPixels
                > itemView.context.resources.getDimensionPixelSize(R.dimen.dp_1024)
            ) {
                bindGridThreeColumn(storyList)
            } else {
                binding.rvListStories.isInvisible = true
                val topGridLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)

                setupRecycler(
                    binding.rvListStories,
                    topGridLayoutManager
                )

                binding.rvListStories.adapter = tabletStoryAdapter
                // No height equalizing is needed for a single column, so the list is shown as soon
                // as the diff is applied.
                tabletStoryAdapter.submitList(storyList) { showListStories() }
            }
        } else {
            bindGridThreeColumn(storyList)
        }
    }

    /**
     * Lays out the given stories in three columns with 24 spacing. After layout, the tallest child
     * height is handed to threeColumnAdapter.setSelectedPosition before the list is shown.
     */
    fun bindGridThreeColumn(storyList: List<Story>) {
        binding.rvListStories.isInvisible = true
        val gridLayoutManager = GridLayoutManager(itemView.context, 3)

        val spacingDecoration = FloatGridSpacingDecoration(
            3,
            SpacingConfig(horizontal = 24, vertical = 24)
        )
        setupRecycler(binding.rvListStories, gridLayoutManager, spacingDecoration)

        binding.rvListStories.adapter = threeColumnAdapter
        threeColumnAdapter.submitList(storyList) { showListStoriesAfterLayout() }
    }

    /**
     * Decides the live countdown badge on the video header. It acts only when the video header is
     * visible and the video asks for a countdown; otherwise any running countdown is cancelled. An
     * ended video hides the badge and asks the listener to refresh. A started video does the same,
     * but without showing the play icon. A future start time restarts the countdown. A null
     * isVideoStarted leaves everything unchanged.
     */
    fun setVideoHeaderVisibility(
        video: Story.Video
    ) {
        if (binding.clHeaderVideoStory.isVisible && video.showCountdown == true) {
            if (!video.isVideoEnded()) {
                val videoStarted = video.isVideoStarted()
                if (videoStarted != null) {
                    if (videoStarted) {
                        itemClickListener.onRefresh()
                        binding.clVideoLive.isVisible = false
                        return
                    }

                    // With no start time, nothing is shown or started even though the video has
                    // not begun.
                    val startTime = video.startTime
                    if (startTime != null) {
                        binding.ivPlay.isVisible = false
                        // Start times and the clock are in epoch seconds. For example, a start
                        // 3600 s ahead formats 3600, and an empty formatted text hides the badge.
                        val timeToStart = startTime - currentEpochSeconds()
                        val countDownText = timeToStart.formatLiveCountdown()
                        binding.clVideoLive.isVisible = countDownText.isNotEmpty()
                        binding.tvLiveStart.text = countDownText
                        // The old timer must be cancelled before the field is overwritten.
                        // Otherwise it would keep ticking unreachable and write into the badge
                        // alongside the new one.
                        cancelCountDown()
                        startLiveCountDown(startTime)
                        resumeCountDown()
                    }
                }
                return
            }
            hideLiveVideo()
            return
        }
        cancelCountDown()
    }

    /**
     * Entry point for each bound item. `story` is assigned first because every bind step reads
     * that field, not the item. The related list is cut to nine, matching the combined section
     * sizes of both layouts. Media types are grouped so that article, unspecified and audio all
     * use the normal header.
     */
    override fun onItemEvent(item: HomeTopStories) {
        story = item.story
        val stories = item.stories.take(9)
        bindStory(item.story)
        super.applyTextSize(
            textSize,
            binding.tvNormalStoryTitle,
            binding.tvVideoTitle,
            binding.tvGalleryTitle,
            binding.tvDescription,
            binding.tvNormalStoryFlag,
            binding.tvFlagVideoStory,
            binding.tvFlagGalleryStory,
            binding.timeInfoView,
        )

        when (item.story.mediaType) {
            StoryMediaType.ARTICLE, StoryMediaType.UNSPECIFIED, StoryMediaType.AUDIO -> bindNormalStory()
            StoryMediaType.VIDEO -> bindVideoStory()
            StoryMediaType.GALLERY -> bindGalleryStory()
        }
        // Without developing-story data the panel is hidden, so a recycled holder does not keep an
        // earlier story's panel.
        item.story.let { story ->
            story.developingStory?.let {
                bindDevelopingStory(it)
            } ?: run {
                binding.includeDevelopingStories.root.isVisible = false
            }
        }
        // An empty related list hides every section list and divider instead of leaving views from
        // a previous bind on screen.
        if (stories.isNotEmpty()) bindStories(stories) else hideAll()

    }

    /**
     * Hides all three story lists and all three dividers; headers and the developing panel are
     * left alone.
     */
    fun hideAll() {
        binding.rvTopStories.isVisible = false
        binding.rvGridStories.isVisible = false
        binding.rvListStories.isVisible = false
        binding.dividerVertical.isVisible = false
        binding.dividerHorizontal1.isVisible = false
        binding.dividerHorizontal2.isVisible = false
    }

    /**
     * The base class docks its player into this container.
     */
    override val videoContainer: FrameLayout get() {
        return binding.dockingWindowHolder
    }

    /**
     * Does nothing until bindVideoStory has stored a video. After that it reruns the countdown
     * decision for that video against the current clock.
     */
    fun refreshVideo() {
        currentVideo?.let { setVideoHeaderVisibility(it) }
    }

    /**
     * Shown when the video cannot play directly. An embedded video replaces the thumbnail and play
     * icon with the web view. The web view loads a YouTube player with a VAST ad tag when an id
     * can be extracted, and otherwise the raw embed HTML. A non-embedded video keeps the thumbnail
     * and makes it open fullscreen playback.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onVideoUnavailable(
        video: Story.Video
    ) {
        val isEmbededYT = video.embededVideoStatus
        binding.ivVideoImage.apply {
            story?.let {
                loadImage(this, it, true)
            }
            isVisible = isEmbededYT != true
        }
        binding.wvContent.isVisible = isEmbededYT == true
        binding.ivPlay.isVisible = isEmbededYT != true
        if (isEmbededYT == true) {
            val videoId = video.embedData.extractYoutubeId()
            // A null or blank id falls through to the generic HTML embed.
            if (videoId != null && !videoId.isBlank()) {
                binding.wvContent.loadYoutubeVideo(
                    videoId, buildVastUrl(
                        AdsModel(
                            video.absoluteUrl.orEmpty(), // Empty if unknown
                            correlator,
                            AdsUnit2.YT_PFP.value,
                            getAdsUnit().value,
                        )
                    )
                )
            } else {
                binding.wvContent.loadDarkHtml(
                    video.embededVideoLink ?: itemView.context.getString(R.string.base_url),
                    video.embedData ?: ""
                )
            }
        } else {
            binding.ivVideoImage.setOnClickListener {
                // The release date is parsed at click time, so a rebind before the click uses the
                // newer story.
                val timestampMillis = story?.releaseDate?.let { parseDate(it) }
                val mediaId = video.mediaId?.toIntOrNull()
                val media = FullscreenMedia(
                    mediaId = mediaId,
                    account = video.accountId,
                    videoId = video.videoId,
                    embedId = video.player,
                    videoTitle = story?.title,
                    publishDate = timestampMillis,
                    videoDuration = (video.duration ?: "0").parseTimeToSeconds(),
                    seekPosition = 0,
                    showAd = true,
                    videoUrl = video.absoluteUrl,
                    isMissingSource = video.startTime.isMissingSource(
                        video.endTime, video.duration
                    ),
                    streamCode = video.name,
                    videoCategory = story?.category,
                    comskipEnabled = false,
                    trailerUrl = null,
                    uuid = video.uuid,
                    isVideoPlusFeed = true,
                    siteCode = story?.url?.getSiteCode() ?: 0,
                    correlator = correlator,
                    from = "landingpage",
                )
                // The adapter position lets the listener relate the fullscreen request to this
                // row.
                itemClickListener.onFullscreenMediaClick(media, absoluteAdapterPosition)
            }
        }
    }

    /**
     * Shows only the normal header. Its image follows orientation (5:4 landscape, 4:5 portrait).
     * The meta line is built as non-gallery, with the alert flag set for live stories.
     */
    fun bindNormalStory() {
        binding.clHeaderVideoStory.isVisible = false
        binding.clHeaderGalleryStory.isVisible = false
        binding.clHeaderNormalStory.isVisible = true
        story?.let {
            loadImage(binding.ivNormalImage, it, false)
            applyFlag(it.flag, binding.tvNormalStoryFlag, it.flagString)
            binding.tvNormalStoryTitle.setSanitizedText(it.title)
            bindStoryMeta(false, it.flag == Flag.LIVE)
        }
    }

    /**
     * Shows only the gallery header and builds the image pager from the current story. Passing
     * true makes bindStoryMeta drop duration, program icon and colour.
     */
    private fun bindGalleryStory() {
        binding.clHeaderVideoStory.isVisible = false
        binding.clHeaderNormalStory.isVisible = false
        binding.clHeaderGalleryStory.isVisible = true
        story?.let {
            bindImageGallery(it)
            applyFlagAlt2(it.flag, binding.tvFlagGalleryStory, it.flagString)
            binding.tvGalleryTitle.setSanitizedText(it.title)
            bindStoryMeta(true, it.flag == Flag.LIVE)
        }
    }

    /**
     * Shows the description and styles the time line. Duration, program icon and colour are passed
     * only when neither flag is set. For example, a normal non-live story gets all three, while a
     * live story or a gallery story gets only the time distance. The text scale follows the
     * holder's textSize.
     */
    fun bindStoryMeta(
        bindIcon: Boolean,
        showAlertIcon: Boolean,
    ) {
        // This reads story, not the `story` field.
        bindDescription(binding.tvDescription, story?.description)
        binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeTopStories_Timestamp)
        binding.timeInfoView.setTextScale(textSize)
        binding.timeInfoView.timeInfoViewBinding.apply {
            tvDuration.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
            tvTime.setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent))
        }


        binding.timeInfoView.bindTimeInfo(
            story?.timeDistance,
            if (!bindIcon && !showAlertIcon) story?.duration else null,
            if (!bindIcon && !showAlertIcon) story?.programIcon else null,
            if (!bindIcon && !showAlertIcon) R.color.default_time_stamp_color_prominent else null,
        )
    }

    /**
     * Null or empty HTML hides the view with GONE so it takes no space. Otherwise link taps go to
     * onUrlClick, and other taps open the current story.
     */
    private fun bindDescription(view: HtmlTextView, description: String?) {
        if (!description.isNullOrEmpty()) {
            view.visibility = View.VISIBLE
            view.setHtmlTextWithClicks(
                description,
                true,
                { item -> itemClickListener.onUrlClick(item) },
                { story?.let { itemClickListener.onItemAction(it) } }
            )
            return
        }
        view.visibility = View.GONE
    }

    /**
     * Shows only the video header with a 16:9 image. currentVideo is updated only when the story
     * has a video, and the countdown state is then worked out from it.
     */
    fun bindVideoStory() {
        binding.clHeaderNormalStory.isVisible = false
        binding.clHeaderGalleryStory.isVisible = false
        binding.clHeaderVideoStory.isVisible = true
        story?.let {
            loadImage(binding.ivVideoImage, it, true)
            applyFlagAlt2(it.flag, binding.tvFlagVideoStory, it.flagString)
            binding.tvVideoTitle.setSanitizedText(it.title)
            bindStoryMeta(false, it.flag == Flag.LIVE)

            it.video?.let { video ->
                this.currentVideo = video
                setVideoHeaderVisibility(video)
            }
        }
    }

    /**
     * Runs only when the developing-story SDK option is enabled. The display mode is upper-cased
     * with Locale.ROOT, so matching ignores case and device locale; "rich_text" matches
     * "RICH_TEXT". Any other or null mode hides the panel. Rich text shows a collapsible article.
     * The listing mode shows a vertical, expandable list on phones and a horizontal, paged
     * carousel on tablets.
     */
    fun bindDevelopingStory(developingStory: Story.DevelopingStory) {
        if (itemView.context.isSdkEnabled(SDKConfigType.DEVELOPING_STORY)) {
            val display = developingStory.display?.uppercase(Locale.ROOT)
            when (display) {
                "RICH_TEXT" -> {
                    if (developingStory.richText.hasContent()) {
                        binding.includeDevelopingStories.root.isVisible = true
                        binding.includeDevelopingStories.tvTitle.text = developingStory.title
                        // Listing-mode controls are hidden explicitly because the same include is
                        // reused for both display modes.
                        binding.includeDevelopingStories.rvStoryListing.isVisible = false
                        binding.includeDevelopingStories.pagerIndicator.isVisible = false
                        binding.includeDevelopingStories.expandLayout.isVisible = false
                        binding.includeDevelopingStories.collapseLayout.isVisible = false
                        binding.includeDevelopingStories.btnPrevious.isVisible = false
                        binding.includeDevelopingStories.btnNext.isVisible = false
                        binding.includeDevelopingStories.tvArticle.isVisible = true
                        binding.includeDevelopingStories.tvArticle.resetBulletsColor()
                        val toSpannedText: CharSequence =
                            binding.includeDevelopingStories.tvArticle.getSpannedText(developingStory.richText)
                        binding.includeDevelopingStories.tvArticle.text = toSpannedText
                        // The collapsed height limit is smaller on tablets. The same two
                        // dimensions are used by bindArticleText and bindDevelopingList.
                        val maxHeight = if (itemView.context.isTablet) {
                            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_124)
                        } else {
                            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_400)
                        }
                        val minPadding = itemView.context.resources.getDimensionPixelSize(R.dimen.sp_16)
                        val minMaxPadding = itemView.context.resources.getDimensionPixelSize(R.dimen.sp_20)
                        val guidelineEndPadding = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_20)
                        val isOverflowing =
                            toSpannedText.isTextOverflowing(
                                itemView.context, minPadding, minMaxPadding, maxHeight,
                                guidelineEndPadding, guidelineEndPadding
                            )
                        // Only text that would not fit goes through bindArticleText, which applies
                        // the collapsed height and toggles see-more. Short text is set in full and
                        // keeps both expand and collapse layouts hidden.
                        if (isOverflowing) {
                            bindArticleText(binding.includeDevelopingStories.tvArticle, toSpannedText)
                        } else {
                            binding.includeDevelopingStories.tvArticle.setRichText(
                                toSpannedText
                            ) {
                                itemClickListener.onUrlOpen(it)
                            }
                        }
                        // `expanded` is a holder field shared with the listing mode. The see-more
                        // and see-less handlers rebind the same spanned text with the new state.
                        // See-less also reports the row's adapter position to the listener.
                        binding.includeDevelopingStories.tvSeeMore.setOnClickListener {
                            expanded = true
                            bindArticleText(binding.includeDevelopingStories.tvArticle, toSpannedText)
                        }
                        binding.includeDevelopingStories.tvSeeLess.setOnClickListener {
                            expanded = false
                            bindArticleText(binding.includeDevelopingStories.tvArticle, toSpannedText)
                            itemClickListener.onPositionSelected(absoluteAdapterPosition)
                        }
                    } else {
                        binding.includeDevelopingStories.root.isVisible = false
                    }
                }
                "DEVELOPING_STORIES" -> {
                    developingStory.developingStories?.let { stories ->
                        if (stories.isEmpty()) {
                            binding.includeDevelopingStories.root.isVisible = false
                        } else {
                            binding.includeDevelopingStories.root.isVisible = true
                            binding.includeDevelopingStories.tvTitle.text = developingStory.title

                            // Each indicator gets an equal share of the dp_40 width, with integer
                            // division. For example, if it resolves to 120 px and there are 4
                            // stories, each indicator is 30 px.
                            val indicatorWidth = itemView.context.resources.getDimensionPixelSize(
                                        R.dimen.dp_40
                                    ).div(
                                        stories.size
                                    )

                            // Paging controls appear only on tablets with more than two stories;
                            // otherwise the supporting view is shown in their place.
                            val showPagination =
                                itemView.context.isTablet && stories.size > 2
                            binding.includeDevelopingStories.tvArticle.isVisible = false
                            binding.includeDevelopingStories.expandLayout.isVisible = false
                            binding.includeDevelopingStories.collapseLayout.isVisible = false
                            binding.includeDevelopingStories.rvStoryListing.isVisible = true

                            binding.includeDevelopingStories.pagerIndicator.isVisible = showPagination
                            binding.includeDevelopingStories.btnPrevious.isVisible = showPagination
                            binding.includeDevelopingStories.btnNext.isVisible = showPagination
                            binding.includeDevelopingStories.supportingView.isVisible = !showPagination

                            binding.includeDevelopingStories.btnNext.isActivated =
                                binding.includeDevelopingStories.btnNext.isVisible

                            // Phone branch: a vertical list. More than three stories go through
                            // bindDevelopingList, which caps the height unless `expanded`. Three
                            // or fewer are submitted in full, with the expand and collapse layouts
                            // left hidden.
                            if (itemView.context.isTablet.not()) {
                                binding.includeDevelopingStories.rvStoryListing.layoutManager =
                                    LinearLayoutManager(
                                        binding.includeDevelopingStories.getRootContext(),
                                        LinearLayoutManager.VERTICAL,
                                        false
                                    )
                                // Gives the adapter the last index and the count before it is
                                // attached and filled.
                                developingStoriesAdapter.setIndices(
                                    stories.lastIndex,
                                    stories.size
                                )
                                binding.includeDevelopingStories.rvStoryListing.adapter =
                                    developingStoriesAdapter

                                if (stories.size > 3) {
                                    bindDevelopingList(stories)
                                } else {
                                    developingStoriesAdapter.submitList(stories)
                                }
                                binding.includeDevelopingStories.tvSeeMore.setOnClickListener {
                                    expanded = true
                                    bindDevelopingList(stories)
                                }
                                binding.includeDevelopingStories.tvSeeLess.setOnClickListener {
                                    expanded = false
                                    bindDevelopingList(stories)

                                    itemClickListener.onPositionSelected(absoluteAdapterPosition)
                                }
                            } else {
                                // Tablet branch. Previous starts disabled, matching position 0.
                                // The horizontal layout manager is created only when the listing
                                // has none, so the field keeps pointing at the manager the listing
                                // actually uses.
                                binding.includeDevelopingStories.btnPrevious.isEnabled = false
                                if (binding.includeDevelopingStories.rvStoryListing.layoutManager == null) {
                                    horizontalLayoutManager = LinearLayoutManager(
                                        itemView.context,
                                        LinearLayoutManager.HORIZONTAL,
                                        false
                                    )
                                    binding.includeDevelopingStories.rvStoryListing.layoutManager =
                                        horizontalLayoutManager
                                }

                                // Same guard as the gallery: a snap helper is added only when no
                                // fling listener exists, which avoids the exception from attaching
                                // a second one.
                                if (binding.includeDevelopingStories.rvStoryListing.onFlingListener == null) {
                                    CenteredSnapHelper().attachToRecyclerView(binding.includeDevelopingStories.rvStoryListing)
                                }
                                developingStoriesAdapter.setIndices(
                                    stories.lastIndex,
                                    stories.size
                                )
                                binding.includeDevelopingStories.rvStoryListing.adapter =
                                    developingStoriesAdapter
                                developingStoriesAdapter.submitList(stories)
                                // Removes the earlier bind's listener. A new one is added below
                                // only when there are more than two stories.
                                developingScrollListener?.let(binding.includeDevelopingStories.rvStoryListing::removeOnScrollListener)
                                if (stories.size > 2) {
                                    // The item count is read once here and captured by the
                                    // listener below, which redraws the indicators with it.
                                    val itemCount = developingStoriesAdapter.itemCount
                                    binding.includeDevelopingStories.pagerIndicator.activeIndicatorWidth = (
                                        indicatorWidth
                                    )
                                    // Draws the indicators with the first item focused.
                                    binding.includeDevelopingStories.pagerIndicator.createIndicators(
                                        itemCount,
                                        0
                                    )
                                    binding.includeDevelopingStories.btnNext.setOnClickListener {
                                        // Next steps one item past the last visible; previous
                                        // steps one before the first visible. Both use
                                        // horizontalLayoutManager.
                                        val findLastVisiblePosition =
                                            horizontalLayoutManager.findLastVisibleItemPosition()
                                        if (findLastVisiblePosition < developingStoriesAdapter.itemCount.minus(
                                                1
                                            )
                                        ) {
                                            binding.includeDevelopingStories.rvStoryListing.smoothScrollToPosition(
                                                findLastVisiblePosition.plus(1)
                                            )
                                        }
                                    }
                                    binding.includeDevelopingStories.btnPrevious.setOnClickListener {
                                        val findFirstVisiblePosition =
                                            horizontalLayoutManager.findFirstVisibleItemPosition()
                                        if (findFirstVisiblePosition > 0) {
                                            binding.includeDevelopingStories.rvStoryListing.smoothScrollToPosition(
                                                findFirstVisiblePosition.minus(1)
                                            )
                                        }
                                    }
                                    binding.includeDevelopingStories.rvStoryListing.addOnScrollListener(
                                        object : RecyclerView.OnScrollListener() {
                                            // Per-listener state: the tallest measured list height
                                            // so far and the indicator index to highlight.
                                            var maxHeight: Int = 0
                                            var focusedIndex: Int = 0

                                            override fun onScrollStateChanged(
                                                recyclerView: RecyclerView,
                                                newState: Int
                                            ) {
                                                super.onScrollStateChanged(recyclerView, newState)

                                                // Completely visible positions are used here. The
                                                // scroll direction comes from scrollOffsetY, which
                                                // onScrolled sets to the last dx. A rightward scroll
                                                // focuses the last fully visible item, and any other
                                                // scroll focuses the first.
                                                val layoutManager =
                                                    recyclerView.layoutManager as LinearLayoutManager
                                                val firstVisible =
                                                    layoutManager.findFirstCompletelyVisibleItemPosition()
                                                val lastVisible =
                                                    layoutManager.findLastCompletelyVisibleItemPosition()
                                                if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                                                    focusedIndex =
                                                        if (getScrollOffsetY() > 0) lastVisible else firstVisible
                                                }

                                                // At rest, the first visible card shows its divider
                                                // with the guideline at 0, and the last visible card
                                                // hides its divider with the guideline at dp_24.
                                                // While moving, every attached card is reset to the
                                                // hidden-divider look.
                                                when (newState) {
                                                    RecyclerView.SCROLL_STATE_IDLE -> {
                                                        updateButtons(layoutManager)
                                                        updateGuideline(
                                                            recyclerView,
                                                            layoutManager.findFirstVisibleItemPosition(),
                                                            true
                                                        )
                                                        updateGuideline(
                                                            recyclerView,
                                                            layoutManager.findLastVisibleItemPosition(),
                                                            false
                                                        )
                                                    }

                                                    RecyclerView.SCROLL_STATE_DRAGGING, RecyclerView.SCROLL_STATE_SETTLING -> {
                                                        updateButtons(layoutManager)
                                                        resetGuidelines(recyclerView)
                                                    }
                                                }
                                                // Runs after every state change so the list never
                                                // shrinks below the tallest height measured so far.
                                                updateMinHeight(recyclerView)
                                            }

                                            override fun onScrolled(
                                                recyclerView: RecyclerView,
                                                dx: Int,
                                                dy: Int
                                            ) {
                                                super.onScrolled(recyclerView, dx, dy)
                                                // Stores dx for onScrollStateChanged to read as the
                                                // direction.
                                                setScrollOffsetY(dx)

                                                val layoutManager =
                                                    recyclerView.layoutManager as LinearLayoutManager
                                                val firstVisible =
                                                    layoutManager.findFirstVisibleItemPosition()
                                                val lastVisible =
                                                    layoutManager.findLastVisibleItemPosition()
                                                // Both positions must exist; NO_POSITION (-1)
                                                // appears while no child is laid out.
                                                if (firstVisible != RecyclerView.NO_POSITION && lastVisible != RecyclerView.NO_POSITION) {
                                                    focusedIndex =
                                                        if (dx > 0) lastVisible else firstVisible
                                                }
                                                updateButtons(layoutManager)
                                                binding.includeDevelopingStories.pagerIndicator.activeIndicatorWidth = (
                                                    indicatorWidth
                                                )
                                                // The indicator row is rebuilt on every scroll step,
                                                // using the item count captured at setup.
                                                binding.includeDevelopingStories.pagerIndicator.createIndicators(
                                                    itemCount,
                                                    focusedIndex
                                                )
                                            }

                                            fun updateGuideline(
                                                recyclerView: RecyclerView,
                                                position: Int,
                                                isFirst: Boolean,
                                            ) {
                                                // Only cards currently attached have a holder. A
                                                // position with no holder, including NO_POSITION, is
                                                // skipped.
                                                recyclerView.findViewHolderForAdapterPosition(position)
                                                    ?.let {
                                                        (it as? DevelopingStoryViewHolder)?.binding?.apply {
                                                            if (isFirst) {
                                                                contentGuideline.setGuidelineBegin(0)
                                                                divider.visibility = View.VISIBLE
                                                            } else {
                                                                divider.visibility = View.INVISIBLE
                                                                contentGuideline.setGuidelineBegin(
                                                                    itemView.context.resources.getDimensionPixelSize(
                                                                        R.dimen.dp_24
                                                                    )
                                                                )
                                                            }
                                                        }
                                                    }
                                            }

                                            fun resetGuidelines(recyclerView: RecyclerView) {
                                                // Loops over every story position, but only attached
                                                // holders are changed.
                                                repeat(stories.size) { index ->
                                                    recyclerView.findViewHolderForAdapterPosition(
                                                        index
                                                    )?.let {
                                                        (it as? DevelopingStoryViewHolder)?.binding?.apply {
                                                            divider.visibility = View.INVISIBLE
                                                            contentGuideline.setGuidelineBegin(
                                                                itemView.context.resources.getDimensionPixelSize(
                                                                    R.dimen.dp_24
                                                                )
                                                            )
                                                        }
                                                    }
                                                }
                                            }

                                            fun updateMinHeight(recyclerView: RecyclerView) {
                                                val height: Int = recyclerView.measuredHeight
                                                // A height of 0 means the list has not been measured
                                                // yet and is ignored. For example, measured heights
                                                // of 300, 420 and 380 leave maxHeight and
                                                // minimumHeight at 420.
                                                if (height != 0 && maxHeight < height) {
                                                    maxHeight = height
                                                    recyclerView.minimumHeight = height
                                                }
                                            }

                                            fun updateButtons(layoutManager: LinearLayoutManager) {
                                                val firstVisible =
                                                    layoutManager.findFirstVisibleItemPosition()
                                                val lastVisible =
                                                    layoutManager.findLastVisibleItemPosition()

                                                // Next is enabled while an item lies past the last
                                                // visible; previous while the first visible is past
                                                // 0. The activated look mirrors the enabled flags.
                                                binding.includeDevelopingStories.btnNext.isEnabled =
                                                    lastVisible < getDevelopingAdapter().itemCount - 1
                                                binding.includeDevelopingStories.btnPrevious.isEnabled =
                                                    firstVisible > 0

                                                binding.includeDevelopingStories.btnNext.isActivated =
                                                    binding.includeDevelopingStories.btnNext.isEnabled
                                                binding.includeDevelopingStories.btnPrevious.isActivated =
                                                    binding.includeDevelopingStories.btnPrevious.isEnabled
                                            }
                                        }.also { developingScrollListener = it })
                                }
                            }
                        }
                    } ?: run {
                        binding.includeDevelopingStories.root.isVisible = false
                    }
                }
                else -> {
                    binding.includeDevelopingStories.root.isVisible = false
                }
            }
        }
    }

    /**
     * Lets the scroll listener read the item count from the holder's developing-story adapter.
     */
    fun getDevelopingAdapter(): DevelopingStoryListAdapter {
        return developingStoriesAdapter
    }

    /**
     * Shared by the rich-text and listing see-more controls. It is only changed by their click
     * handlers.
     */
    private var expanded = false
    /**
     * Forwards the tapped item together with the current lead story, which may be null.
     */
    private val developingStoriesAdapter = DevelopingStoryListAdapter {
        itemClickListener.onDevelopingStoryClick(it, story)
    }

    /**
     * The overrides below supply this layout's views and URLs to the base video holder. The
     * thumbnail uses the 16:9 image, and the placeholder falls back from the original URL to
     * imageUrl.
     */
    override val videoThumbnailUrl: String? get() {
        return story?.imageUrlAspect16x9
    }

    /**
     * Lists only the normal and video header images; gallery pager images are not included.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivNormalImage, binding.ivVideoImage)
    }

    /**
     * The primary and secondary image views both resolve to the same play icon.
     */
    override val primaryImageView: AppCompatImageView get() {
        return binding.ivPlay
    }

    override val secondaryImageView: AppCompatImageView get() {
        return binding.ivPlay
    }

    override val thumbnailView: ShapeableImageView get() {
        return binding.ivVideoImage
    }

    override val videoPlaceholderUrl: String? get() {
        return story?.originalImageUrl ?: story?.imageUrl
    }

    override val webView: ArticleEmbedWebView get() {
        return binding.wvContent
    }

    /**
     * Video images always use 16:9. Other images use 5:4 in landscape and 4:5 in portrait. The
     * original URL, or else imageUrl, is the fallback.
     */
    fun loadImage(view: ShapeableImageView, story: Story, isVideo: Boolean) {
        val imageUrl = if (isVideo) {
            story.imageUrlAspect16x9
        } else if (itemView.context.isLandscape) {
            story.imageUrlAspect5x4
        } else {
            story.imageUrlAspect4x5
        }
        view.loadImageWithFallbackOrHide(imageUrl, story.originalImageUrl ?: story.imageUrl)
    }

    /**
     * Builds a timer but does not start it; resumeCountDown does that. Milliseconds come from
     * seconds: a start 90 s away gives 90000 ms. Ticks show whole remaining seconds, and finishing
     * hides the badge and shows play. The timer is stored and also handed to the listener.
     */
    fun startLiveCountDown(startTime: Long) {
        if (binding.clHeaderVideoStory.isVisible) {
            val initialTimeMillis = startTime.minus(currentEpochSeconds()).times(1000)

            val countDownInterval = countDownIntervalMillis()
            val timer = object : CountDownTimer(initialTimeMillis, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    val countDownText = millisUntilFinished.div(1000).formatLiveCountdown()
                    binding.clVideoLive.isVisible = countDownText.isNotEmpty()
                    binding.tvLiveStart.text = countDownText
                }

                override fun onFinish() {
                    binding.clVideoLive.isVisible = false
                    showPlayIcon()
                }
            }
            countDownTimer = timer
            itemClickListener.onCountdownStart(this, timer)
        }
    }

    /**
     * CountDownTimer.start counts the full length given at construction from the moment it is
     * called, and it fires onFinish at once if that length is zero or less.
     */
    private fun resumeCountDown() {
        if (binding.clHeaderVideoStory.isVisible) {
            countDownTimer?.start()
        }
    }

    fun showPlayIcon() {
        if (binding.clHeaderVideoStory.isVisible) {
            binding.ivPlay.isVisible = true
        }
    }

    /**
     * Leaves the field set, so a later resumeCountDown would start the same timer again.
     */
    fun cancelCountDown() {
        countDownTimer?.cancel()
    }

    /**
     * Forward lifecycle pauses and resumes to the embed web view.
     */
    fun resumeWebView() {
        binding.wvContent.onResume()
    }

    fun pauseWebView() {
        binding.wvContent.onPause()
    }

    /**
     * Only affects the video header. It asks the listener to refresh, hides the live badge and
     * shows the play icon.
     */
    fun hideLiveVideo() {
        if (binding.clHeaderVideoStory.isVisible) {
            itemClickListener.onRefresh()
            binding.clVideoLive.isVisible = false
            showPlayIcon()
        }
    }

    /**
     * Holds the most recent gallery scroll delta, written by PagerScrollListener.
     */
    private var lastDx = 0
    fun setLastScrollDx(dx: Int) {
        lastDx = dx
    }

    /**
     * Holds the most recent horizontal dx of the developing-story carousel. Its scroll listener
     * reads it to tell scroll direction.
     */
    private var scrollOffsetY = 0
    fun setScrollOffsetY(dx: Int) {
        scrollOffsetY = dx
    }

    fun getScrollOffsetY(): Int {
        return scrollOffsetY
    }

    /**
     * The web view is destroyed only when the video header is showing.
     */
    override fun destroy() {
        if (binding.clHeaderVideoStory.isVisible) {
            binding.wvContent.destroy()
        }
    }

    /**
     * Resume and pause are intentionally empty here, so lifecycle events from onViewStateChanged
     * have no effect in this holder.
     */
    override fun resume() {}

    override fun pause() {}

    /**
     * Toggles the phone listing between a capped height (dp_124 tablet, dp_400 phone) and
     * WRAP_CONTENT according to `expanded`. It also shows the matching see-more or see-less
     * layout.
     */
    fun bindDevelopingList(it: List<StoryResponse.DevelopingStories>) {
        val collapseMaxHeight = if (itemView.context.isTablet) {
            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_124)
        } else {
            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_400)
        }
        val layoutParams = when (expanded) {
            true -> {
                binding.includeDevelopingStories.expandLayout.isVisible = false
                binding.includeDevelopingStories.collapseLayout.isVisible = true
                developingStoriesAdapter.submitList(it)
                // apply returns the same params object with its height changed.
                binding.includeDevelopingStories.rvStoryListing.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }

            false -> {
                binding.includeDevelopingStories.collapseLayout.isVisible = false
                binding.includeDevelopingStories.expandLayout.isVisible = true
                developingStoriesAdapter.submitList(it)
                binding.includeDevelopingStories.rvStoryListing.layoutParams.apply {
                    height = collapseMaxHeight
                }
            }
        }
        // Assigning the params back triggers a new layout; only changing the height field would
        // not re-measure the list.
        binding.includeDevelopingStories.rvStoryListing.layoutParams = layoutParams
        developingStoriesAdapter.submitList(it)
    }

    /**
     * Shows the developing article at full height when `expanded`, and otherwise at the capped
     * height with END ellipsizing. The matching see-more or see-less layout is shown, and links
     * are passed to onUrlOpen.
     */
    fun bindArticleText(view: HtmlTextView, sequence: CharSequence) {
        val collapseMaxHeight = if (itemView.context.isTablet) {
            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_124)
        } else {
            itemView.context.resources.getDimensionPixelSize(R.dimen.dp_400)
        }
        val layoutParams = view.layoutParams
        if (expanded) {
            binding.includeDevelopingStories.expandLayout.isVisible = false
            binding.includeDevelopingStories.collapseLayout.isVisible = true
            view.text = sequence
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            // Setting the params back makes the view re-measure with the new height.
            view.layoutParams = layoutParams
            view.setRichText(sequence) {
                itemClickListener.onUrlOpen(it)
            }
            return
        }
        binding.includeDevelopingStories.collapseLayout.isVisible = false
        binding.includeDevelopingStories.expandLayout.isVisible = true
        view.text = sequence
        layoutParams.height = collapseMaxHeight
        view.layoutParams = layoutParams
        view.ellipsize = TextUtils.TruncateAt.END
        view.setRichText(sequence) {
            itemClickListener.onUrlOpen(it)
        }
    }

    /**
     * Runs after the grid's next layout pass. The grid's GridLayoutManager passes the
     * LinearLayoutManager cast. The tallest child height goes to setItemHeight so cards can share
     * one height. A height of 0, meaning no children laid out, skips that step but still reveals
     * the grid.
     */
    private fun showTopStoriesAfterLayout() {
        binding.rvGridStories.post {
            (binding.rvGridStories.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val height = maxChildHeight(layoutManager)
                if (height > 0) {
                    topStoriesAdapter.setItemHeight(height, 48)
                }
            }
            binding.rvGridStories.isVisible = true
        }
    }

    private fun showListStories() {
        binding.rvListStories.isVisible = true
    }

    /**
     * Same after-layout step for the three-column list. The tallest child height is passed to
     * threeColumnAdapter.setSelectedPosition before the list is made visible.
     */
    private fun showListStoriesAfterLayout() {
        binding.rvListStories.post {
            (binding.rvListStories.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                val height = maxChildHeight(layoutManager)
                if (height > 0) {
                    threeColumnAdapter.setSelectedPosition(height)
                }
            }
            binding.rvListStories.isVisible = true
        }
    }

    /**
     * Scans only attached children. For example, heights 310, 450 and 0 give 450; with no children
     * the result is 0.
     */
    private fun maxChildHeight(layoutManager: LinearLayoutManager): Int {
        var maxHeight = 0
        for (index in 0 until layoutManager.childCount) {
            layoutManager.getChildAt(index)?.let {
                maxHeight = maxOf(maxHeight, it.height)
            }
        }
        return maxHeight
    }

    companion object {
        /**
         * Inflates the top-stories layout and passes the transparent-background choice through to
         * inflateView. The holder is returned as a StoryViewHolder.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            isTransparentBackground: Boolean
        ): StoryViewHolder {
            val rootView = parent.inflateView(R.layout.layout_home_top_stories, isTransparentBackground)
            return TopStoriesViewHolder(rootView, itemClickListener)
        }
    }

}
