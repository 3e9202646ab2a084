/*
 * Binds a feed item holding a list of stories into a row with one header story and up to four
 * related stories beneath it. onItemEvent picks the first story as the header and fills either the
 * single-image header or the swipeable image gallery header, depending on its media type; the
 * remaining stories go to a lazily created list adapter. The `story` field keeps the current
 * header, and every click path reads it when the tap happens, so taps follow the latest bind. On
 * tablets the gallery adds back and forward buttons, whose enabled state is kept in step by a
 * scroll listener that is swapped out on each rebind.
 */
package com.zennoren.ui.main.tab

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FlagLabelsBinding
import app.binding.ImageGalleryBinding2
import app.binding.StoryBinding
import app.feed.items.CnaTodayStory
import app.util.isLandscape
import app.util.CenterSnapHelper
import app.util.applyFlag
import app.util.getColorCompat
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import app.util.setupChromeClient
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryMediaType
import com.zennoren.model.UrlItem
import com.zennoren.ui.custom_view.HtmlTextView
import com.google.android.material.imageview.ShapeableImageView
import app.story.list.HomeStoryListAdapter

/**
 * Hands the header, text and timestamp views to BaseListViewHolder and forwards all taps to the
 * supplied listener; the two false flags are passed through unchanged.
 */
