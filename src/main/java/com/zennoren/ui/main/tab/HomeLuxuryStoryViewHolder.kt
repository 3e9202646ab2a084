/*
 * Binds one landing-page row of luxury stories. The first story becomes a header, shown either as
 * a single image with flag, title and time info or as a swipeable image gallery. Up to six of the
 * following stories are laid out beneath it: a list on phones, a two-part grid on portrait
 * tablets, and up to three two-column rows on landscape tablets. onItemEvent is the entry point
 * and picks each branch. currentStory holds the header story between binds, and every click from
 * the header buttons, the gallery and the adapters is forwarded to the supplied ItemClickListener.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleLayoutBinding
import app.binding.GalleryBinding5
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.HomeLuxuryStory
import app.util.CenterSnapHelper
import app.util.applyFlagAlt2
import app.util.createGridRecycler
import app.util.dpToPx
import app.util.dpToPxByDensity
import app.util.getColorCompat
import app.util.getContext2
import app.util.inflateView
import app.util.isPortrait
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import app.util.setupChromeClient
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.util.clearItemDecorations
import com.zennoren.util.clearItemDecorationsAndAdapter
import com.google.android.material.imageview.ShapeableImageView

/**
 * Recycled holder, so each bind must reset every view it may have changed in an earlier bind. The
 * parent StoryViewHolder calls onItemEvent and getImageViews.
 */
