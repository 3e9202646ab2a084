/*
 * Binds a landing-page insider block: the first story of a CnaInsiderStory item becomes the header
 * card, and up to four following stories fill secondary lists. In portrait those stories are split
 * into two rows held by secondaryStories and secondaryStoriesSecond, and setupRecyclerView gives
 * each row its own InsiderSecondaryStoryAdapter. In landscape they go into the nested grid
 * recycler that homeStoryAdapter builds once inside contentView. Every click ends in the shared
 * ItemClickListener or in playVideo. Property order matters: binding and storyAdapter must exist
 * before the homeStoryAdapter initializer runs, and the init block that wires header clicks runs
 * after all three.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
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
import app.binding.VideoStoryBinding
import app.display.FloatGridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.CnaInsiderStory
import app.story.list.InsiderSecondaryStoryAdapter
import app.util.isPortrait
import app.util.CenterSnapHelper
import app.util.applyFlag
import app.util.context
import app.util.createGridRecycler
import app.util.dpToPx
import app.util.getColorCompat
import app.util.inflateView
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText
import app.util.setupChromeClient
import app.view.story.NestedRecyclerLayout

class InsiderStoryHolder(
    itemView: View,
    private val clickListener: ItemClickListener
) :  BaseVideoStoryItemViewHolder(itemView, clickListener, autoPlay = false) {
    companion object {
        /**
         * Wired only to optionsIcon, which the homeStoryAdapter initializer hides. It reports the
         * header story together with the holder's video, and does nothing before a bind has set
         * currentStory.
         */
        private fun onImageClick(holder: InsiderStoryHolder, v: View) {
            holder.currentStory?.let {
                holder.clickListener.onItemOptionsClick(v,
                    it, true, holder.video)
            }
        }

        private fun onPlayClick(holder: InsiderStoryHolder, v: View) {
            holder.story?.video?.let { video ->
                holder.playVideo(video)
            }
        }

        /**
         * Tapping the header image plays the story's video when there is one. Otherwise the tapped
         * view itself, not the story, is passed to onItemAction.
         */
        private fun onPlayOrOpenClick(holder: InsiderStoryHolder, view: View) {
            val video = holder.story?.video
            if (video != null) {
                holder.playVideo(video)
                return
            }
            holder.clickListener.onItemAction(view)
        }

        /**
         * A click on the card root before any bind, while currentStory is still null, is ignored.
         */
        private fun onCardClick(holder: InsiderStoryHolder, view: View) {
            holder.currentStory?.let {
                holder.clickListener.onItemAction(it)
            }
        }

        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            inflateAttachToRoot: Boolean
        ): StoryViewHolder {
            val view = parent.inflateView(
                attachToRoot = inflateAttachToRoot,
                layoutResourceId = R.layout.item_cna_insider_story
            )
            return InsiderStoryHolder(view, itemClickListener)
        }
    }

    /**
     * Header story of the latest bind, read by the click handlers in the companion object.
     */
    private var currentStory: Story? = null
    private val binding = VideoStoryBinding.bind(itemView)
    override fun getImageViews(): List<AppCompatImageView> {
        return listOf(
            binding.image,
            binding.playButton
        )
    }

    /**
     * Landscape adapter handed to createGridRecycler. It forwards story taps, video option taps
     * and inline video plays along the same listener paths as the header card.
     */
    private val storyAdapter =
        InsiderSecondaryStoryAdapter(object : InsiderSecondaryStoryAdapter.ItemClickListener {
            override fun onStoryClicked(story: Story) {
                clickListener.onItemAction(story)
            }

            override fun onVideoClicked(view: View, story: Story, video: Video) {
                clickListener.onItemOptionsClick(view, story, true, video)
            }

            override fun onStoryVideoClicked(story: Story) {
                story.video?.let { video ->
                    playVideo(video)
                }
            }
        })

    /**
     * With an empty stories list only the text size is reapplied, and every other view keeps what
     * an earlier bind put in it.
     */
    override fun onInsiderStoryEvent(item: CnaInsiderStory) {
        val stories = item.stories
        applyTextSize(textSize, binding.title, binding.durationText, binding.timeInfoView)
        if (stories.isNotEmpty()) {
            currentStory = stories[0]
            bindStory(stories[0])
            val story = currentStory
            story?.let {
                binding.image.loadImage(story)
                applyFlag(story.flag, binding.flagBinding, story.flagString)
                binding.title.setSanitizedText(story.title)
                // The title colour is overridden only when the item carries a text colour;
                // otherwise the colour from an earlier bind stays.
                item.textColor?.toInt()?.let {
                    binding.title.setTextColor(it)
                }
                binding.timeInfoView.bindTimeInfo(
                    timeDistance = story.timeDistance,
                    timeDifferentFormat = null,
                    dateAndTimeFormat = null
                )

                // The duration and time texts inside the time info view are restyled after it is
                // bound. Each one gets the insider timestamp appearance first and the default time
                // stamp colour second, because setTextAppearance can reset the text colour.
                val timeInfoViewBinding = binding.timeInfoView.timeInfoViewBinding

                timeInfoViewBinding.durationText
                    .setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeInsider_Timestamp)
                timeInfoViewBinding.durationText
                    .setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))

                timeInfoViewBinding.timeText
                    .setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeInsider_Timestamp)
                timeInfoViewBinding.timeText
                    .setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))

                // With no duration value the duration container is left untouched. With one,
                // bindDuration shows it only for video stories.
                story.durationInSeconds?.let {
                    val duration = formatDuration(it)
                    binding.bindDuration(duration, story.video != null)
                }
                binding.playButton.isVisible = story.video != null
            }

            // Example: six stories give a header plus five secondary stories, which are trimmed to
            // four. A single story hides all secondary views instead.
            if (stories.size > 1) {
                // Up to four stories after the header story
                val secondaryStories = stories.subList(1, stories.size)
                bindStoryList(
                    isPortrait = itemView.context.isPortrait(),
                    secondaryStories.take(4)
                )
            } else {
                hideVideoViews()
            }
        }
    }

    /**
     * Portrait uses the two fixed row lists. Landscape hides them and feeds the nested recycler in
     * contentView.
     */
    fun bindStoryList(isPortrait: Boolean, stories: List<Story>) {
        if (isPortrait) {
            bindGridLists(stories)
        } else {
            binding.apply {
                secondaryStories.isVisible = false
                secondaryStoriesSecond.isVisible = false
                // hideVideoViews removes the nested layout from contentView, so it is added back
                // here when detached. The parent check keeps it from being added twice.
                if (homeStoryAdapter.parent == null) {
                    contentView.addView(homeStoryAdapter)
                }
                contentView.isVisible = true
                // Wraps each story as a HomeStory with 0 as the second argument, the same mapping
                // setupRecyclerView uses.
                val data = stories.map { HomeStory(it, 0) }
                homeStoryAdapter.updateData(data)
            }
        }
    }

    /**
     * Built once per holder. It sets up the web view chrome client, hides and wires the options
     * icon, and in landscape attaches a center snap helper to secondaryStories. The grid recycler
     * replaces whatever contentView held, and the same instance is reused on every landscape bind.
     */
    private val homeStoryAdapter: NestedRecyclerLayout<HomeStory> = run {
        binding.contentWebView.setupChromeClient()
        binding.optionsIcon.isVisible = false
        binding.optionsIcon.setOnClickListener {
            onImageClick(this, it)
        }
        val snapHelper: SnapHelper = CenterSnapHelper()
        // Orientation is read only here, so whether the snap helper is attached depends on the
        // orientation when the holder was created.
        if (itemView.context.isPortrait().not()) {
            snapHelper.attachToRecyclerView(binding.secondaryStories)
        }
        val recyclerLayout = createGridRecycler(
            binding.context,
            storyAdapter,
            shimmerWebviewHeightMarginDp = itemView.context.resources.getDimensionPixelSize(R.dimen.dp_280)
        )
        binding.contentView.removeAllViews()
        binding.contentView.addView(recyclerLayout)
        recyclerLayout
    }

    /**
     * When isVideo is true but duration is null, the container keeps the visibility it had before.
     */
    fun VideoStoryBinding.bindDuration(duration: String?, isVideo: Boolean) {
        if (isVideo) {
            if (duration != null) {
                durationContainer.isVisible = true
                durationText.setSanitizedText(duration)
            }
        } else {
            durationContainer.isVisible = false
        }
    }

    /**
     * Header clicks: the card opens the story, the image plays or opens, and the play button only
     * plays.
     */
    init {
        binding.root.setOnClickListener {
            onCardClick(this, it)
        }
        binding.image.setOnClickListener {
            onPlayOrOpenClick(this, it)
        }
        binding.playButton.setOnClickListener {
            onPlayClick(this, it)
        }
    }

    /**
     * Called when only the header story exists. Clearing contentView detaches the nested grid,
     * which bindStoryList later re-adds.
     */
    private fun hideVideoViews() {
        binding.apply {
            dividerHorizontal.isVisible = false
            dividerVertical.isVisible = false
            secondaryStories.isVisible = false
            secondaryStoriesSecond.isVisible = false
            contentView.removeAllViews()
            contentView.isVisible = false
        }
    }

    /**
     * Example: four stories chunk into [a, b] and [c, d], so both rows get a two-span grid and the
     * second list and horizontal divider show. Three stories give [a, b] and [c], and the second
     * row uses a horizontal linear list with no spacing. One or two stories use only the first
     * list.
     */
    fun bindGridLists(stories: List<Story>) {
        binding.dividerVertical.isVisible = true
        binding.secondaryStories.isVisible = true
        binding.secondaryStoriesSecond.isVisible = stories.size > 2

        // At most two rows of two stories, one row per secondary list
        stories.chunked(2).take(2).forEachIndexed { index, storyList ->
            val layoutManager = if (storyList.size == 2)
                // Full rows get a two-column grid with 24 dp spacing. A lone story uses a
                // horizontal linear layout and no decoration.
                GridLayoutManager(itemView.context, 2)
            else LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)

            val spacingDecoration = if (storyList.size == 2) {
                FloatGridSpacingDecoration(spanCount = 2, spacingConfig = SpacingConfig(
                    spacingDp = itemView.context.dpToPx(24),
                    horizontalSpacingDp = itemView.context.dpToPx(24)
                ))
            } else null

            val secondaryRecyclerView = when (index) {
                0 -> binding.secondaryStories
                else -> binding.secondaryStoriesSecond
            }

            setupRecyclerView(
                recyclerView = secondaryRecyclerView,
                data = storyList,
                layoutManager = layoutManager,
                spacingDecoration = spacingDecoration
            )
        }

        binding.dividerHorizontal.isVisible = stories.size > 2
    }

    /**
     * Tries the 16:9 image first, falling back to the original image URL or, when that is null, to
     * the plain image URL.
     */
    private fun ShapeableImageView.loadImage(story: Story) {
        loadImageWithFallbackOrHide(
            url = story.imageUrlAspect16x9,
            backupUrl = story.originalImageUrl ?: story.imageUrl,
        )
    }

    /**
     * A new adapter and layout manager are set on every bind. The decoration is added only when
     * the list has none, so rebinding the same RecyclerView does not stack spacing.
     */
    fun setupRecyclerView(
        recyclerView: RecyclerView,
        data: List<Story>,
        layoutManager: RecyclerView.LayoutManager,
        spacingDecoration: RecyclerView.ItemDecoration?
    ) {
        val newData = data.map { HomeStory(it, 0) }
        val secondaryStoryAdapter =
            InsiderSecondaryStoryAdapter(object : InsiderSecondaryStoryAdapter.ItemClickListener {
                override fun onStoryClicked(story: Story) {
                    clickListener.onItemAction(story)
                }

                override fun onVideoClicked(view: View, story: Story, video: Video) {
                    clickListener.onItemOptionsClick(
                        view = view,
                        story = story,
                        isInPlaylist = true,
                        video = video
                    )
                }

                override fun onStoryVideoClicked(story: Story) {
                    story.video?.let { video ->
                        playVideo(video)
                    }
                }
            })
        recyclerView.adapter = secondaryStoryAdapter
        recyclerView.layoutManager = layoutManager
        spacingDecoration?.let {
            if (recyclerView.itemDecorationCount == 0) {
                recyclerView.addItemDecoration(spacingDecoration)
            }
        }
        secondaryStoryAdapter.submitList(newData)
    }
}
