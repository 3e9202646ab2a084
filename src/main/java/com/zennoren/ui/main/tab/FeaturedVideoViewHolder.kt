/*
 * Shows a featured video block. The first story fills the lead area: thumbnail, title, flag,
 * duration and play arrow. Up to four of the stories after it go to a secondary list, shown as a
 * two-column grid on tablets or as a snapping carousel with a page indicator on phones. One
 * FeaturedStoryAdapter backs both layouts. Its callbacks and the lead views' click listeners
 * forward to the shared ItemClickListener or to onItemVideoClick. Listeners are wired once in init
 * and read `story` or boundStory() only when clicked, so they act on whatever was bound last.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.zennoren.util.formatDuration
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.util.CenterSnapHelper
import app.util.applyFlagAlt2
import app.util.createGridRecycler
import app.util.dpToPx
import app.util.inflateView
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import app.util.setupChromeClient
import app.feed.items.FeaturedVideosStory
import app.binding.VideoStoryBinding
import app.util.isTablet
import app.view.story.NestedRecyclerLayout

class FeaturedVideoViewHolder(view: View, private val itemClickListener: ItemClickListener) :
    BaseStoryItemViewHolder(view, itemClickListener, autoPlay = false) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            isFullWidth: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(R.layout.item_featured_video_story, isFullWidth)
            return FeaturedVideoViewHolder(view, itemClickListener)
        }
    }

    private val binding = VideoStoryBinding.bind(view)
    /**
     * Options clicks from the list pass true and the row's video. Video clicks do nothing when the
     * story has no video.
     */
    private val adapter = FeaturedStoryAdapter(object: FeaturedStoryAdapter.FeaturedStoryListener{
        override fun onStoryClick(story: Story) {
            itemClickListener.onItemAction(story)
        }

        override fun onOptionsClick(view: View, story: Story, video: Video?) {
            itemClickListener.onItemOptionsClick(view, story, true, video)
        }

        override fun onVideoClick(story: Story) {
            story.video?.let { onItemVideoClick(it) }
        }
    })
    private val snapHelper = CenterSnapHelper()
    /**
     * Holds the lead story set in onItemEvent. It stays null until a non-empty list is bound, and
     * the showV and video click handlers do nothing while it is null.
     */
    private var story: Story? = null
    private val nestedRecycler: NestedRecyclerLayout<HomeStory>

    init {
        // Registered once, so the page indicator follows every later change to the adapter's data
        // in both grid and carousel mode.
        adapter.registerAdapterDataObserver(binding.pageIndicator.adapterDataObserver)
        binding.webView.setupChromeClient()

        binding.showV.visibility = View.GONE
        binding.showV.setOnClickListener { clickedView ->
            story?.let {
                itemClickListener.onItemOptionsClick(clickedView, it, true, playerVideo())
            }
        }

        // Built once around the same adapter and reused on every carousel bind, so rebinding does
        // not create new nested recyclers.
        nestedRecycler = createGridRecycler(itemView.context, adapter)

        binding.playArrow.setOnClickListener {
            boundStory()?.video?.let {
                onItemVideoClick(it)
            }
        }

        // With no video, the thumbnail falls back to the generic action and passes the clicked
        // view instead of a story.
        binding.thumbnail.setOnClickListener { clickedView ->
            val video = boundStory()?.video
            if (video != null) {
                onItemVideoClick(video)
            } else {
                itemClickListener.onItemAction(clickedView)
            }
        }

        binding.video.setOnClickListener {
            story?.let {
                itemClickListener.onItemAction(it)
            }
        }
    }

    // Tablets show the remaining stories in a grid, phones in a carousel.
    private fun setStories(isTablet: Boolean, stories: List<Story>) {
        // Every story is wrapped in a HomeStory with a fixed second argument of 0.
        val mappedStories = stories.map { story -> HomeStory(story, 0) }
        if (isTablet) {
            showGridStories(mappedStories)
        } else {
            showCarouselStories(mappedStories)
        }
    }

    override fun getImageViews(): List<AppCompatImageView> {
        return listOf(binding.thumbnail, binding.playArrow)
    }

    override fun onItemEvent(item: FeaturedVideosStory) {
        val stories = item.stories
        setTextSize(
            getTextSize(),
            binding.tag,
            binding.duration
        )
        // An empty list skips the whole block, so the views keep whatever the previous bind put in
        // them.
        if (stories.isNotEmpty()) {
            adapter.setTextColor(item.textColor)
            story = stories[0]
            onStoryBound(stories[0])

            story?.run {
                binding.loadStoryImage(this)
                binding.tag.setSanitizedText(this.title)
                binding.tag.setTextColor(
                    ContextCompat.getColor(itemView.context, item.textColor ?: R.color.entertainment_leadstory_text_color)
                )
                applyFlagAlt2(this.flag, binding.imageFlag, this.flagString)
                // The duration row is touched only when durationInSeconds is non-null, and
                // setDuration then decides visibility from whether a video exists.
                durationInSeconds?.let {
                    binding.setDuration(formatDuration(it), this.video != null)
                }
                binding.playArrow.visibility = if (this.video == null) View.GONE else View.VISIBLE
            }

            // For example, 7 stories give drop(1) of 6 and take(4) of stories 2 to 5. With exactly
            // 1 story, both secondary containers are hidden.
            if (stories.size > 1) {
                setStories(itemView.context.isTablet, stories.drop(1).take(4))
            } else {
                binding.recyclerView.visibility = View.GONE
                binding.recyclerViewInside.visibility = View.GONE
            }
        }
    }

    private fun VideoStoryBinding.loadStoryImage(it: Story) {
        // Prefers the 5:4 image, then the original URL, then the plain image URL.
        thumbnail.loadImageWithFallbackOrHide(it.imageUrlAspect5x4, it.originalImageUrl ?: it.imageUrl)
    }

    private fun showGridStories(stories: List<HomeStory>) {
        val binding = binding
        binding.recyclerViewInside.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
        // Grid mode hides the carousel container and the page indicator, which is used only for
        // paging.
        binding.pageIndicator.visibility = View.GONE

        val spanCount = 2
        val layoutManager = GridLayoutManager(itemView.context, spanCount)
        val spacingConfig = SpacingConfig(
            itemView.context.dpToPx(12),
            itemView.context.dpToPx(24),
            itemView.context.dpToPx(24)
        )

        val itemDecoration = FloatGridSpacingDecoration(spanCount, spacingConfig)
        binding.recyclerViewInside.adapter = adapter
        binding.recyclerViewInside.layoutManager = layoutManager

        // The decoration is added only when none exists, so rebinding the same holder does not
        // stack spacing.
        if (binding.recyclerViewInside.itemDecorationCount == 0) {
            binding.recyclerViewInside.addItemDecoration(itemDecoration)
        }
        adapter.submitList(stories)
    }

    fun showCarouselStories(stories: List<HomeStory>) {
        val binding = binding

        binding.pageIndicator.visibility = View.VISIBLE
        binding.recyclerViewInside.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE

        // The container is cleared before nestedRecycler is re-added. Adding a view that already
        // has a parent throws, and rebinding would do exactly that.
        binding.recyclerView.removeAllViews()
        binding.recyclerView.addView(nestedRecycler)

        snapHelper.attachToRecyclerView(nestedRecycler.attachedRecycler)
        // The indicator is tied to the nested recycler and the snap helper, so its position tracks
        // the centered page.
        binding.pageIndicator.bindAdapter(nestedRecycler.attachedRecycler, snapHelper)
        nestedRecycler.updateData(stories)
    }

    fun VideoStoryBinding.setDuration(value: String?, isVideo: Boolean) {
        // When isVideo is true but value is null, the row's visibility is left as it was.
        if (isVideo) {
            if (value != null) {
                linearLayout.visibility = View.VISIBLE
                duration.setSanitizedText(value)
            }
        } else {
            linearLayout.visibility = View.GONE
        }
    }
}