class HomeLuxuryStoryViewHolder(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {

    /**
     * Bound to the row view once at construction. All header, gallery and row views below are
     * reached through it.
     */
    private val binding = ArticleLayoutBinding.bind(view)

    /**
     * Set in onItemEvent before the header is bound. The click handlers read it at click time, so
     * they act on the story bound last and do nothing before the first bind.
     */
    private var currentStory: Story? = null
    /**
     * One snap helper for the life of the holder. It is shared by the gallery recycler and the
     * pager indicator.
     */
    private val snapHelper = CenterSnapHelper()
    /**
     * Holds the last horizontal dx reported by the gallery scroll listener, or the value given to
     * setScrollOffset.
     */
    private var scrollOffset = 0
    /**
     * Keeps the listener added in the previous gallery bind so the next bind can remove it.
     * Without this, listeners would pile up on the recycled gallery recycler.
     */
    private var galleryScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * Created once in grid mode and reused by every phone list bind. Only its paddings and items
     * change between binds.
     */
    private val storyAdapter = LuxuryLifestyleStoryAdapter(
        layoutMode = LayoutMode.GridMode,
        layoutType = SectionType.Luxury2,
        storyClickListener = object : LuxuryLifestyleStoryAdapter.StoryClickListener {
            override fun onStoryClick(story: Story) {
                clickListener.onItemAction(story)
            }

            override fun onVideoPlayClick(view: View, story: Story, video: Video?) {
                clickListener.onItemOptionsClick(view, story, true, video)
            }
        }
    )

    /**
     * Built once around storyAdapter, with a column width taken from a dimension resource. It
     * lives inside contentView, and contentView is emptied by hideStoryViews and
     * resetRecyclerViews, so bindListLayout re-adds it when it has no parent.
     */
    private val storyList = binding.getContext2().createGridRecycler(
        storyAdapter = storyAdapter,
        columnWidth = view.context.resources.getDimensionPixelSize(R.dimen.dp_240dp)
    )

    /**
     * One-time wiring. Per-bind state is set in onItemEvent.
     */
    init {
        binding.wvContent.setupChromeClient()
        // The options icon starts hidden but still gets a click handler.
        binding.ivOptions.isVisible = false
        binding.ivOptions.setOnClickListener(::onPrimaryButtonClick)
        binding.btnMore.setOnClickListener(::onSecondaryButtonClick)

        // Any children from the inflated layout are dropped, so contentView holds only storyList.
        binding.contentView.apply {
            removeAllViews()
            addView(storyList)
        }
    }

    /**
     * Opens the options for the header story, passing true as the third argument.
     */
    private fun onPrimaryButtonClick(view: View) {
        currentStory?.let { clickListener.onItemOptionsClick(view, it, true) }
    }

    /**
     * Opens the header story itself.
     */
    private fun onSecondaryButtonClick(view: View) {
        currentStory?.let(clickListener::onItemAction)
    }

    /**
     * Gives the gallery header's time texts the same style and prominent colour as the
     * single-story header. It then binds only the time distance and passes null for duration,
     * program icon and text colour.
     */
    private fun bindTimeInfo() {
        binding.timeInfoViewGallery.apply {
            with(timeInfoViewBinding) {
                durationText.apply {
                    setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLuxury_Timestamp)
                    setTextColor(
                        itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent)
                    )
                }

                timeText.apply {
                    setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLuxury_Timestamp)
                    setTextColor(
                        itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent)
                    )
                }
            }

            bindTimeInfo(
                timeDistance = currentStory?.timeDistance,
                duration = null,
                programIcon = null,
                setTextColor = null
            )
        }
    }

    /**
     * Swaps the two header layouts. If currentStory is null, only the visibility swap happens.
     */
    private fun bindGallery() {
        binding.apply {
            clHeaderStory.isVisible = false
            clHeaderGalleryStory.isVisible = true

            currentStory?.let { data ->
                bindImageGallery(data)

                applyFlagAlt2(data.flag, tvFlagGalleryStory, data.flagString)

                tvGalleryTitle.setSanitizedText(data.title)
                bindTimeInfo()
            }
        }
    }

    /**
     * Hides all three story rows and their dividers, and empties and hides contentView. After this
     * call, storyList has no parent until bindListLayout adds it back.
     */
    private fun hideStoryViews() {
        binding.rvTopStories.isVisible = false
        binding.rvThumbnailStories.isVisible = false
        binding.rvTopStories2.isVisible = false
        binding.dividerVertical.isVisible = false
        binding.recyclerDivider.isVisible = false
        binding.recyclerDivider2.isVisible = false
        binding.contentView.removeAllViews()
        binding.contentView.isVisible = false
    }

    /**
     * Example: with three stories, story 0 fills the header and stories 1 and 2 go to
     * bindMultiStories. With one story, the header is bound and every lower row is hidden.
     */
    override fun onItemEvent(item: HomeLuxuryStory) {
        val content = item.stories

        // An empty list only hides the lower rows. The header views are not touched, so they keep
        // whatever the previous bind left in them.
        if (content.isEmpty()) {
            hideStoryViews()
            return
        }

        applyTextSize(textSize, binding.tvTitle, binding.timeInfoView)

        // Must be set before bindGallery, which reads currentStory rather than taking the story as
        // an argument.
        currentStory = content.firstOrNull()

        val story = currentStory

        if (story != null) {
            // Gallery stories get the swipeable header. Every other media type gets the
            // single-image header.
            if (story.mediaType == StoryMediaType.GALLERY) {
                bindGallery()
            } else {
                binding.clHeaderGalleryStory.isVisible = false
                binding.clHeaderStory.isVisible = true
                loadImage(binding.ivImage, story)
                applyFlagAlt2(story.flag, binding.tvFlag, story.flagString)
                // The item's textColor is used as a colour resource id. When it is null, the
                // default luxury text colour is used.
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(itemView.context, item.textColor ?: R.color.cna_home_luxury_text_color)
                )
                binding.timeInfoView.apply {
                    with(timeInfoViewBinding) {
                        durationText.apply {
                            setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLuxury_Timestamp)
                            setTextColor(
                                itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent)
                            )
                        }

                        timeText.apply {
                            setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLuxury_Timestamp)
                            setTextColor(
                                itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent)
                            )
                        }
                    }

                    binding.tvTitle.setSanitizedText(story.title)
                    // Unlike the gallery header, this header also binds duration and program icon.
                    binding.timeInfoView.bindTimeInfo(
                        timeDistance = story.timeDistance,
                        duration = story.duration,
                        programIcon = story.programIcon,
                        setTextColor = R.color.default_time_stamp_color_prominent
                    )
                }
            }
        }

        // Example: with nine stories, otherStories is stories 1 to 6, and stories 7 and 8 are
        // dropped. So at most seven stories appear in a row.
        if (content.size > 1) {
            val isTablet = itemView.context.isTablet()
            val isPortrait = itemView.context.isPortrait()
            val otherStories = content.subList(1, content.size).take(6)

            // The item's backgroundResource, textColor and font values are passed on unchanged as
            // the top, left and bottom padding arguments for the adapters.
            bindMultiStories(
                isTablet = isTablet,
                isPortrait = isPortrait,
                stories = otherStories,
                topPadding = item.backgroundResource,
                leftPadding = item.textColor,
                bottomPadding = item.font
            )
        } else {
            hideStoryViews()
        }
    }

    /**
     * Device type picks the layout: phones get the list, and tablets split on orientation, with
     * portrait getting the grid and landscape the multi-row layout. Phone orientation is not
     * checked.
     */
    private fun bindMultiStories(
        isTablet: Boolean,
        isPortrait: Boolean,
        stories: List<Story>,
        topPadding: Int?,
        leftPadding: Int?,
        bottomPadding: Int?
    ) {
        if (isTablet) {
            when {
                isPortrait -> {
                    bindGridLayout(
                        stories = stories,
                        topPadding = topPadding,
                        leftPadding = leftPadding,
                        bottomPadding = bottomPadding
                    )
                }

                else -> {
                    bindMultiRowLayout(
                        stories = stories,
                        topPadding = topPadding,
                        leftPadding = leftPadding,
                        bottomPadding = bottomPadding
                    )
                }
            }
        } else {
            bindListLayout(
                stories = stories,
                topPadding = topPadding,
                leftPadding = leftPadding,
                bottomPadding = bottomPadding
            )
        }
    }

    /**
     * Builds a new adapter on every call, so the recycler's previous adapter is replaced each
     * bind. The right padding is always the prominent time-stamp colour resource.
     */
    private fun setupRecyclerView(
        stories: List<HomeStory>,
        recyclerView: RecyclerView,
        layoutManager: RecyclerView.LayoutManager,
        layoutType: LayoutMode,
        topPadding: Int?,
        leftPadding: Int?,
        bottomPadding: Int?,
        itemDecoration: RecyclerView.ItemDecoration? = null
    ) {
        val adapter = LuxuryLifestyleStoryAdapter(
            layoutType = SectionType.Luxury2,
            layoutMode = layoutType,
            topPadding = topPadding,
            leftPadding = leftPadding,
            rightPadding = R.color.default_time_stamp_color_prominent,
            bottomPadding = bottomPadding,
            storyClickListener = object : LuxuryLifestyleStoryAdapter.StoryClickListener {
                override fun onStoryClick(story: Story) {
                    clickListener.onItemAction(story)
                }

                override fun onVideoPlayClick(view: View, story: Story, video: Video?) {
                    clickListener.onItemOptionsClick(view, story, true, video)
                }
            }
        )

        // Decorations are cleared before the new one is added. Otherwise each rebind would stack
        // another spacing decoration on the recycled view.
        recyclerView.clearItemDecorations()
        recyclerView.layoutManager = layoutManager
        itemDecoration?.let(recyclerView::addItemDecoration)
        recyclerView.adapter = adapter
        // Items are submitted only after the adapter is attached.
        adapter.submitList(stories)
    }

    /**
     * Phone layout: the first two stories go in a vertical list, and up to four more go in the
     * shared storyList. Example: with five stories, two are listed and three go to storyList. With
     * two or fewer, contentView and its divider stay hidden.
     */
    private fun bindListLayout(
        stories: List<Story>,
        topPadding: Int?,
        leftPadding: Int?,
        bottomPadding: Int?
    ) {
        // The second grid row is hidden, since it is used only by the tablet layouts.
        binding.recyclerDivider2.isVisible = false
        binding.rvTopStories2.isVisible = false

        binding.rvThumbnailStories.isVisible = false
        binding.rvTopStories.isVisible = true

        // Visibility is set here first and then read back below as the flag for whether storyList
        // is filled.
        if (stories.size <= 2) {
            binding.contentView.isVisible = false
            binding.recyclerDivider.isVisible = false
        } else {
            binding.contentView.isVisible = true
            binding.recyclerDivider.isVisible = true
        }

        // Each story is wrapped in a HomeStory with 0 as its second argument.
        val top = stories
            .take(2)
            .map { HomeStory(it, 0) }
        val rest = stories.drop(2)
        val layoutManager1 = LinearLayoutManager(
            itemView.context, RecyclerView.VERTICAL, false
        )

        setupRecyclerView(
            stories = top,
            recyclerView = binding.rvTopStories,
            layoutManager = layoutManager1,
            layoutType = LayoutMode.ListMode,
            topPadding = topPadding,
            leftPadding = leftPadding,
            bottomPadding = bottomPadding
        )

        // True only when there were more than two stories.
        if (binding.contentView.isVisible) {
            val rest2 = rest.take(4).map { HomeStory(it, 0) }

            // Paddings are updated on the shared adapter before new items arrive, so the items are
            // laid out with this bind's values.
            storyAdapter.apply {
                setLeftPadding(leftPadding)
                setTopPadding(topPadding)
                setBottomPadding(bottomPadding)
                setRightPadding(R.color.default_time_stamp_color_prominent)
            }

            // Adds storyList back when hideStoryViews or resetRecyclerViews has removed it during
            // an earlier bind.
            if (storyList.parent == null) {
                binding.contentView.addView(storyList)
            }
            storyList.setItems(rest2)
        } else {
            binding.contentView.removeAllViews()
            binding.contentView.isVisible = false
            binding.recyclerDivider.isVisible = false
        }
    }

    /**
     * Landscape tablet: stories are cut into pairs, and each pair fills one two-column row with
     * its divider. Example: with five stories the chunks are [2, 2, 1]. Row 0 goes to
     * rvThumbnailStories, row 1 to rvTopStories and row 2 to rvTopStories2, which gets one item.
     * Rows with no chunk stay hidden.
     */
    private fun bindMultiRowLayout(
        stories: List<Story>,
        topPadding: Int?,
        leftPadding: Int?,
        bottomPadding: Int?
    ) {
        // Resets first so rows filled by an earlier bind with more stories do not stay visible.
        resetRecyclerViews()

        stories.chunked(2).take(3).forEachIndexed { index, stories ->
            val homeStories = stories.map { HomeStory(it, 0) }

            when (index) {
                0 -> {
                    setupGridRecycler(
                        stories = homeStories,
                        recyclerView = binding.rvThumbnailStories,
                        view = binding.recyclerDivider,
                        topPadding = topPadding,
                        leftPadding = leftPadding,
                        bottomPadding = bottomPadding
                    )
                }

                1 -> {
                    setupGridRecycler(
                        stories = homeStories,
                        recyclerView = binding.rvTopStories,
                        view = binding.dividerVertical,
                        topPadding = topPadding,
                        leftPadding = leftPadding,
                        bottomPadding = bottomPadding
                    )
                }

                2 -> {
                    setupGridRecycler(
                        stories = homeStories,
                        recyclerView = binding.rvTopStories2,
                        view = binding.recyclerDivider2,
                        topPadding = topPadding,
                        leftPadding = leftPadding,
                        bottomPadding = bottomPadding
                    )
                }

                else -> hideStoryViews()
            }
        }
    }

    /**
     * Detaches adapters and decorations from all three rows, then hides every row and divider. The
     * layout functions show only the rows they fill.
     */
    private fun resetRecyclerViews() {
        binding.apply {
            rvTopStories.clearItemDecorationsAndAdapter()
            rvTopStories2.clearItemDecorationsAndAdapter()
            rvThumbnailStories.clearItemDecorationsAndAdapter()
            contentView.removeAllViews()
            hideStoryViews()
        }
    }

    /**
     * Portrait tablet: the first two stories are stacked in one column, and up to four more follow
     * in a single four-column row. Example: with six stories, two are stacked and four sit side by
     * side. With two or fewer, the second part stays hidden.
     */
    private fun bindGridLayout(
        stories: List<Story>,
        topPadding: Int?,
        leftPadding: Int?,
        bottomPadding: Int?
    ) {
        // hide 2nd row
        resetRecyclerViews()

        binding.recyclerDivider2.isVisible = false
        binding.rvTopStories2.isVisible = false

        // show 1st row
        binding.dividerVertical.isVisible = true
        binding.rvThumbnailStories.isVisible = true

        // Visibility is set here first and then read back below to decide whether the four-column
        // part is filled.
        if (stories.size <= 2) {
            binding.rvTopStories.isVisible = false
            binding.recyclerDivider.isVisible = false
        } else {
            binding.rvTopStories.isVisible = true
            binding.recyclerDivider.isVisible = true
        }

        val top = stories.take(2).map { HomeStory(it, 0) }
        val rest = stories.drop(2)

        // A single column with 24dp of bottom spacing. includeEdge is true, so edge items are
        // spaced too.
        val topLayoutManager1 = GridLayoutManager(itemView.context, 1)
        val topSpacingConfig1 = SpacingConfig(
            bottomSpacing = itemView.context.dpToPxByDensity(24)
        )
        val topItemDecoration1 =
            FloatGridSpacingDecoration(1, topSpacingConfig1, includeEdge = true)

        setupRecyclerView(
            stories = top,
            recyclerView = binding.rvThumbnailStories,
            layoutManager = topLayoutManager1,
            layoutType = LayoutMode.GridMode,
            topPadding = topPadding,
            leftPadding = leftPadding,
            bottomPadding = bottomPadding,
            itemDecoration = topItemDecoration1
        )

        if (binding.rvTopStories.isVisible) {
            val rest2 = rest.take(4).map { HomeStory(it, 0) }
            // Four columns fit the four-story cap in one row, with 24dp of left and right spacing.
            val layoutManager1 = GridLayoutManager(itemView.context, 4)
            val topSpacingConfig2 = SpacingConfig(
                rightSpacing = itemView.context.dpToPx(24),
                leftSpacing = itemView.context.dpToPx(24)
            )
            val topItemDecoration2 =
                FloatGridSpacingDecoration(4, topSpacingConfig2)
            setupRecyclerView(
                stories = rest2,
                recyclerView = binding.rvTopStories,
                layoutManager = layoutManager1,
                layoutType = LayoutMode.GridMode,
                topPadding = topPadding,
                leftPadding = leftPadding,
                bottomPadding = bottomPadding,
                itemDecoration = topItemDecoration2
            )
        } else {
            binding.rvTopStories.isVisible = false
            binding.recyclerDivider.isVisible = false
        }

        // Asks for a fresh measure pass after the row visibilities above have changed.
        binding.root.requestLayout()
    }

    /**
     * Shows one row and its divider, then fills the row as a two-column grid with 24dp of left and
     * right spacing. Used only by bindMultiRowLayout.
     */
    private fun setupGridRecycler(
        stories: List<HomeStory>,
        recyclerView: RecyclerView,
        view: View,
        topPadding: Int?,
        leftPadding: Int?,
        bottomPadding: Int?,
    ) {
        view.isVisible = true
        recyclerView.isVisible = true

        val layoutManager = GridLayoutManager(itemView.context, 2)
        val topSpacingConfig = SpacingConfig(
            rightSpacing = itemView.context.dpToPx(24),
            leftSpacing = itemView.context.dpToPx(24)
        )
        val topItemDecoration = FloatGridSpacingDecoration(2, topSpacingConfig)

        setupRecyclerView(
            stories = stories,
            recyclerView = recyclerView,
            layoutManager = layoutManager,
            layoutType = LayoutMode.GridMode,
            topPadding = topPadding,
            leftPadding = leftPadding,
            bottomPadding = bottomPadding,
            itemDecoration = topItemDecoration
        )
    }

    /**
     * Fills the gallery header with the story's images and, on tablets, wires back and forward
     * buttons. A new adapter and layout manager are made on every bind.
     */
    private fun bindImageGallery(story: Story) {
        // The pager indicator's own observer is registered on each new adapter so the indicator
        // follows that adapter's data.
        val adapterObserver = binding.imageGallery.pagerIndicator.adapterDataObserver

        binding.imageGallery.apply {
            // Ties the indicator to the gallery recycler and the shared snap helper.
            pagerIndicator.attachToRecyclerView(imageGallery, snapHelper)

            val galleryAdapter = ImageGalleryAdapter(object : ImageGalleryAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    currentStory?.let(clickListener::onItemAction)
                }
            })

            if (galleryAdapter.hasObservers()) {
                galleryAdapter.unregisterAdapterDataObserver(adapterObserver)
            }

            galleryAdapter.registerAdapterDataObserver(adapterObserver)

            // Each gallery image uses its 5x4 url, falling back to its original url, and images
            // with neither are dropped. If the gallery is null or ends up empty, the story's own
            // 5x4 or original url is used as a single image. The list is empty only if the story
            // has neither.
            val galleryList = story.imageGallery?.map { item ->
                item.imgExtra?.imageUrlAspect5x4
                    ?: item.imgExtra?.originalImageUrl
            }?.filterNotNull()
                ?.toList()
                ?.takeIf {
                    it.isNotEmpty()
                } ?: mutableListOf<String>().also {
                    (story.imageUrlAspect5x4 ?: story.originalImageUrl)?.let { url -> it.add(url) }
                }

            // The indicator is hidden only when there is exactly one image.
            indicatorContainer.isVisible = galleryList.size != 1

            val layoutManager = LinearLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                false
            )

            // Removes the listener from the previous bind before any new one is added.
            galleryScrollListener?.let(imageGallery::removeOnScrollListener)
            galleryScrollListener = null

            // Navigation buttons exist only on tablets and appear only when there is more than one
            // image.
            if (itemView.context.isTablet()) {
                navigationButtons.isVisible = galleryList.size > 1
                // Starts at the first image, so back is disabled and forward is enabled.
                btnBack.isEnabled = false
                btnFront.isEnabled = true
                btnFront.isActivated = btnFront.isEnabled

                if (galleryList.size > 1) {
                    btnFront.setOnClickListener { scrollToNextItem(layoutManager, galleryAdapter, binding.imageGallery, it) }
                    btnBack.setOnClickListener { scrollToPreviousItem(layoutManager, binding.imageGallery, it) }

                    imageGallery.apply {
                        addOnScrollListener(
                            object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(
                                    recyclerView: RecyclerView,
                                    newState: Int
                                ) {
                                    super.onScrollStateChanged(recyclerView, newState)

                                    // Both buttons are disabled while the list is moving. Once it
                                    // is idle, each is re-enabled from the visible positions
                                    // below.
                                    val enabled = newState == RecyclerView.SCROLL_STATE_IDLE
                                    btnFront.isEnabled = enabled
                                    btnBack.isEnabled = enabled

                                    if (!enabled) return

                                    val _layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                    val firstVisibleItem = _layoutManager.findFirstVisibleItemPosition()
                                    val lastVisibleItem = _layoutManager.findLastVisibleItemPosition()

                                    // Example: with four images and position 3 last visible,
                                    // forward is disabled. When position 0 is first visible, back
                                    // is disabled.
                                    btnFront.isEnabled = lastVisibleItem < galleryAdapter.itemCount - 1
                                    btnBack.isEnabled = firstVisibleItem > 0

                                    btnFront.setActivated(lastVisibleItem < galleryAdapter.itemCount - 1)
                                    btnBack.setActivated(firstVisibleItem > 0)
                                }

                                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                    super.onScrolled(recyclerView, dx, dy)

                                    // Stores only the latest dx, not a running total.
                                    scrollOffset = dx

                                    val _layoutManager = recyclerView.layoutManager as LinearLayoutManager
                                    val firstVisibleItem = _layoutManager.findFirstVisibleItemPosition()
                                    val lastVisibleItem = _layoutManager.findLastVisibleItemPosition()

                                    // Updates button state during the scroll too, but leaves the
                                    // activated state to the idle callback.
                                    btnFront.isEnabled = lastVisibleItem < galleryAdapter.itemCount - 1
                                    btnBack.isEnabled = firstVisibleItem > 0
                                }
                            }.also { galleryScrollListener = it }
                        )
                    }
                }
            } else {
                // Phones have no buttons, so the gallery is moved by swiping only.
                btnFront.isEnabled = false
                btnBack.isEnabled = false
                navigationButtons.isVisible = false
            }

            imageGallery.apply {
                this.layoutManager = layoutManager

                // SnapHelper.attachToRecyclerView throws if a different fling listener is already
                // set. This check skips re-attaching once the helper is attached.
                if (onFlingListener == null) {
                    snapHelper.attachToRecyclerView(imageGallery)
                }

                adapter = galleryAdapter
            }

            // Submitted last, after the layout manager and adapter are set on the recycler.
            galleryAdapter.submitList(galleryList)
        }
    }

    /**
     * Tries the 5x4 url first. For the fallback, the original url is used, or imageUrl when the
     * original is null.
     */
    private fun loadImage(view: ShapeableImageView, story: Story) {
        view.loadImageWithFallbackOrHide(
            url = story.imageUrlAspect5x4,
            fallbackUrl = story.originalImageUrl ?: story.imageUrl
        )
    }

    /**
     * Exposes only the single-story header image to the parent holder.
     */
    override fun getImageViews() = listOf(binding.ivImage)

    /**
     * Lets code outside this holder overwrite the stored gallery offset.
     */
    fun setScrollOffset(offset: Int) {
        scrollOffset = offset
    }

    /**
     * Inflates the luxury story layout into parent, attaching only if asked, and wraps it in this
     * holder.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): StoryViewHolder {
            return HomeLuxuryStoryViewHolder(
                view = parent.inflateView(R.layout.item_home_luxury_story, attachToParent),
                clickListener = itemClickListener
            )
        }

        /**
         * Scrolls one past the last visible image. Example: with five images and position 2 last
         * visible, it scrolls to 3. When position 4 is visible, nothing happens.
         */
        private fun scrollToNextItem(
            manager: LinearLayoutManager,
            galleryAdapter: ImageGalleryAdapter,
            galleryBinding: GalleryBinding5,
            view: View
        ) {
            val itemIndex = manager.findLastVisibleItemPosition()

            if (itemIndex >= galleryAdapter.itemCount - 1) return
            galleryBinding.imageGallery.smoothScrollToPosition(itemIndex + 1)
        }

        /**
         * Scrolls to the image before the first visible one. Nothing happens when position 0 is
         * already first visible or no item is visible.
         */
        private fun scrollToPreviousItem(
            manager: LinearLayoutManager,
            galleryBinding: GalleryBinding5,
            view: View
        ) {
            manager.findFirstVisibleItemPosition().takeIf { it > 0 }?.let {
                galleryBinding.imageGallery.smoothScrollToPosition(it - 1)
            }
        }
    }
}
