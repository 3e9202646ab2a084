/*
 * Shows a list of home stories in one of two layouts, grid or list, chosen once when the adapter
 * is built. Each holder fills in the title, flag, image and time info from its story and applies
 * the adapter's text size. When a story has a video account and player, the holder starts a lookup
 * with findVideoForStory. It keeps the result only if it is still showing the same story when the
 * result arrives. Taps go to OnStoryClickListener, which gets either the story or the story
 * together with the video found so far.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zennoren.ui.main.tab.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.binding.ArticleHeaderBinding
import app.binding.StoryItemBinding
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import app.util.applyFlag
import app.util.findVideoForStory
import app.util.getColorCompat
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.isPortrait
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.setSanitizedText

/**
 * Because itemType is a val, every holder this adapter creates and binds uses the same layout for
 * the adapter's whole lifetime.
 */
class BrandStudioStoryAdapter(private val itemType: LayoutMode, private val itemClickListener: OnStoryClickListener) :
    TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(diffCallback) {
    interface OnStoryClickListener {
        fun onStoryClick(story: Story)
        /**
         * The video argument is whatever the holder has stored at tap time, so it is null until a
         * lookup has delivered a result.
         */
        fun onVideoClick(anchorView: View, story: Story, video: Video?)
    }

    companion object {
        /**
         * Both checks use equality. A story whose fields changed therefore counts as a different
         * item, and the list shows a removal and an insertion instead of an in-place update.
         * areContentsTheSame is only reached for items that are already equal, so it always
         * returns true.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<HomeStory>() {
            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                return oldItem == newItem
            }
        }
    }

    /**
     * viewType is ignored; itemType alone picks the layout and holder class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (itemType) {
            LayoutMode.Grid -> GridStoryViewHolder(
                parent.inflateView(
                    R.layout.item_brand_studio_secondary_grid_story
                ), itemClickListener
            )

            LayoutMode.List2 -> ListStoryViewHolder(
                parent.inflateView(
                    R.layout.item_brand_studio_secondary_list_story
                ), itemClickListener
            )
        }
    }

    /**
     * The casts match because onCreateViewHolder built every holder from the same itemType branch.
     * textSize is the value held by TextSizeListAdapter.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (itemType) {
            LayoutMode.Grid -> (holder as GridStoryViewHolder).bind(getItem(position), textSize, position)
            LayoutMode.List2 -> (holder as ListStoryViewHolder).bind(getItem(position), textSize, position)
        }
    }

    /**
     * Renders one story with the article-header layout and tracks the story it shows so that a
     * video lookup result can be matched back to it.
     */
    class GridStoryViewHolder(view: View, val itemClickListener: OnStoryClickListener) : StoryViewHolder(view) {
        private val binding = ArticleHeaderBinding.bind(view)

        private var story: Story? = null
        /**
         * This value is kept across rebinds of the same story, and loadVideo skips the lookup once it
         * holds a value.
         */
        private var video: Video? = null

        companion object {
            @Suppress("UNUSED_PARAMETER")
            private fun onRootClick(holder: GridStoryViewHolder, story: Story, view: View) {
                holder.itemClickListener.onStoryClick(story)
            }

            private fun onPlayClick(holder: GridStoryViewHolder, story: Story, view: View) {
                holder.itemClickListener.onVideoClick(view, story, holder.video)
            }

            private fun setVideo(holder: GridStoryViewHolder, video: Video?) {
                holder.video = video
            }
        }

        /**
         * Equality decides whether the story changed. A different story clears the old video so it
         * cannot be passed to the new story's play tap. Rebinding an equal story keeps the video,
         * and loadVideo then skips the lookup.
         */
        private fun setStory(story: Story?) {
            if (this.story != story) video = null
            this.story = story
            loadVideo()
        }

        fun bind(homeStory: HomeStory, textSize: TextSize?, position: Int) {
            setStory(homeStory.story)

            val story = homeStory.story
            applyTextSize(textSize, binding.tvTitle, binding.tvFlag, binding.timeInfoView)
            applyReadState(story, itemView)
            applyFlag(story.flag, binding.tvFlag, story.flagString)
            binding.tvTitle.setSanitizedText(story.title)
            // Uses the 5:4 image first. The fallback is originalImageUrl, or imageUrl when
            // originalImageUrl is null.
            binding.ivImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl
            )

            // Listeners are set again on every bind so that they capture the story of the current
            // position, not one from before recycling.
            binding.root.setOnClickListener {
                onRootClick(this, story, it)
            }
            binding.ivOptions.visibility = View.GONE
            binding.icPlay.visibility = View.GONE
            // onPlayClick reads holder.video when the tap happens, not at bind time, so a lookup
            // that finishes after bind is still used.
            binding.ivOptions.setOnClickListener {
                onPlayClick(this, story, it)
            }
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
            val timestampBinding = binding.timeInfoView.timeInfoViewBinding
            // The colour is set after setTextAppearance so it overrides any text colour the
            // appearance style carries.
            timestampBinding.durationText.apply {
                setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Timestamp)
                setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
            }
            timestampBinding.timeText.apply {
                setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Timestamp)
                setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
            }
        }

        /**
         * Starts a lookup only when no video is stored and the story's video has a non-empty
         * accountId and player. The callback compares identity against the story captured at the
         * start. For example, if the holder binds story A, the lookup starts, and the holder is
         * recycled to story B before the result arrives, then story === A is false and A's video
         * is not stored for B.
         */
        fun loadVideo() {
            if (video == null && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                val requested = story
                requested?.video?.let {
                    findVideoForStory(it) { video ->
                        if (story === requested) setVideo(this, video)
                    }
                }
            }
        }
    }

    /**
     * Same story, video and click handling as GridStoryViewHolder, but it uses the list-item
     * layout and also toggles a divider by device and orientation.
     */
    class ListStoryViewHolder(view: View, val itemClickListener: OnStoryClickListener) : StoryViewHolder(view) {
        private val binding = StoryItemBinding.bind(view)

        private var story: Story? = null
        /**
         * Cleared when a different story is bound, and filled only by a lookup result for the
         * story still shown.
         */
        private var video: Video? = null

        companion object {
            @Suppress("UNUSED_PARAMETER")
            private fun onRootClick(holder: ListStoryViewHolder, story: Story, view: View) {
                holder.itemClickListener.onStoryClick(story)
            }

            private fun onPlayClick(holder: ListStoryViewHolder, story: Story, view: View) {
                holder.itemClickListener.onVideoClick(view, story, holder.video)
            }

            private fun setVideo(holder: ListStoryViewHolder, video: Video?) {
                holder.video = video
            }
        }

        /**
         * Clears the video for a different story, then asks loadVideo for one; an equal story
         * keeps its stored video.
         */
        private fun setStory(story: Story?) {
            if (this.story != story) video = null
            this.story = story
            loadVideo()
        }

        fun bind(homeStory: HomeStory, textSize: TextSize?, position: Int) {
            setStory(homeStory.story)

            val story = homeStory.story
            applyTextSize(textSize, binding.tvTitle, binding.tvFlag, binding.timeInfoView)
            applyReadState(story, itemView)
            // The divider is hidden only on tablets in landscape
            if (itemView.context.isTablet()) {
                if (itemView.context.isPortrait()) {
                    binding.divider.visibility = View.VISIBLE
                } else {
                    binding.divider.visibility = View.GONE
                }
            } else {
                binding.divider.visibility = View.VISIBLE
            }
            applyFlag(story.flag, binding.tvFlag, story.flagString)
            binding.tvTitle.setSanitizedText(story.title)
            binding.ivImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl
            )

            binding.root.setOnClickListener {
                onRootClick(this, story, it)
            }
            binding.ivOptions.visibility = View.GONE
            binding.icPlay.visibility = View.GONE
            binding.ivOptions.setOnClickListener {
                onPlayClick(this, story, it)
            }
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
            val timestampBinding = binding.timeInfoView.timeInfoViewBinding
            timestampBinding.durationText.apply {
                setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Timestamp)
                setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
            }
            timestampBinding.timeText.apply {
                setTextAppearance(R.style.CnaTextAppearance_LandingPage_HomeBrandStudio_Timestamp)
                setTextColor(itemView.context.getColorCompat(R.color.default_time_stamp_color))
            }
        }

        /**
         * The identity check in the callback drops results that arrive after the holder has been
         * rebound to another story.
         */
        private fun loadVideo() {
            if (video == null && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                val requested = story
                requested?.video?.let {
                    findVideoForStory(it) { video ->
                        if (story === requested) setVideo(this, video)
                    }
                }
            }
        }
    }
}
