/*
 * Binds a landing-page section with one header story and up to seven more stories, spread across
 * several RecyclerViews inside one layout binding. onItemEvent takes the story list from a
 * HomeMoreTopStory item. The first story becomes the header, shown either as a swipeable image
 * gallery or as a single featured image. The rest go to bindStoryLists, which picks a tablet grid
 * or a phone two-column arrangement. Every click path (the container, a gallery image or a list
 * row) ends in the shared itemClickListener, and on tablets a GalleryScrollListener keeps the
 * gallery's back and forward buttons in step with the scroll position.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.model.UrlItem
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.custom_view.TimeInfoView
import com.zennoren.ui.main.tab.home.TopStoriesListItemWithDescriptionAdapter
import com.google.android.material.imageview.ShapeableImageView
import compat.ContextColors
import app.binding.GalleryBinding4 as GalleryBinding
import app.binding.GalleryStoryLayoutBinding
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.HomeMoreTopStory
import app.util.CenterSnapHelper
import app.util.applyFlag
import app.util.dpToPx
import app.util.getColorCompat
import app.util.inflateView
import app.util.isPortrait
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText

/**
 * View holder for the more-top-stories row; the binding, snap helper and scroll listener it holds
 * live as long as the holder and are reused on every bind.
 */
class MoreTopStoriesViewHolder(
    view: View,
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {

    companion object {
        /**
         * Inflates item_more_top_stories into the parent and wraps it. The result is typed as the
         * base LandingViewHolder, so callers only see the base API.
         */
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_more_top_stories, attachToRoot)
            return MoreTopStoriesViewHolder(view, itemClickListener)
        }
    }

    /**
     * Bound once per holder and reused for every item, so each bind has to set again any
     * visibility an earlier bind may have changed.
     */
    private val binding = GalleryStoryLayoutBinding.bind(view)
    /**
     * Header story of the current bind, taken as the first element of the item's list; null until
     * a bind with at least one story has run.
     */
    var story: Story? = null
    /**
     * One snap helper shared by the pager indicator and the gallery list across binds.
     */
    private val snapHelper = CenterSnapHelper()

    /**
     * Holds the latest horizontal dx reported by GalleryScrollListener.
     */
    private var scrollDistance = 0

    /**
     * Kept so the next setupGallery can remove this listener before adding another, which stops
     * listeners from piling up on a recycled holder.
     */
    private var galleryScrollListener: RecyclerView.OnScrollListener? = null

    /**
     * The story is read when the click happens, not when the listener is set, so a click opens
     * whatever header was bound last and does nothing while story is null.
     */
    init {
        binding.container.setOnClickListener {
            story?.let { story ->
                itemClickListener.onItemAction(story)
            }
        }
    }

    /**
     * Flow: an early exit on an empty list, then visibility and text styling, then the header
     * branch (gallery or image), then the remaining stories.
     */
    override fun onItemEvent(item: HomeMoreTopStory) {
        val stories = item.stories

        // An empty list hides the featured story, the secondary story and the header parent, then
        // returns before any binding happens.
        if (stories.isEmpty()) {
            hideContent()
            return
        }
        // These are shown again here because an earlier empty bind may have hidden them.
        binding.headerStoryParent.visibility = VISIBLE
        binding.secondaryStory.visibility = VISIBLE

        styleTimeInfo(binding.timeInfo)
        styleTimeInfo(binding.timeInfoSecondary)

        // The base class text size is read once and applied to the header title, the gallery title
        // and both time views.
        val textSize = this.textSize
        binding.run {
            applyTextSize(
                textSize,
                title,
                galleryTitle,
                timeInfo,
                timeInfoSecondary
            )
        }

        story = stories.firstOrNull()
        story?.let { headerStory ->
            if (headerStory.mediaType == StoryMediaType.GALLERY) {
                bindGallery()
            } else {
                binding.galleryHeaderContainer.visibility = GONE
                binding.featuredStory.visibility = VISIBLE
                bindImage(binding.image, headerStory)
                applyFlag(headerStory.flag, binding.flag, headerStory.flagString)
                // The title colour comes from the item's textColor resource and falls back to
                // default_text_color when that is null.
                binding.title.setTextColor(
                    ContextColors.getColor(itemView.context, item.textColor ?: R.color.default_text_color)
                )
                binding.title.setSanitizedText(headerStory.title)
                binding.timeInfo.bindTimeInfo(
                    headerStory.timeDistance,
                    headerStory.duration,
                    headerStory.programIcon,
                    R.color.default_time_stamp_color,
                )
            }
        }

        // Example: 10 stories give subList(1, 10) with 9 entries, and take(7) keeps stories 2 to
        // 8. With exactly one story, hideContent runs instead.
        if (stories.size > 1) {
            bindStoryLists(
                itemView.context.isTablet(),
                itemView.context.isPortrait,
                stories.subList(1, stories.size).take(7),
                item.backgroundResource,
                item.textColor,
                item.font
            )
        } else {
            hideContent()
        }
    }

    /**
     * Only the featured header image is reported; gallery images live in their own adapter.
     */
    override fun getImageViews() = listOf(binding.image)

    /**
     * The secondary time view shows only the header's time distance, with no duration, icon or
     * colour passed.
     */
    private fun bindTimeInfo() {
        styleTimeInfo(binding.timeInfoSecondary)
        binding.timeInfoSecondary.bindTimeInfo(story?.timeDistance, null, null, null)
    }

    /**
     * Swaps the featured container for the gallery container, then fills the gallery, flag, title
     * and time for the current header story.
     */
    private fun bindGallery() {
        binding.featuredStory.visibility = GONE
        binding.galleryHeaderContainer.visibility = VISIBLE
        story?.let { story ->
            setupGallery(story)
            applyFlag(story.flag, binding.flagGallery, story.flagString)
            binding.galleryTitle.setSanitizedText(story.title)
            bindTimeInfo()
        }
    }

    /**
     * Hides the three header-area containers only; the story lists and the gallery container keep
     * their current visibility.
     */
    private fun hideContent() {
        binding.featuredStory.visibility = GONE
        binding.secondaryStory.visibility = GONE
        binding.headerStoryParent.visibility = GONE
    }

    /**
     * Prefers the 5:4 image URL. The fallback is originalImageUrl, or imageUrl when that is null,
     * and loadImageWithFallbackOrHide decides between them.
     */
    private fun bindImage(image: ShapeableImageView, story: Story) {
        val url = story.imageUrlAspect5x4
        val fallback = story.originalImageUrl ?: story.imageUrl
        image.loadImageWithFallbackOrHide(url, fallback)
    }

    /**
     * Each call builds a new ImageGalleryAdapter and a new layout manager, then wires the
     * indicator, navigation buttons and snap helper to them before the URLs are submitted.
     */
    private fun setupGallery(story: Story) {
        // The indicator's data observer is moved onto the new adapter so that the indicator
        // follows that adapter's item count.
        val adapterObserver = binding.imageGallery.pagerIndicator.adapterDataObserver

        binding.imageGallery.pagerIndicator.attachToRecyclerView(
            binding.imageGallery.imageGallery,
            snapHelper
        )

        // The tapped position is ignored; any image opens the story passed to setupGallery.
        val imageGalleryAdapter = ImageGalleryAdapter(object : ImageGalleryAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                story?.let { curStory ->
                    itemClickListener.onItemAction(curStory)
                }
            }
        })

        imageGalleryAdapter.takeIf { it.hasObservers() }?.unregisterAdapterDataObserver(adapterObserver)
        imageGalleryAdapter.registerAdapterDataObserver(adapterObserver)

        // Falls back to the story's own image when the gallery yields no URLs
        val urls = story.imageGallery
            ?.mapNotNull { it.imgExtra?.imageUrlAspect5x4 ?: it.imgExtra?.originalImageUrl }
            ?.toMutableList()
            ?.takeIf { it.isNotEmpty() }
            ?: mutableListOf<String>().apply {
                (story.imageUrlAspect5x4 ?: story.originalImageUrl)?.let { add(it) }
            }

        // Example: three gallery entries where one has no imgExtra give two URLs, so the indicator
        // shows. A story with no gallery but a 5:4 URL gives one URL, and the indicator is hidden.
        binding.imageGallery.indicatorLayout.visibility = if (urls.size > 1) VISIBLE else GONE

        // The button click handlers below capture this layout manager, so they query the same
        // instance that is set on the list further down.
        val layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        // Removes the listener added by the previous bind so that only the one for the current
        // adapter reacts to scrolling.
        galleryScrollListener?.let { binding.imageGallery.imageGallery.removeOnScrollListener(it) }
        galleryScrollListener = null
        // Tablet start state: navigation buttons hidden, back disabled, and forward enabled and
        // activated.
        if (itemView.context.isTablet()) {
            binding.imageGallery.run {
                navigationButtons.visibility = GONE
                btnBack.isEnabled = false
                btnFront.isEnabled = true
                btnFront.isActivated = btnFront.isEnabled
            }
            // Handlers and the scroll listener are installed only when there is more than one URL.
            // Example: with 4 items and position 1 as the last visible one, forward scrolls to 2;
            // with position 3 visible it does nothing.
            if (urls.size > 1) {
                binding.imageGallery.btnFront.setOnClickListener {
                    val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                    if (lastVisibleItemPosition < imageGalleryAdapter.itemCount - 1) {
                        binding.imageGallery.imageGallery
                            .smoothScrollToPosition(lastVisibleItemPosition + 1)
                    }
                }

                binding.imageGallery.btnBack.setOnClickListener {
                    val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                    if (firstVisibleItemPosition > 0) {
                        binding.imageGallery.imageGallery
                            .smoothScrollToPosition(firstVisibleItemPosition - 1)
                    }
                }

                // The listener gets the holder so that it can report scroll deltas through
                // setScrollDistance.
                val scrollListener = GalleryScrollListener(binding.imageGallery, imageGalleryAdapter, this)
                galleryScrollListener = scrollListener
                binding.imageGallery.imageGallery
                    .addOnScrollListener(scrollListener)
            }
        } else {
            // On phones both buttons are disabled and no handlers or scroll listener are attached.
            binding.imageGallery.run {
                btnBack.isEnabled = false
                btnFront.isEnabled = false
                navigationButtons.visibility = GONE
            }
        }

        // The layout manager and the snap helper are set before the adapter, and the URLs are
        // submitted last.
        with(binding.imageGallery.imageGallery) {
            this.layoutManager = layoutManager
            // SnapHelper.attachToRecyclerView throws if the list already has a fling listener, so
            // it is attached only on the first bind.
            if (onFlingListener == null)
                snapHelper.attachToRecyclerView(this)
            adapter = imageGalleryAdapter
        }

        imageGalleryAdapter.submitList(urls)
    }

    /**
     * Tablets get the grid arrangement and every other device gets the two-column arrangement.
     */
    private fun bindStoryLists(
        tabletLayout: Boolean,
        portraitMode: Boolean,
        rest: List<Story>,
        bgColor: Int?,
        textColor: Int?,
        font: Int?
    ) {
        if (tabletLayout) {
            bindStoryListsGrid(rest, bgColor, textColor, font)
        } else {
            bindStoryListsTwoColumn(rest, bgColor, textColor, font)
        }
    }

    /**
     * Splits rest into three headlines, up to two grid thumbnails (stories 4 and 5) and up to two
     * list rows (stories 6 and 7).
     */
    private fun bindStoryListsTwoColumn(
        rest: List<Story>,
        bgColor: Int?,
        textColor: Int?,
        textAppearance: Int?,
    ) {
        val timestampAppearance = R.style.CnaTextAppearance_LandingPage_HomeMoreTopStories_Timestamp

        binding.listStories.visibility = GONE

        binding.thumbnailStories.visibility = GONE
        // Example: rest of 3 hides the thumbnail grid, while rest of 4 shows it with one
        // thumbnail.
        val visibility = if (rest.size <= 3) GONE else VISIBLE
        binding.thumbnailStories.visibility = visibility

        // The list and the vertical divider share one rule. Example: rest of 5 hides both, and
        // rest of 6 shows both with one list row.
        val listVisibility = if (rest.size > 5) VISIBLE else GONE
        binding.listStories.visibility = listVisibility
        binding.verticalDivider.visibility = listVisibility

        // The first three stories go to the vertical headline list. Story clicks and URL clicks
        // are forwarded to the shared listener.
        rest.take(3).let { stories ->
            val adapter = TopStoriesListItemWithDescriptionAdapter(
                object : TopStoriesListItemWithDescriptionAdapter.TopStoriesAdapterListener {
                    override fun onStoryClick(story: Story) {
                        itemClickListener.onItemAction(story)
                    }

                    override fun onUrlClick(urlItem: UrlItem) {
                        itemClickListener.onUrlClick(urlItem)
                    }
                }, false,
                TopStoriesListItemWithDescriptionAdapter.Typography.MoreTopStories
            )
            binding.headlineStories.run {
                layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                setAdapter(adapter)
            }
            adapter.submitList(stories)
        }

        // Stories 4 and 5 go into a two-span grid; when rest has three or fewer stories this block
        // returns early and leaves the grid unbound.
        rest.drop(3).let { stories ->
            if (stories.isEmpty()) return@let
            stories.take(2).map { HomeStory(it, 0) }.let { thumbStories ->
                val layoutManager =
                    GridLayoutManager(itemView.context, 2)
                // The 24 dp side margins and the 12 dp top spacing are converted to pixels for the
                // grid decoration.
                val margin = 24
                val decoration = FloatGridSpacingDecoration(
                    spanCount = 2,
                    spacing = SpacingConfig(
                        left = itemView.context.dpToPx(margin),
                        right = itemView.context.dpToPx(margin),
                        top = itemView.context.dpToPx(12)
                    )
                )
                val adapter = HomeStoryAdapter2(
                    ImageSize.Thumbnail,
                    object : HomeStoryAdapter2.OnItemClickListener {
                        override fun onItemClick(story: Story) {
                            itemClickListener.onItemAction(story)
                        }
                    },
                    false,
                    textAppearance,
                    textColor,
                    true,
                    typography = HomeStoryAdapter2.StoryTypography(
                        titleTextAppearance = R.style.CnaTextAppearance_LandingPage_HomeMoreTopStories_GridStory_Title,
                        timestampTextAppearance = timestampAppearance
                    )
                )
                binding.thumbnailStories.run {
                    this.layoutManager = layoutManager
                    setAdapter(adapter)
                    // The holder is reused, so the decoration is added only when none is present;
                    // otherwise the spacing would add up on every bind.
                    if (itemDecorationCount == 0)
                        addItemDecoration(decoration)
                }
                adapter.submitList(thumbStories)
            }
        }

        // Stories 6 and 7 of rest go into the vertical list. With no leftover stories nothing is
        // bound.
        rest.drop(3).drop(2).let { stories ->
            if (stories.isEmpty()) return@let
            stories.take(2).map { HomeStory(it, 0) }.let { thumbStories ->
                val layoutManager =
                    LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
                // Same click forwarding as the grid, but with medium images and a vertical list.
                val adapter = HomeStoryAdapter2(
                    ImageSize.Medium,
                    object : HomeStoryAdapter2.OnItemClickListener {
                        override fun onItemClick(story: Story) {
                            itemClickListener.onItemAction(story)
                        }
                    },
                    true,
                    textAppearance,
                    textColor,
                    true,
                    typography = HomeStoryAdapter2.StoryTypography(
                        titleTextAppearance = R.style.CnaTextAppearance_LandingPage_HomeMoreTopStories_ThumbnailStory_Title,
                        timestampTextAppearance = timestampAppearance
                    )
                )
                binding.listStories.run {
                    this.layoutManager = layoutManager
                    setAdapter(adapter)
                }
                adapter.submitList(thumbStories)
            }
        }
    }

    /**
     * Example: rest of 7 puts stories 1 to 3 in a three-span headline grid and stories 4 to 7 in
     * the vertical list. With rest of 1, no headlines are bound and the list slice is empty.
     */
    private fun bindStoryListsGrid(rest: List<Story>, bgColor: Int?, textColor: Int?, font: Int?) {
        // This value is used as given, with no dp conversion, both for the grid spacing and for
        // setItemHeight below.
        val margin = 24
        val headlineSliceList = if (rest.size > 1) {
            binding.verticalDivider.visibility = VISIBLE
            // The headlines stay INVISIBLE, keeping their space in the layout, until the cell
            // heights have been made equal after layout.
            binding.headlineStories.visibility = INVISIBLE
            rest.take(3).let { stories ->
                val adapter = TopStoriesListItemWithDescriptionAdapter(
                    object : TopStoriesListItemWithDescriptionAdapter.TopStoriesAdapterListener {
                        override fun onStoryClick(story: Story) {
                            itemClickListener.onItemAction(story)
                        }

                        override fun onUrlClick(urlItem: UrlItem) {
                            itemClickListener.onUrlClick(urlItem)
                        }
                    },
                    false,
                    TopStoriesListItemWithDescriptionAdapter.Typography.MoreTopStories,
                )
                val layoutManager =
                    GridLayoutManager(itemView.context, 3)
                val decoration = FloatGridSpacingDecoration(
                    spanCount = 3,
                    spacing = SpacingConfig(
                        left = margin,
                        right = margin
                    )
                )
                binding.headlineStories.run {
                    this.layoutManager = layoutManager
                    // Added only when none is present, so rebinding the same holder does not stack
                    // the spacing.
                    if (itemDecorationCount == 0)
                        addItemDecoration(decoration)
                    setAdapter(adapter)
                }
                // The commit callback posts to the list, so the measuring runs after children are
                // laid out. The tallest child height is applied to all cells, and the list is
                // shown even when no height was found.
                adapter.submitList(stories) {
                    binding.headlineStories.post {
                        (binding.headlineStories.layoutManager as? LinearLayoutManager)?.let { layoutManager ->
                            getMaxChildHeight(layoutManager).takeIf { it > 0 }?.let { height ->
                                adapter.setItemHeight(height, margin)
                            }
                        }
                        binding.headlineStories.visibility = VISIBLE
                    }
                }
            }
            // Both branches produce the same slice: up to four stories starting from the fourth.
            rest.drop(3).take(4)
        } else {
            rest.drop(3).take(4)
        }

        headlineSliceList.map { HomeStory(it, 0) }.toMutableList().let { thumbStories ->
            val layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            val adapter = HomeStoryAdapter2(
                ImageSize.Medium,
                object : HomeStoryAdapter2.OnItemClickListener {
                    override fun onItemClick(story: Story) {
                        itemClickListener.onItemAction(story)
                    }
                },
                true,
                font,
                textColor,
                true,
                typography = HomeStoryAdapter2.StoryTypography(
                    titleTextAppearance = R.style.CnaTextAppearance_LandingPage_HomeMoreTopStories_ThumbnailStory_Title,
                    timestampTextAppearance = R.style.CnaTextAppearance_LandingPage_HomeMoreTopStories_Timestamp
                )
            )

            with(binding.listStories) {
                this.layoutManager = layoutManager
                setAdapter(adapter)
            }

            // The list text size is fixed to small before the stories are submitted.
            adapter.setTextSize(TextSize.SMALL)
            adapter.submitList(thumbStories)
        }
    }

    /**
     * Applies the timestamp text appearance, then gives both the time and the duration text the
     * default timestamp colour.
     */
    fun styleTimeInfo(view: TimeInfoView) {
        view.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeMoreTopStories_Timestamp)
        val timeInfoViewBinding = view.timeInfoViewBinding
        timeInfoViewBinding.tvTime.setTextColor(
            itemView.context.getColorCompat(R.color.default_time_stamp_color)
        )
        timeInfoViewBinding.tvDuration.setTextColor(
            itemView.context.getColorCompat(R.color.default_time_stamp_color)
        )
    }

    /**
     * Only children currently attached to the manager are counted, and the result is 0 when none
     * are. Example: heights 120, 180 and 150 give 180.
     */
    fun getMaxChildHeight(manager: LinearLayoutManager): Int {
        val childCount = manager.childCount
        var maxHeight = 0
        for (index in 0 until childCount) {
            val child = manager.getChildAt(index)
            if (child != null) {
                maxHeight = Math.max(maxHeight, child.height)
            }
        }
        return maxHeight
    }

    /**
     * Stores the most recent dx from the gallery listener; each call replaces the earlier value
     * rather than adding to it.
     */
    fun setScrollDistance(distance: Int) {
        scrollDistance = distance
    }

    /**
     * Keeps the tablet gallery's forward and back buttons in step with the visible range of image
     * positions.
     */
    private class GalleryScrollListener(
        private val binding: GalleryBinding,
        private val adapter: ImageGalleryAdapter,
        private val holder: MoreTopStoriesViewHolder
    ) : RecyclerView.OnScrollListener() {

        /**
         * Both buttons are disabled when the scroll state changes to a non-idle one. Once idle,
         * forward is enabled and activated while items remain past the last visible one, and back
         * while the first visible position is above 0. Example: 5 items with 0 to 1 visible enable
         * forward and disable back.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            val isIdle = newState == RecyclerView.SCROLL_STATE_IDLE

            binding.run {
                btnFront.isEnabled = isIdle
                btnBack.isEnabled = isIdle
            }

            if (isIdle) {
                // The cast relies on setupGallery having installed a LinearLayoutManager on the
                // gallery.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                binding.run {
                    btnFront.isEnabled = lastVisibleItemPosition < adapter.itemCount - 1
                    btnBack.isEnabled = firstVisibleItemPosition > 0
                    btnFront.isActivated = lastVisibleItemPosition < adapter.itemCount - 1
                    btnBack.isActivated = firstVisibleItemPosition > 0
                }
            }
        }

        /**
         * Runs on every scroll step. It records dx and updates only the enabled state from the
         * visible range; the activated state changes only when the list is idle.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            holder.setScrollDistance(dx)

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
            binding.run {
                btnFront.isEnabled = lastVisibleItemPosition < adapter.itemCount - 1
                btnBack.isEnabled = firstVisibleItemPosition > 0
            }
        }
    }
}