class TodayStoryViewHolder(
    view: View,
    private val itemClickListener: BaseViewHolder.ItemClickListener
) : BaseListViewHolder(view, itemClickListener, false, false) {

    private val snapHelper = CenterSnapHelper()
    private var galleryScrollListener: RecyclerView.OnScrollListener? = null
    private val binding: StoryBinding = StoryBinding.bind(view)
    private var story: Story? = null
    /**
     * Written by GalleryScrollListener with the dx of the latest onScrolled call; nothing in this
     * class reads it.
     */
    var galleryPosition = 0
    /**
     * Built on first use and reused on every later bind, so related-story rows replace the
     * previous ones via submitList instead of a new adapter.
     */
    val galleryAdapter by lazy { createGalleryAdapter() }

    init {
        binding.wvContent.setupChromeClient()
        // The options icon starts hidden, but its click handler is still wired, so showing it
        // elsewhere makes it open the media options for the current story.
        binding.ivOptions.visibility = View.GONE
        binding.ivOptions.setOnClickListener { onMediaClick(it) }
        binding.headerStoryParent.setOnClickListener { onReadMoreClick(it) }
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: BaseViewHolder.ItemClickListener,
            shouldGetRemoteView: Boolean
        ): BaseViewHolder =
            TodayStoryViewHolder(parent.inflateView(R.layout.item_cna_today_story, shouldGetRemoteView), itemClickListener)
    }

    override fun onItemEvent(item: CnaTodayStory) {
        // An empty feed item hides the header containers, the related list and the divider, and
        // returns.
        if (item.stories.isEmpty()) {
            binding.headerStory.visibility = View.GONE
            binding.headerGalleryStory.visibility = View.GONE
            binding.rvSecondaryStories.visibility = View.GONE
            binding.divider.visibility = View.GONE
            return
        }

        // Setting the style first lets the text sizing and color calls that follow override it
        // instead of being reset by it.
        binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeToday_Timestamp)

        super.textSupportItemView(
            headline(),
            binding.tvTitle,
            binding.tvDescription,
            binding.timeInfoView
        )
        // Only the first story becomes the header; bindRelatedStories later skips that same
        // element.
        story = item.stories.firstOrNull()
        story?.let { story ->
            if (story.mediaType == StoryMediaType.GALLERY) { // gallery header
                // bindGallery swaps the header containers itself, so this branch does not touch
                // headerStory visibility here.
                bindGallery()
                binding.tvGalleryTitle.setSanitizedText(story.title)
                binding.tvDescription.bindDescription(story.description)
                item.textColor?.let {
                    binding.tvGalleryTitle.setTextColor(it)
                    binding.tvDescription.setTextColor(it)
                }
                // The gallery header shows only the relative time: no duration, program icon or
                // custom color is passed, unlike the image header below.
                binding.timeInfoView.bindTimeInfo(
                    timeDistance = story.timeDistance,
                    duration = null,
                    programIcon = null,
                    customTimeTextColorRes = null
                )
            } else {
                binding.headerGalleryStory.visibility = View.GONE
                binding.headerStory.visibility = View.VISIBLE
                // load image
                binding.ivImage.loadImage(story)
                applyFlag(story.flag, binding.tvFlag, story.flagString)
                binding.tvTitle.setSanitizedText(story.title)
                binding.tvDescription.bindDescription(story.description)
                item.textColor?.let {
                    binding.tvTitle.setTextColor(it)
                    binding.tvDescription.setTextColor(it)
                }
                binding.timeInfoView.bindTimeInfo(
                    timeDistance = story.timeDistance,
                    duration = story.duration,
                    programIcon = story.programIcon,
                    customTimeTextColorRes = if (itemView.context.isLandscape()) R.color.default_time_stamp_color else R.color.default_time_stamp_color_prominent
                )
            }

            // set default color for timeinfo view
            val timeInfo = binding.timeInfoView.timeInfoViewBinding
            // Runs after either branch's bindTimeInfo and overrides its duration and time colors,
            // so both header kinds end up with the same orientation-based timestamp color.
            timeInfo.durationText.setTextColor(
                if (itemView.context.isLandscape()) itemView.context.getColorCompat(R.color.default_time_stamp_color)
                else itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent)
            )
            timeInfo.timeText.setTextColor(
                if (itemView.context.isLandscape()) itemView.context.getColorCompat(R.color.default_time_stamp_color)
                else itemView.context.getColorCompat(R.color.default_time_stamp_color_prominent)
            )
        }

        // Receives the full list, header included.
        bindRelatedStories(item.stories)
    }

    /**
     * Exposes only the single-image header view; gallery images are not part of this list.
     */
    override fun getImageViews(): List<ShapeableImageView> =
        listOf(binding.ivImage)

    /**
     * Needs at least two stories, because the first one is the header; with zero or one, both the
     * list and the divider are hidden.
     */
    fun bindRelatedStories(rawList: List<Story>) {
        if (rawList.size > 1) {
            binding.rvSecondaryStories.visibility = View.VISIBLE
            // Example: 7 stories give 6 after dropping the header, each wrapped with 0 as its
            // second value, and take(4) then keeps the first 4 of those.
            val rawListWithoutHeader: List<HomeStory> = rawList.drop(1).map { HomeStory(it, 0) }
            val itemList: List<HomeStory> = rawListWithoutHeader.take(4)
            binding.rvSecondaryStories.adapter = galleryAdapter
            binding.rvSecondaryStories.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            }
            // The text size is set before the list is submitted, so the new rows bind with the
            // current headline size.
            galleryAdapter.setTextSize(headline())
            galleryAdapter.submitList(itemList)
            updateSeparatorVisibility()
        } else {
            binding.rvSecondaryStories.visibility = View.GONE
            binding.divider.visibility = View.GONE
        }
    }

    fun updateSeparatorVisibility() {
        // The divider appears only in landscape, whatever the list contents.
        if (itemView.context.isLandscape()) binding.divider.visibility = View.VISIBLE
        else binding.divider.visibility = View.GONE
    }

    /**
     * Declared inside the holder so that link taps reach onUrlClick and other taps open the
     * current story; null or empty text hides the view instead of showing a blank block.
     */
    fun HtmlTextView.bindDescription(text: String?) {
        if (text.isNullOrEmpty()) {
            this.visibility = View.GONE
        } else {
            this.visibility = View.VISIBLE
            setHtmlTextWithClicks(text, isLink = true, { onUrlClick(it) }, { onTextClick() })
        }
    }


    /**
     * Reads the `story` field, so it must run after onItemEvent has assigned it.
     */
    private fun bindGallery() {
        binding.headerStory.visibility = View.GONE
        binding.headerGalleryStory.visibility = View.VISIBLE
        story?.let { story ->
            bindGalleryPager(story)
            applyFlag(story.flag, binding.tvFlagGalleryStory, story.flagString)
            // Runs after applyFlag, so these tablet-aware colors replace whatever colors applyFlag
            // left on the label.
            tintFlag(binding.tvFlagGalleryStory, story.flag)
        }
    }

    /**
     * Landscape asks for the 5x4 crop and portrait for the 4x5 crop; in both cases the fallback is
     * the original image URL, or the plain image URL when there is no original.
     */
    private fun ShapeableImageView.loadImage(
        story: Story
    ) {
        if (itemView.context.isLandscape()) {
            loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4,
                story.originalImageUrl ?: story.imageUrl
            )
        } else {
            loadImageWithFallbackOrHide(
                story.imageUrlAspect4x5,

                story.originalImageUrl ?: story.imageUrl
            )
        }
    }


    /**
     * Only the values 0, 2, 5 and 6 recolor a label (the live, exclusive, analysis and default
     * labels); any other value leaves every label as applyFlag set it. Tablets use the inverse,
     * badge-specific colors, while phones use white backgrounds.
     */
    private fun tintFlag(flag: FlagLabelsBinding, type: Int) {
        val isTablet = itemView.context.isTablet()
        // Define colors
        val defaultTextColor = if (isTablet) R.color.white_color else R.color.black
        val defaultTintColor =
            if (isTablet) R.color.default_background_color_inverse else R.color.white
        val liveTintColor = if (isTablet) R.color.live_badge_tint else R.color.white
        val liveTextColorRes = if (isTablet) R.color.live_badge_text_color else R.color.red_flag_text_color

        val defaultBgColor = itemView.context.getColorCompat(defaultTintColor)
        val defaultTvColor = itemView.context.getColorCompat(defaultTextColor)
        val liveTintBgColor = itemView.context.getColorCompat(liveTintColor)
        val liveTextColor = itemView.context.getColorCompat(liveTextColorRes)
        // Apply tint/text based on type
        when (type) {

            0 -> {
                flag.live.backgroundTintList = ColorStateList.valueOf(liveTintBgColor)
                flag.live.setTextColor(liveTextColor)
            }

            2 -> {
                flag.exclusive.backgroundTintList = ColorStateList.valueOf(defaultBgColor)
                flag.exclusive.setTextColor(defaultTvColor)
            }

            5 -> {
                flag.analysis.backgroundTintList = ColorStateList.valueOf(defaultBgColor)
                flag.analysis.setTextColor(defaultTvColor)
            }

            6 -> {
                flag.defaultFlag.backgroundTintList = ColorStateList.valueOf(defaultBgColor)
                flag.defaultFlag.setTextColor(defaultTvColor)
            }
        }
    }

    /**
     * Builds a fresh GalleryAdapter on every bind and points the pager indicator's data observer
     * at it, so the indicator tracks the new item count.
     */
    private fun bindGalleryPager(story: Story) {
        with(binding.imageGallery) {
            val adapterObs = pagerIndicator.adapterDataObserver
            pagerIndicator.attachToRecyclerView(imageGallery, snapHelper)
            val adapter = GalleryAdapter(object : GalleryAdapter.GalleryAdapterListener {
                // The tapped position is ignored; any image opens the current header story.
                override fun onItemClick(position: Int) {
                    this@TodayStoryViewHolder.story?.let { itemClickListener.onItemAction(it) }
                }
            })
            // Guarantees the indicator's observer ends up registered exactly once on this adapter.
            if (adapter.hasObservers()) adapter.unregisterAdapterDataObserver(adapterObs)
            adapter.registerAdapterDataObserver(adapterObs)

            // Gallery entries pick the crop for the current orientation, falling back to the
            // original URL, and entries with neither are dropped. A null gallery, or one where
            // every entry is dropped, falls back to a list with at most one image: the story's own
            // crop or its original URL.
            val imageList = story.imageGallery?.mapNotNull { galleryItem ->
                val extra = galleryItem.imgExtra
                if (itemView.context.isLandscape()) {
                    extra?.imageUrlAspect5x4 ?: extra?.originalImageUrl
                } else {
                    extra?.imageUrlAspect4x5 ?: extra?.originalImageUrl
                }
            }?.toMutableList()?.takeIf { it.isNotEmpty() } ?: buildList {
                if (itemView.context.isLandscape()) {
                    // In landscape, use 5x4 or fallback
                    story.imageUrlAspect5x4?.let { add(it) }
                        ?: story.originalImageUrl?.let { add(it) }
                } else {
                    // In portrait, use 4x5 or fallback
                    story.imageUrlAspect4x5?.let { add(it) }
                        ?: story.originalImageUrl?.let { add(it) }
                }
            }


            // If there's only one image, hide the indicator
            binding.imageGallery.indicatorLayout.visibility = if (imageList.size == 1) View.GONE else View.VISIBLE
            val layoutManager = LinearLayoutManager(
                itemView.context,
                RecyclerView.HORIZONTAL,
                false
            )
            // Removes the listener from the previous bind first, so a recycled holder doesn't keep
            // listeners tied to an older adapter.
            galleryScrollListener?.let(binding.imageGallery.imageGallery::removeOnScrollListener)
            galleryScrollListener = null
            // Example on a tablet with 3 images: the buttons show, back starts disabled and
            // forward starts enabled and activated. With 1 image the buttons are hidden and no
            // listeners are added.
            if (itemView.context.isTablet()) {
                binding.imageGallery.navigationButtons.isVisible = imageList.size > 1
                binding.imageGallery.btnBack.isEnabled = false
                binding.imageGallery.btnFront.isEnabled = true
                binding.imageGallery.btnFront.isActivated = binding.imageGallery.btnFront.isEnabled
                if (imageList.size > 1) {
                    binding.imageGallery.btnFront.setOnClickListener {
                        scrollToNext(layoutManager, adapter, binding.imageGallery)
                    }
                    binding.imageGallery.btnBack.setOnClickListener {
                        scrollToPrevious(layoutManager, binding.imageGallery)
                    }

                    binding.imageGallery.imageGallery.addOnScrollListener(
                        GalleryScrollListener(
                            binding.imageGallery,
                            adapter,
                            this@TodayStoryViewHolder
                        ).also { galleryScrollListener = it }
                    )
                }
            } else {
                // Phones keep both buttons disabled and hidden, and paging is left to swipes and
                // the snap helper.
                binding.imageGallery.btnBack.isEnabled = false
                binding.imageGallery.btnFront.isEnabled = false
                binding.imageGallery.navigationButtons.visibility = View.GONE
            }
            binding.imageGallery.imageGallery.setLayoutManager(layoutManager)
            // The snap helper is attached only while the gallery has no fling listener, so
            // rebinding does not attach it over one that is already installed.
            if (binding.imageGallery.imageGallery.onFlingListener == null) {
                snapHelper.attachToRecyclerView(binding.imageGallery.imageGallery)
            }
            binding.imageGallery.imageGallery.adapter = adapter
            // The adapter is attached before the list is submitted, so the observer registered
            // above sees the insertions.
            adapter.submitList(imageList)
        }
    }


    private fun scrollToNext(
        layoutManager: LinearLayoutManager,
        adapter: GalleryAdapter,
        galleryPager: ImageGalleryBinding2
    ) {
        // Uses the last visible position, so a partly visible next image counts as current.
        // Example with 3 images: a last visible position of 1 scrolls to 2, and 2 does nothing.
        val currentItem = layoutManager.findLastVisibleItemPosition()
        if (currentItem < adapter.itemCount - 1) {
            galleryPager.imageGallery.smoothScrollToPosition(currentItem + 1)
        }
    }


    private fun scrollToPrevious(
        layoutManager: LinearLayoutManager,
        recyclerView: ImageGalleryBinding2
    ) {
        // Mirrors scrollToNext from the left edge: a first visible position of 0 does nothing, and
        // 2 scrolls to 1.
        val currentItem = layoutManager.findFirstVisibleItemPosition()
        if (currentItem > 0) {
            recyclerView.imageGallery.smoothScrollToPosition(currentItem - 1)
        }
    }

    private fun createGalleryAdapter() =
        HomeStoryListAdapter(ItemClickListener(this))


    /**
     * Keeps the tablet buttons' enabled state in step with scrolling; the activated state changes
     * only when scrolling stops.
     */
    class GalleryScrollListener(
        private val galleryBinding: ImageGalleryBinding2,
        private val adapter: GalleryAdapter,
        private val holder: TodayStoryViewHolder
    ) : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)

            // Disable navigation buttons while scrolling
            galleryBinding.btnFront.isEnabled = (newState == RecyclerView.SCROLL_STATE_IDLE)
            galleryBinding.btnBack.isEnabled = (newState == RecyclerView.SCROLL_STATE_IDLE)

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The cast relies on bindGalleryPager having installed a LinearLayoutManager.
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.findFirstVisibleItemPosition()
                val lastIndex = layoutManager.findLastVisibleItemPosition()

                // Once idle, determine if navigation buttons should be enabled
                galleryBinding.btnFront.isEnabled = (lastIndex < adapter.itemCount - 1)
                galleryBinding.btnBack.isEnabled = (position > 0)

                galleryBinding.btnFront.isActivated =
                    (lastIndex < adapter.itemCount - 1)
                galleryBinding.btnBack.isActivated =
                    (position > 0)
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            holder.galleryPosition = dx

            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            // Updates only the enabled state during movement; onScrollStateChanged overrides it
            // again with the next state change.
            galleryBinding.btnFront.isEnabled = (lastVisiblePosition < adapter.itemCount - 1)
            galleryBinding.btnBack.isEnabled = (firstVisiblePosition > 0)
        }
    }

    /**
     * Adapts the related-story list's callbacks to the holder's listener: a story tap opens the
     * story, and a video tap opens options with the flag true and the clicked video.
     */
    class ItemClickListener(private val holder: TodayStoryViewHolder) :
        HomeStoryListAdapter.ItemClickListener {
        override fun onStoryClick(story: Story) {
            holder.itemClickListener.onItemAction(story)
        }

        override fun onVideoClick(iv: View, story: Story, video: Video) {
            holder.itemClickListener.onItemOptionsClick(iv, story, true, video)
        }
    }

    /**
     * Does nothing until a header story has been bound.
     */
    private fun onMediaClick(it: View) {
        story?.let { story ->
            itemClickListener.onItemOptionsClick(it, story, true, video)
        }
    }

    /**
     * Tapping the header container opens the same story as tapping its description text.
     */
    private fun onReadMoreClick(it: View) {
        story?.let(itemClickListener::onItemAction)
    }

    /**
     * Links inside the description go straight to the listener and do not open the story.
     */
    private fun onUrlClick(urlItem: UrlItem) {
        itemClickListener.onUrlClick(urlItem)
    }

    private fun onTextClick() {
        story?.let(itemClickListener::onItemAction)
    }
}
