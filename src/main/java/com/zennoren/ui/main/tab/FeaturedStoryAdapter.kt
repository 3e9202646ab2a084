/*
 * Shows featured stories as a list of cards that share one layout. Each HomeStory becomes a
 * FeaturedStoryViewHolder, and taps go to a FeaturedStoryListener. onBindViewHolder hands the
 * holder the story plus the base adapter's textSize and leftPadding values. bind fills in the
 * title, image, duration, flag and margins, then wires the clicks. Each holder keeps the last
 * bound Story and a Video looked up for it, and the options tap passes that Video along, so it is
 * null until the lookup has stored a result.
 */
package com.zennoren.ui.main.tab

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.VideoStoryBinding
import app.ui.StoryViewHolder
import app.util.applyFlagAlt2
import app.util.dpToPxByDensity
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.isTablet
import app.util.loadImageWithFallbackOrHide
import app.util.longestString
import app.util.setMargins2
import app.util.setSanitizedText
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.util.formatDuration
import app.story.list.BaseStoryAdapter

class FeaturedStoryAdapter(private val itemClickListener: FeaturedStoryListener) :
    BaseStoryAdapter(DIFF_CALLBACK) {

    companion object Companion {
        /**
         * Both checks use HomeStory equality, so an item counts as the same only when it is fully
         * equal, and DiffUtil calls areContentsTheSame only for such pairs.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<HomeStory>() {

            override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean =
                oldItem == newItem

            override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean =
                oldItem == newItem

        }
    }

    /**
     * viewType is ignored, so every row inflates the same layout that getItemLayoutId reports.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_featured_video_sceondary_story, parent, false)

        return FeaturedStoryViewHolder(view, itemClickListener)
    }

    /**
     * The third argument fills bind's color parameter, which bind resolves as a color resource for
     * the title when it is non-null.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeaturedStoryViewHolder).bind(
            getItem(position), textSize, leftPadding, position
        )
    }

    /**
     * Fills maxHeightView with the placeholder image and the longest non-null title in the list,
     * as chosen by longestString.
     */
    override fun bindItems(maxHeightView: View, list: List<HomeStory>) {
        FeaturedStoryViewHolder.setPlaceholder(VideoStoryBinding.bind(maxHeightView),
            longestString(list.mapNotNull { it.story.title }))
    }

    override fun getItemLayoutId(): Int {
        return R.layout.item_featured_video_sceondary_story
    }

    class FeaturedStoryViewHolder(view: View, private val itemClickListener: FeaturedStoryListener) :
        StoryViewHolder(view) {

        private val binding: VideoStoryBinding = VideoStoryBinding.bind(view)

        /**
         * The last bound story and the Video found for it; video is cleared whenever a different
         * story is bound.
         */
        private var story: Story? = null
        private var video: Video? = null

        /**
         * 20 dp converted to pixels with the device density, used only for the side margins on
         * phones.
         */
        private val margin = dpToPxByDensity(itemView.context, 20)

        fun bind(homeStory: HomeStory, size: TextSize?, color: Int?, position: Int) {
            val story = homeStory.story
            bindStory(story)

            applyTextSize(size, binding.tvTitle)
            // On phones the first item gets a margin on both sides, the others only on the right
            if (!itemView.context.isTablet()) {
                if (position == 0) {
                    binding.root.setMargins2(margin, 0, margin, 0)
                } else {
                    binding.root.setMargins2(0, 0, margin, 0)
                }
            }

            // The options button is hidden here but still gets a click listener below.
            binding.options.visibility = View.GONE
            binding.ivImage.loadImageWithFallbackOrHide(
                story.imageUrlAspect5x4, story.originalImageUrl ?: story.imageUrl
            )
            binding.tvTitle.setSanitizedText(story.title)

            color?.let {
                binding.tvTitle.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, it
                    )
                )
            }

            // The duration is shown only when the story has both a duration and a video.
            // setDuration hides the frame otherwise.
            setDuration(binding, story.durationInSeconds?.let { formatDuration(it.toInt()) }, story.video != null)

            // Play button visibility follows the same story.video check that decides whether the
            // duration shows.
            binding.play.visibility = if (story.video == null) View.GONE else View.VISIBLE

            // The play button always takes the video path, while the image tap picks the video
            // only when story.video is set and otherwise falls back to the story.
            binding.play.setOnClickListener { onImageClick(story) }
            applyFlagAlt2(story.flag, binding.tvFlag, story.flagString)
            binding.ivImage.setOnClickListener {
                onPlayClick(story)
            }
            binding.root.setOnClickListener {
                onRootClick(story)
            }
            binding.options.setOnClickListener {
                onFlagClick(it, story)
            }
        }

        fun setDuration(binding: VideoStoryBinding, duration: String?, shouldShow: Boolean) {
            if (shouldShow && duration != null) {
                binding.durationFrame.visibility = View.VISIBLE
                binding.tvDuration.setSanitizedText(duration)
            } else {
                binding.durationFrame.visibility = View.GONE
            }
        }

        private fun onImageClick(story: Story) {
            itemClickListener.onVideoClick(story)
        }

        private fun onPlayClick(story: Story) {
            if (story.video != null) {
                itemClickListener.onVideoClick(story)
            } else {
                itemClickListener.onStoryClick(story)
            }
        }

        private fun onRootClick(story: Story) {
            itemClickListener.onStoryClick(story)
        }

        /**
         * Passes the cached video, which stays null until loadVideo's callback has stored one for
         * this story.
         */
        private fun onFlagClick(view: View, story: Story) {
            itemClickListener.onOptionsClick(view, story, video)
        }

        private fun bindStory(story: Story) {
            // This is an equality check, so rebinding an equal story keeps the video already found
            // and loadVideo skips a second lookup.
            if (this.story != story) video = null
            this.story = story

            loadVideo()
        }

        // Looks the video up once per bound story, and only when account and player are known
        private fun loadVideo() {
            if (video == null && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                val requested = story
                // The callback stores the result only if the holder is still bound to the very
                // same story instance, so a result for a story this holder has since replaced is
                // dropped.
                requested?.video?.let { findVideoForStory(it) { video -> if (story === requested) this.video = video } }
            }
        }

        companion object Companion {
            /**
             * Kept in the companion so bindItems can fill a binding made from a bare view without
             * any holder instance.
             */
            fun setPlaceholder(binding: VideoStoryBinding, largerText: String?) {
                binding.ivImage.setImageResource(R.drawable.ic_launcher)
                binding.tvTitle.setSanitizedText(largerText)
            }
        }

    }

    /**
     * Receives the three kinds of taps from the holder; onOptionsClick gets the tapped view as an
     * anchor and a video that may be null.
     */
    interface FeaturedStoryListener {

        fun onVideoClick(story: Story)

        fun onStoryClick(story: Story)

        fun onOptionsClick(anchor: View, story: Story, video: Video?)

    }
}
