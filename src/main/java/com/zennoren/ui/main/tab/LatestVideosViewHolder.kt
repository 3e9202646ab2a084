/*
 * Shows a latest-videos block as one lead story plus up to four secondary stories, with a layout
 * that changes between phone and tablet. onItemEvent binds the first story to the large image,
 * title, flag, time and duration, then passes the rest to bindStories. On tablets bindStories
 * fills two RecyclerViews through bindRows and setupRecyclerView; on phones it feeds the nested
 * horizontal strip built in init. The lead story is kept in currentStory, so the root and options
 * taps act on the last bound item.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.zennoren.util.formatDuration
import com.google.android.material.imageview.ShapeableImageView
import app.story.list.LatestVideosAdapter
import app.binding.VideoStoryBinding
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.util.isTablet
import app.feed.items.LatestVideosStory
import app.util.CenterSnapHelper
import app.util.applyFlag
import app.util.context
import util.createNestedRecyclerLayout
import app.util.dpToPx
import app.util.getColorCompat
import app.util.inflateView
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import app.util.setupChromeClient
import app.view.story.NestedRecyclerLayout

/**
 * Extends the base story holder with the subtitle turned off; the listener is kept as a property
 * so the nested adapters created later can forward clicks.
 */
class LatestVideosViewHolder(view: View, private val itemClickListener: ItemClickListener) : BaseStoryItemViewHolder(
    view,
    itemClickListener,
    showSubTitle = false
) {

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            small: Boolean
        ): StoryViewHolder {
            return LatestVideosViewHolder(
                parent.inflateView(R.layout.item_latest_videos_story, small),
                itemClickListener
            )
        }
    }

    private val binding: VideoStoryBinding = VideoStoryBinding.bind(view)

    /**
     * Adapter for the phone strip: story taps go to onItemAction, video taps play only when the
     * story has a video, and play taps open the options action with the flag set to true.
     */
    private val storyAdapter: LatestVideosAdapter = LatestVideosAdapter(listener = object : LatestVideosAdapter.SecondaryClickListener {
        override fun onStoryClick(story: Story) {
            itemClickListener.onItemAction(story)
        }

        override fun onVideoClick(story: Story) {
            val video = story.video
            if (video != null) {
                playVideo(video)
            }
        }
        override fun onPlayClick(
            view: View,
            story: Story,
            video: Video?,
        ) {
            itemClickListener.onItemOptionsClick(view, story, true, video)
        }
    })

    /**
     * Built in init and added to contentView there; hideSecondaryViews can detach it, so
     * bindStories checks its parent before reusing it.
     */
    private lateinit var embeddedAdapter: NestedRecyclerLayout<HomeStory>

    /**
     * Lead story of the last bound item; it is null until the first non-empty bind, so root and
     * options taps do nothing before then.
     */
    private var currentStory: Story? = null

    init {
        binding.run {
            setupChromeClient(wvContent)
            optionsIcon.isVisible = false
            optionsIcon.setOnClickListener {
                currentStory?.run {
                    itemClickListener.onItemOptionsClick(it, this, true, this@LatestVideosViewHolder.video)
                }
            }
            // The center snap helper is attached only on phones; on tablets secondaryStories has
            // no snapping.
            val snapHelper: SnapHelper = CenterSnapHelper()
            if (!itemView.context.isTablet()) {
                //Add snaphelper for mobile
                snapHelper.attachToRecyclerView(secondaryStories)
            }
            embeddedAdapter = createNestedRecyclerLayout(
                context = binding.context,
                adapter = storyAdapter,
                imageWidth = this@LatestVideosViewHolder.itemView.context.resources.getDimensionPixelSize(
                    R.dimen.dp_280
                ),
            )
            contentView.removeAllViews()
            contentView.addView(embeddedAdapter)
            binding.playIcon.setOnClickListener {
                val video = story?.video
                if (video != null) {
                    playVideo(video)
                }
            }
            // Image taps play the video when there is one; otherwise the tapped view itself, not a
            // story, is passed to onItemAction.
            binding.ivImage.setOnClickListener {
                val video = story?.video
                if (video != null) {
                    playVideo(video)
                } else {
                    itemClickListener.onItemAction(it)
                }
            }
            root.setOnClickListener {
                currentStory?.run {
                    itemClickListener.onItemAction(this)
                }
            }
        }
    }

    override fun getImageViews(): List<AppCompatImageView> {
        return listOf(binding.ivImage, binding.playIcon)
    }

    /**
     * An empty story list binds nothing, so the views keep what they showed before. Example: with
     * six stories, stories[0] is the lead and subList(1, 6).take(4) gives stories 1 to 4 as
     * secondary, so the sixth is dropped; a single story hides all secondary views.
     */
    override fun onItemEvent(item: LatestVideosStory) {
        val stories = item.stories
        applyTextSize(textSize,
            binding.tvTitle,
            binding.tvDuration,
            binding.timeInfoView)
        if (stories.isNotEmpty()) {
            val mainStory = stories.first()
            currentStory  = mainStory
            bindStory(mainStory)
            currentStory?.let { story ->
                binding.ivImage.loadImage(story)
                applyFlag(story.flag, binding.tvFlag, story.flagString)
                binding.tvTitle.setSanitizedText(story.title)
                // textColor is used here as a color resource ID and falls back to white when null.
                binding.tvTitle.setTextColor(ContextCompat.getColor(itemView.context, item.textColor ?: R.color.white))
                binding.timeInfoView.bindTimeInfo(story.timeDistance, null, null)
                // Duration is rebound only when the story has one; with no duration the frame
                // keeps its earlier visibility.
                story.durationInSeconds?.let { durationInSeconds ->
                    bindDuration(binding, durationInSeconds.toInt().formatDuration(), story.video != null)
                }
                binding.timeInfoView.setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeLatestVideos_Timestamp)
                binding.timeInfoView.timeInfoViewBinding.run {
                    durationText.setTextColor(
                        itemView.context.getColorCompat(
                            R.color.default_time_stamp_color_prominent
                        )
                    )
                    timeText.setTextColor(
                        itemView.context.getColorCompat(
                            R.color.default_time_stamp_color_prominent
                        )
                    )
                }
                binding.playIcon.isVisible = story.video != null
            }
            if (stories.size > 1) {
                storyAdapter.setTextColor(item.textColor)
                bindStories(
                    itemView.context.isTablet(),
                    stories.subList(1, stories.size).take(4),
                    item.textColor
                )
            } else {
                hideSecondaryViews()
            }
        }
    }

    /**
     * Picks the layout by device: tablets use the two RecyclerViews, and phones hide them and show
     * contentView with the nested strip. Each Story is wrapped as a HomeStory with 0 as its second
     * argument.
     */
    fun bindStories(isTablet: Boolean, items: List<Story>, textColor: Int?) {
        if (isTablet) {
            bindRows(items, textColor)
        } else {
            binding.secondaryStories.isVisible = false
            binding.secondaryStoriesSecond.isVisible = false
            binding.contentView.isVisible = true
            // Adds the strip back when hideSecondaryViews removed it during an earlier
            // single-story bind.
            if (embeddedAdapter.parent == null) {
                binding.contentView.addView(embeddedAdapter)
            }
            embeddedAdapter.updateData(stories = items.map {
                HomeStory(it, 0)
            })
        }
    }

    /**
     * Splits at most four items into up to two rows of two. Example: with three items, [a, b] goes
     * to secondaryStories as a two-column grid with 24dp left and right spacing, and [c] goes to
     * secondaryStoriesSecond as a horizontal list; the second row and the horizontal divider show
     * only for more than two items.
     */
    fun bindRows(items: List<Story>, textColor: Int?) {
        binding.verticalDivider.isVisible = true
        binding.secondaryStories.isVisible = true
        binding.secondaryStoriesSecond.isVisible = items.size > 2
        items.chunked(2).take(2).forEachIndexed { index, i ->
            val layoutManager = if (i.size == 2) {
                GridLayoutManager(itemView.context, 2)
            } else {
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
            }
            val itemDecoration = if (i.size == 2) {
                FloatGridSpacingDecoration(columnCount = 2, spacingConfig = SpacingConfig(left = itemView.context.dpToPx(24), right = itemView.context.dpToPx(24)))
            } else {
                null
            }
            val rv = if (index == 0) {
                binding.secondaryStories
            } else {
                binding.secondaryStoriesSecond
            }
            setupRecyclerView(
                rv,
                i,
                layoutManager,
                itemDecoration,
                textColor
            )
        }
        binding.horizontalDivider.isVisible = items.size > 2
    }

    /**
     * Creates a fresh adapter on every call, with the same click routing as storyAdapter plus the
     * given text color, and replaces any previous adapter on the view.
     */
    fun setupRecyclerView(
        view: RecyclerView,
        items: List<Story>,
        layoutManager: RecyclerView.LayoutManager,
        itemDecoration: RecyclerView.ItemDecoration?,
        textColor: Int?
    ) {
        val adapter = LatestVideosAdapter(textColor, object : LatestVideosAdapter.SecondaryClickListener {
            override fun onStoryClick(story: Story) {
                itemClickListener.onItemAction(story)
            }

            override fun onVideoClick(story: Story) {
                val video = story.video
                if (video != null) {
                    playVideo(video)
                }
            }
            override fun onPlayClick(
                view: View,
                story: Story,
                video: Video?,
            ) {
                itemClickListener.onItemOptionsClick(view, story, true, video)
            }
        })
        view.adapter = adapter
        view.layoutManager = layoutManager
        // The decoration is added only when the view has none, so repeated binds do not stack
        // spacing; a view that already has a decoration keeps it.
        if (itemDecoration != null && view.itemDecorationCount == 0) {
            view.addItemDecoration(itemDecoration)
        }
        adapter.submitList(items.map {
            HomeStory(it, 0)
        })
    }

    /**
     * Used when the block has only the lead story: hides both dividers and both rows and removes
     * the nested strip from contentView.
     */
    private fun hideSecondaryViews() {
        binding.horizontalDivider.isVisible = false
        binding.verticalDivider.isVisible = false
        binding.secondaryStories.isVisible = false
        binding.secondaryStoriesSecond.isVisible = false
        binding.contentView.removeAllViews()
        binding.contentView.isVisible = false
    }

    /**
     * When isVisible is false the frame is always hidden; when isVisible is true but duration is
     * null, the frame is left as it was.
     */
    fun bindDuration(binding: VideoStoryBinding, duration: String?, isVisible: Boolean) {
        if (isVisible) {
            duration?.let {
                binding.durationFrame.isVisible = true
                binding.tvDuration.setSanitizedText(it)
            }
        } else {
            binding.durationFrame.isVisible = false
        }
    }

    /**
     * Uses the 16:9 URL first, with the original image URL as the fallback, or the plain URL when
     * the original is null.
     */
    private fun ShapeableImageView.loadImage(story: Story) {
        loadImageWithFallbackOrHide(
            story.imageUrlAspect16x9, story.originalImageUrl
                ?: story.imageUrl
        )
    }
}
