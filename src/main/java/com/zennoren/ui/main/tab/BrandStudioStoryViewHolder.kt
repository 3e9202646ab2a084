/*
 * Binds a Brand Studio feed item into a card: the first story becomes the featured header, and up
 * to four of the remaining stories fill two small story lists. onItemEvent drives each bind. It
 * picks either the swipeable image-gallery header (bindGallery, then setupGalleryPager) or the
 * single-image header, and hands the remaining stories to bindStories, which chooses a tablet grid
 * or a phone row layout. The featured story is kept in the story field, and every header click
 * listener reads that field at click time. On tablets the gallery has back and next buttons, which
 * StoryGalleryScrollListener, onNextClick and onBackClick keep in step with the scroll position.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.GalleryBinding
import app.binding.GalleryStoryBinding
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.BrandStudioStory
import app.util.CenterSnapHelper
import app.util.applyFlag
import app.util.getColorCompat
import util.getSpacingPx
import app.util.inflateView
import app.util.isPortrait
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import app.util.setupChromeClient

/**
 * An item view holder implementation for BrandStudio tab that shows a single featured story with
 * additional stories.
 */
class BrandStudioStoryViewHolder(
    view: View,
    private val itemClickListener: ItemClickListener,
) : BaseListViewHolder(view, itemClickListener) {

    private val binding = GalleryStoryBinding.bind(view)
    /**
     * A single snap helper per holder, attached to the gallery RecyclerView once and reused on
     * every later bind of the same view.
     */
    private val snapHelper = CenterSnapHelper()
    /**
     * Kept so the previous bind's listener can be removed before a new one is added; otherwise
     * listeners would pile up as the holder is recycled.
     */
    private var galleryScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * The featured story of the current bind; null until the first non-empty bind, so click
     * listeners do nothing before then.
     */
    private var story: Story? = null

    /**
     * Listeners are installed once per holder rather than per bind; they read story lazily, so
     * they always report whichever story was bound last.
     */
    init {
        binding.wvContent.setupChromeClient()
        // The options icon starts hidden, yet its click listener below stays installed.
        binding.optionsIcon.isGone = true

        binding.optionsIcon.setOnClickListener { clickedView ->
            story?.let {
                itemClickListener.onItemOptionsClick(clickedView, it, true, video)
            }
        }

        binding.storyHeaderParent.setOnClickListener {
            story?.let {
                itemClickListener.onItemAction(it)
            }
        }
    }

    /**
     * Featured story first, related stories second. An empty list returns before any header view
     * or story is touched, so those keep the previous bind's content.
     */
    override fun onItemEvent(item: BrandStudioStory) {
        val stories = item.stories
        if (stories.isEmpty()) {
            binding.topStoriesRecycler.isVisible = false
            binding.rvThumbnailStories.isVisible = false
            binding.dividerVertical.isVisible = false
            binding.recyclerDivider.isVisible = false

            return
        }

        // Uses the base class textSize on both the title and the time info before their content is
        // set.
        applyTextSize(textSize, binding.tvTitle, binding.timeInfoView)

        // The first story is always the featured one; the rest are treated as related stories.
        stories.firstOrNull()?.also { featuredStory ->
            story = featuredStory

            // Gallery stories swap in the gallery header; every other media type uses the
            // single-image header. Each branch hides the other header so a recycled view never
            // shows both.
            if (featuredStory.mediaType == StoryMediaType.GALLERY) {
                bindGallery()
            } else {
                with(binding) {
                    galleryStoryHeader.isVisible = false
                    storyHeader.isVisible = true

                    loadImage(ivImage, featuredStory)
                    applyFlag(featuredStory.flag, tvFlag, featuredStory.flagString)
                    tvTitle.setSanitizedText(featuredStory.title)

                    // The title color is only changed when the item supplies one, so a recycled
                    // view otherwise keeps whatever color it had before.
                    val textColor = item.textColor
                    textColor?.let {
                        binding.tvTitle.setTextColor(it)
                    }

                    timeInfoView.bindTimeInfo(
                        featuredStory.timeDistance,
                        featuredStory.duration,
                        featuredStory.programIcon
                    )
                    timeInfoView.timeInfoViewBinding
                    val timeInfoViewBinding = timeInfoView.timeInfoViewBinding
                    // Each text appearance is applied before the color because setTextAppearance
                    // can reset the text color from the style; the explicit color set afterwards
                    // wins.
                    timeInfoViewBinding.durationText.setTextAppearance(
                        R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Timestamp
                    )
                    timeInfoViewBinding.durationText.setTextColor(
                        itemView.context.getColorCompat(R.color.default_time_stamp_color)
                    )
                    timeInfoViewBinding.timeText.setTextAppearance(
                        R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Timestamp
                    )
                    timeInfoViewBinding.timeText.setTextColor(
                        itemView.context.getColorCompat(R.color.default_time_stamp_color)
                    )
                }
            }
        }

        // Example: five stories give a featured story plus a related list of four (indices 1 to
        // 4); a single story hides every related list instead.
        if (stories.size > 1) {
            bindStories(
                isTablet(itemView.context),
                isPortrait(itemView.context),
                stories.subList(1, stories.size)
            )
        } else {
            hideRelatedStories()
        }
    }

    /**
     * Hides both related-story lists and both dividers; the same set of views is hidden when
     * onItemEvent receives an empty list.
     */
    fun hideRelatedStories() {
        binding.topStoriesRecycler.isVisible = false
        binding.rvThumbnailStories.isVisible = false
        binding.dividerVertical.isVisible = false
        binding.recyclerDivider.isVisible = false
    }

    private fun bindGallery() {
        binding.storyHeader.isVisible = false
        binding.galleryStoryHeader.isVisible = true

        // story was assigned in onItemEvent just before this call, so the block runs on every
        // gallery bind.
        story?.also { featuredStory ->
            setupGalleryPager(featuredStory)
            applyFlag(
                featuredStory.flag,
                binding.tvFlagGalleryStory,
                featuredStory.flagString
            )
            binding.tvGalleryTitle.setSanitizedText(featuredStory.title)
            bindTimeInfo()
        }
    }

    /**
     * Same timestamp styling as the single-image header, applied to the gallery's own time info
     * view.
     */
    private fun bindTimeInfo() {
        val timeInfoViewBinding = binding.timeInfoViewGallery.timeInfoViewBinding
        timeInfoViewBinding.durationText.setTextAppearance(
            R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Timestamp
        )
        timeInfoViewBinding.durationText.setTextColor(
            itemView.context.getColorCompat(R.color.default_time_stamp_color)
        )
        timeInfoViewBinding.timeText.setTextAppearance(
            R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Timestamp
        )
        timeInfoViewBinding.timeText.setTextColor(
            itemView.context.getColorCompat(R.color.default_time_stamp_color)
        )

        // Only the time distance is passed here; the other three arguments are null.
        binding.timeInfoViewGallery.bindTimeInfo(story?.timeDistance, null, null, null)
    }

    /**
     * Rebuilds the gallery for each bind: a new adapter and a new layout manager, listeners
     * replaced, and the list of image URLs recomputed from the story.
     */
    private fun setupGalleryPager(story: Story) {
        val pagerIndicatorAdapterDataObserver =
            binding.galleryImage.pagerIndicator.adapterDataObserver

        // Links the pager indicator to this gallery and the shared snap helper so it can follow
        // the snapped page.
        binding.galleryImage.pagerIndicator.attachRecyclerView(
            binding.galleryImage.imageGallery,
            snapHelper
        )

        // Tapping any gallery image opens the featured story, not the single image.
        val adapter = ImageGalleryAdapter(object : ImageGalleryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                this@BrandStudioStoryViewHolder.story?.let {
                    itemClickListener.onItemAction(it)
                }
            }

        })

        if (adapter.hasObservers()) {
            adapter.unregisterAdapterDataObserver(pagerIndicatorAdapterDataObserver)
        }
        // The indicator's data observer lets it react when the adapter's list changes, for example
        // when submitList runs below.
        adapter.registerAdapterDataObserver(pagerIndicatorAdapterDataObserver)

        // For each gallery entry, the original URL is taken when no 5x4 URL exists, otherwise the
        // 5x4 URL; entries with neither are dropped. Example: entries with 5x4 "a", with only
        // original "b", and with nothing give ["a", "b"]. If that yields nothing, the story's own
        // 5x4 or original URL is used, which can still leave the list empty.
        val imageGallery = story.imageGallery?.mapNotNull { imgGalleryExtra ->
            imgGalleryExtra.imgExtra?.takeIf {
                it.getImageUrlAspect5x4() == null
            }?.originalImageUrl ?: imgGalleryExtra.imgExtra?.getImageUrlAspect5x4()
        }?.toList()?.takeIf { it.isNotEmpty() } ?: mutableListOf<String>().apply {
            (story.imageUrlAspect5x4 ?: story.originalImageUrl)?.let { add(it) }
        }

        // The page indicator is hidden only when there is exactly one image.
        binding.galleryImage.indicatorLayout.isVisible = imageGallery.size != 1

        val layoutManager = LinearLayoutManager(
            itemView.context,
            RecyclerView.HORIZONTAL,
            false
        )

        // Detaches the listener from the previous bind before deciding whether this bind needs
        // one.
        galleryScrollListener?.let(binding.galleryImage.imageGallery::removeOnScrollListener)
        galleryScrollListener = null
        // Navigation buttons and the scroll listener exist only on tablets; on phones both buttons
        // are disabled and hidden.
        if (isTablet(itemView.context)) {
            binding.galleryImage.navigationButtons.isVisible = imageGallery.size > 1
            // The new gallery starts at the first image, so back starts disabled and next starts
            // enabled and activated; the scroll listener updates both from then on.
            binding.galleryImage.btnBack.isEnabled = false
            binding.galleryImage.btnFront.isEnabled = true
            binding.galleryImage.btnFront.isActivated = binding.galleryImage.btnFront.isEnabled
            if (imageGallery.size > 1) {
                binding.galleryImage.btnFront.setOnClickListener {
                    onNextClick(layoutManager, adapter, binding.galleryImage)
                }

                binding.galleryImage.btnBack.setOnClickListener {
                    onBackClick(layoutManager, binding.galleryImage)
                }

                // The listener is stored as it is created so the next setupGalleryPager call can
                // remove it.
                binding.galleryImage.imageGallery.addOnScrollListener(
                    StoryGalleryScrollListener(
                        binding = binding.galleryImage,
                        adapter = adapter,
                        holder = this
                    ).also { galleryScrollListener = it }
                )
            }
        } else {
            binding.galleryImage.btnBack.isEnabled = false
            binding.galleryImage.btnFront.isEnabled = false
            binding.galleryImage.navigationButtons.isVisible = false
        }

        // The layout manager must be set on the RecyclerView before the button handlers query it;
        // the handlers capture this same instance.
        binding.galleryImage.imageGallery.layoutManager = layoutManager
        // SnapHelper refuses a RecyclerView that already has a different fling listener, so
        // attaching is skipped once a fling listener is present, for example from an earlier bind.
        if (binding.galleryImage.imageGallery.onFlingListener == null) {
            snapHelper.attachToRecyclerView(binding.galleryImage.imageGallery)
        }
        binding.galleryImage.imageGallery.adapter = adapter
        // Submitting after the adapter is attached triggers the registered indicator observer with
        // the new list.
        adapter.submitList(imageGallery)
    }

    /**
     * Prefers the 5x4 image. It falls back to the original URL, then to the plain image URL, and
     * the helper's name indicates the view is hidden when nothing loads.
     */
    private fun loadImage(view: ShapeableImageView, story: Story) {
        view.loadImageWithFallbackOrHide(
            imageUrl = story.imageUrlAspect5x4,
            fallbackUrl = story.originalImageUrl ?: story.imageUrl
        )
    }

    /**
     * Only the single-image header's image is returned; gallery images are not included.
     */
    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivImage)
    }

    /**
     * Tablets get bindStoriesGrid with its orientation-dependent layout; phones get
     * bindThumbnailRows and orientation is ignored.
     */
    fun bindStories(isTablet: Boolean, orientationPortrait: Boolean, stories: List<Story>) {
        if (isTablet) {
            bindStoriesGrid(stories, orientationPortrait)
        } else {
            bindThumbnailRows(stories)
        }
    }

    /**
     * chunked(2).take(2) yields at most two rows of up to two stories, so at most four related
     * stories are bound here. rvThumbnailStories and its divider are shown only when more than two
     * were passed in.
     */
    fun bindThumbnailRows(stories: List<Story>) {
        // dividerVertical is never changed here, so it keeps whatever state a previous bind or
        // hideRelatedStories left it in.
        binding.topStoriesRecycler.isVisible = true
        binding.rvThumbnailStories.isVisible = stories.size > 2
        binding.recyclerDivider.isVisible = stories.size > 2

        // Example: three related stories chunk into [s1, s2] and [s3]. The first row goes into
        // topStoriesRecycler as a vertical List2 list, and the second into rvThumbnailStories as a
        // two-column Grid.
        stories.chunked(2).take(2).forEachIndexed { index, rowStory ->
            val layoutManager = if (index == 0) {
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            } else {
                GridLayoutManager(
                    itemView.context,
                    2
                )
            }

            // A fresh decoration is built per row, but only the second row's list receives it, and
            // only once.
            val itemDecoration = FloatGridSpacingDecoration(
                spanCount = 2,
                spacing = SpacingConfig(
                    left = itemView.context.getSpacingPx(24),
                    right = itemView.context.getSpacingPx(24)
                )
            )
            val adapter = BrandStudioStoryAdapter(
                mode = if (index == 0) LayoutMode.List2 else LayoutMode.Grid,
                clickListener = object : BrandStudioStoryAdapter.OnStoryClickListener {
                    override fun onStoryClick(story: Story) {
                        itemClickListener.onItemAction(story)
                    }

                    override fun onVideoClick(
                        view: View,
                        story: Story,
                        video: Video?
                    ) {
                        itemClickListener.onItemOptionsClick(view, story, true, video)
                    }
                }
            )

            // The first row always binds to topStoriesRecycler; later rows bind only if
            // rvThumbnailStories was made visible above.
            if (index == 0) {
                binding.topStoriesRecycler.layoutManager = layoutManager
                binding.topStoriesRecycler.adapter = adapter
                adapter.submitList(rowStory.map { HomeStory(it, 0) })
            } else {
                if (binding.rvThumbnailStories.isVisible) {
                    binding.rvThumbnailStories.layoutManager = layoutManager
                    // The decoration is added only when none is present, so rebinding the recycled
                    // holder does not stack spacing.
                    if (binding.rvThumbnailStories.itemDecorationCount == 0) {
                        binding.rvThumbnailStories.addItemDecoration(itemDecoration)
                    }
                    binding.rvThumbnailStories.adapter = adapter
                    adapter.submitList(rowStory.map { HomeStory(it, 0) })
                } else {
                    binding.rvThumbnailStories.isVisible = false
                    binding.recyclerDivider.isVisible = false
                }
            }
        }
    }

    /**
     * Tablet layout. dividerVertical is always shown and the second list appears only with more
     * than two stories. The first row always uses Grid mode and the second List2 mode, while
     * orientation only decides the layout managers and recyclerDivider.
     */
    fun bindStoriesGrid(
        thumbnailStories: List<Story>,
        orientationPortrait: Boolean
    ) {
        binding.dividerVertical.isVisible = true
        binding.topStoriesRecycler.isVisible = true
        binding.rvThumbnailStories.isVisible = thumbnailStories.size > 2

        // At most two rows of two, so at most four related stories are shown; any beyond the
        // fourth are dropped.
        val rowStories = thumbnailStories.chunked(2).take(2)

        rowStories.forEachIndexed { index, rowStory ->
            val mode =
                if (index == 0) LayoutMode.Grid
                else LayoutMode.List2
            val itemDecoration = FloatGridSpacingDecoration(
                spanCount = 2,
                spacing = SpacingConfig(
                    left = itemView.context.getSpacingPx(24),
                    right = itemView.context.getSpacingPx(24)
                )
            )
            val clickListener = object : BrandStudioStoryAdapter.OnStoryClickListener {
                override fun onStoryClick(story: Story) {
                    itemClickListener.onItemAction(story)
                }

                override fun onVideoClick(
                    view: View,
                    story: Story,
                    video: Video?
                ) {
                    itemClickListener.onItemOptionsClick(view, story, true, video)
                }
            }
            val adapter = BrandStudioStoryAdapter(mode, clickListener)
            // Portrait: the first row is a two-column grid with side spacing and the second row is
            // a plain vertical list with no added decoration; recyclerDivider stays hidden.
            if (orientationPortrait) {
                binding.recyclerDivider.isGone = true
                val layoutManager = if (index == 0) {
                    GridLayoutManager(
                        itemView.context,
                        2
                    )
                } else {
                    LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
                }

                if (index == 0) {
                    binding.topStoriesRecycler.layoutManager = layoutManager
                    // Guarded so a recycled holder does not gain another spacing decoration on
                    // each bind.
                    if (binding.topStoriesRecycler.itemDecorationCount == 0) {
                        binding.topStoriesRecycler.addItemDecoration(itemDecoration)
                    }
                    binding.topStoriesRecycler.adapter = adapter
                    adapter.submitList(rowStory.map { HomeStory(it, 0) })
                } else {
                    if (binding.rvThumbnailStories.isVisible) {
                        binding.rvThumbnailStories.layoutManager = layoutManager
                        binding.rvThumbnailStories.adapter = adapter
                        adapter.submitList(rowStory.map { HomeStory(it, 0) })
                    } else {
                        binding.rvThumbnailStories.isVisible = false
                    }
                }
            } else {
                // Landscape: both rows use two-column grids, and recyclerDivider appears only when
                // a second row exists (more than two stories).
                binding.recyclerDivider.isVisible = thumbnailStories.size > 2
                val layoutManager = GridLayoutManager(
                        itemView.context,
                        2
                    )

                if (index == 0) {
                    binding.topStoriesRecycler.layoutManager = layoutManager
                    if (binding.topStoriesRecycler.itemDecorationCount == 0) {
                        binding.topStoriesRecycler.addItemDecoration(itemDecoration)
                    }
                    binding.topStoriesRecycler.adapter = adapter
                    adapter.submitList(rowStory.map { HomeStory(it, 0) })
                } else {
                    if (binding.rvThumbnailStories.isVisible) {
                        binding.rvThumbnailStories.layoutManager = layoutManager
                        // The second list gets the spacing decoration only in landscape. If a
                        // portrait bind ran first, nothing was added there, so this is where it is
                        // first attached.
                        if (binding.rvThumbnailStories.itemDecorationCount == 0) {
                            binding.rvThumbnailStories.addItemDecoration(itemDecoration)
                        }
                        binding.rvThumbnailStories.adapter = adapter
                        adapter.submitList(rowStory.map { HomeStory(it, 0) })
                    } else {
                        binding.rvThumbnailStories.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Holds the last horizontal scroll delta reported by StoryGalleryScrollListener.onScrolled,
     * not an item index.
     */
    private var position = 0
    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * Keeps the tablet gallery's back and next buttons in step with the visible images. It needs
     * the gallery's LinearLayoutManager, because both callbacks cast to it.
     */
    class StoryGalleryScrollListener(
        private val binding: GalleryBinding,
        private val adapter: ImageGalleryAdapter,
        private val holder: BrandStudioStoryViewHolder
    ) : RecyclerView.OnScrollListener() {

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Both buttons are disabled for the whole scroll, so a tap cannot queue another smooth
            // scroll mid-flight; they are re-evaluated once the scroll settles.
            val isIdle = newState == RecyclerView.SCROLL_STATE_IDLE

            binding.btnFront.isEnabled = isIdle
            binding.btnBack.isEnabled = isIdle
            if (isIdle) {
                val currentIndex = (recyclerView.layoutManager as LinearLayoutManager).run {
                    findFirstVisibleItemPosition()
                }
                val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).run {
                    findLastVisibleItemPosition()
                }

                // Example: with four images and the last visible position at 3, next becomes
                // disabled and inactive. Back is enabled whenever the first visible position is
                // above 0.
                binding.btnFront.isEnabled =
                    lastVisibleItemPosition < adapter.itemCount - 1
                binding.btnBack.isEnabled =
                    currentIndex > 0

                binding.btnFront.isActivated =
                    lastVisibleItemPosition < adapter.itemCount - 1
                binding.btnBack.isActivated =
                    currentIndex > 0
            }
        }

        /**
         * Runs on every scroll step and updates only the enabled state; the activated look is
         * refreshed only when scrolling goes idle.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            holder.setPosition(dx)

            val currentIndex = (recyclerView.layoutManager as LinearLayoutManager).run {
                findFirstVisibleItemPosition()
            }
            val lastVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager).run {
                findLastVisibleItemPosition()
            }

            binding.btnFront.isEnabled =
                lastVisibleItemPosition < adapter.itemCount - 1
            binding.btnBack.isEnabled =
                currentIndex > 0
        }
    }

    /**
     * Scrolls to the image just after the last visible one. Example: with three images and
     * position 1 last visible, the gallery scrolls to 2; once the last image is visible the tap
     * does nothing.
     */
    private fun onNextClick(
        layoutManager: LinearLayoutManager,
        adapter: ImageGalleryAdapter,
        binding: GalleryBinding
    ) {
        val lastVisibleItemPosition = (layoutManager).run {
            findLastVisibleItemPosition()
        }
        if (lastVisibleItemPosition < adapter.itemCount - 1) {
            binding.imageGallery.smoothScrollToPosition(
                lastVisibleItemPosition + 1
            )
        }
    }

    /**
     * Scrolls to the image just before the first visible one; once position 0 is visible the tap
     * does nothing.
     */
    private fun onBackClick(
        layoutManager: LinearLayoutManager,
        binding: GalleryBinding
    ) {
        val previousIndex = (layoutManager).run {
            findFirstVisibleItemPosition()
        }
        if (previousIndex > 0) {
            binding.imageGallery.smoothScrollToPosition(
                previousIndex - 1
            )
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToParent: Boolean,
        ): StoryViewHolder {
            // Inflates item_brand_studio_story into parent, attaching it only when attachToParent
            // is true, and wraps it in a new holder bound to the given listener.
            val view = parent.inflateView(R.layout.item_brand_studio_story, attachToParent)
            return BrandStudioStoryViewHolder(view, itemClickListener)
        }
    }
}
