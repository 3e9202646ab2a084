/*
 * Lists HomeStory items in two card styles picked by HomeStory.showImage: view type 0 gets a
 * thumbnail card with a play icon, and any other value gets a text-only card. On bind, both
 * holders apply the adapter's current textSize, set the story text and tap handlers, and look up a
 * Brightcove Video for the story through findVideoForStory. The returned video is cached in the
 * holder and handed to onPlayClick when the options icon is tapped. bindStory must run before
 * loadVideo, because it clears the cached video whenever a different story is bound.
 */
package app.story.list

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.ArticleCardBinding4
import app.binding.ArticleItemBinding10
import app.ui.StoryCardStyle
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.inflateView
import app.util.isNotNullOrEmpty
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.HomeStory
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class StoryListAdapter2(private val listener: StoryClickListener) :
    TextSizeListAdapter<HomeStory, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * The Int from showImage is used directly as the view type, so its value alone decides which
     * card style a row gets.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).showImage
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any non-zero value, such as 1 or 2, gets the text-only StoryViewHolder.
        return if (viewType == 0) {
            PrimaryThumbnailViewHolder(
                parent.inflateView(R.layout.item_thumbnail_story_primary),
                listener
            )
        } else {
            StoryViewHolder(parent.inflateView(R.layout.item_story), listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // itemViewType is the value getItemViewType returned when this holder was created, so each
        // cast matches the holder class made for that type.
        return if (holder.itemViewType == 0) {
            (holder as PrimaryThumbnailViewHolder).bind(getItem(position), textSize)
        } else {
            (holder as StoryViewHolder).bind(getItem(position), textSize)
        }
    }

    companion object {
        /**
         * Equality is used for both checks, so a changed story replaces its row instead of
         * rebinding it in place.
         */
        val DIFF_CALLBACK: DiffUtil.ItemCallback<HomeStory> =
            object : DiffUtil.ItemCallback<HomeStory>() {
                override fun areItemsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: HomeStory, newItem: HomeStory): Boolean {
                    return oldItem == newItem
                }
            }

        const val spacing = 8
    }


    class PrimaryThumbnailViewHolder(view: View, private val listener: StoryClickListener) :
        StoryCardStyle(view) {
        companion object {
            const val spacing = 8
        }

        private val binding: ArticleCardBinding4 = ArticleCardBinding4.bind(view)

        var story: Story? = null

        /**
         * Filled in through the findVideoForStory callback. loadVideo only fetches while this is
         * null, so a found video is kept across later binds of the same story.
         */
        private var video: Video? = null

        private fun loadVideo() {
            // A video that is already cached is reused, and no new request is made.
            if (video == null) {
                if (story?.video?.accountId.isNotNullOrEmpty() &&
                    story?.video?.player.isNotNullOrEmpty()
                ) {
                    // Captures the story at request time. The callback compares by identity, so a
                    // reply that arrives after the holder has been rebound is dropped. Example:
                    // the holder requests for story A, is recycled to story B, and then A's video
                    // arrives; story === A is false, so video stays unset.
                    val requested = story
                    story?.video?.findVideoForStory {
                        if (story === requested) video = it
                    }
                }
            }
        }

        private fun bindStory(story: Story) {
            // The check uses equals, so rebinding an equal story keeps the cached video and skips
            // another lookup.
            if (this.story != story) video = null
            this.story = story
            loadVideo()
        }

        fun bind(homeStory: HomeStory, size: TextSize) {
            bindStory(homeStory.story)
            val story = homeStory.story
            // The text size is applied before the texts are set, for the title, category and time
            // views.
            super.applyTextSize(size, binding.tvTitle, binding.tvCategory, binding.timeInfoView)

            binding.tvCategory.setSanitizedTextOrGone(story.category)
            binding.tvTitle.setSanitizedText(story.title)
            binding.ivImage.loadImageOrHide(story.imageUrl)
            // The play icon follows story.video, and is hidden along with the image.
            binding.icPlay.visibility = if (story.video != null) View.VISIBLE else View.GONE
            if (binding.ivImage.visibility == View.GONE) {
                binding.icPlay.visibility = View.GONE
            }
            binding.root.setOnClickListener { listener.onStoryClick(story) }
            // The lambda reads video at click time, so a video that arrives after bind is still
            // passed. It is null if the lookup never started or has not answered yet.
            binding.optionsIcon.setOnClickListener { view ->
                listener.onPlayClick(view, story, video)
            }
            // This card passes duration and programIcon, unlike the text card below.
            binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
        }
    }

    class StoryViewHolder(view: View, private val listener: StoryClickListener) :
        StoryCardStyle(view) {
        companion object {
            const val spacing = 8
        }

        private val binding: ArticleItemBinding10 = ArticleItemBinding10.bind(view)

        var story: Story? = null
        /**
         * This video is cached and reset the same way as in PrimaryThumbnailViewHolder.
         */
        var video: Video? = null

        private fun loadVideo() {
            if (video == null) {
                if (story?.video?.accountId.isNotNullOrEmpty() &&
                    story?.video?.player.isNotNullOrEmpty()
                ) {
                    val requested = story
                    story?.video?.findVideoForStory {
                        if (story === requested) video = it
                    }
                }
            }
        }

        private fun bindStory(story: Story) {
            // This works as in PrimaryThumbnailViewHolder: an equal story keeps its video, and a
            // different one clears it before loadVideo runs.
            if (this.story != story) video = null
            this.story = story
            loadVideo()
        }

        fun bind(homeStory: HomeStory, size: TextSize) {
            bindStory(homeStory.story)

            val story = homeStory.story

            super.applyTextSize(size, binding.tvTitle, binding.tvCategory, binding.timeInfoView)
            binding.tvCategory.setSanitizedTextOrGone(story.category)
            binding.tvTitle.setSanitizedText(story.title)
            binding.root.setOnClickListener { listener.onStoryClick(story) }

            // Even without a thumbnail, this card passes the cached video, which may still be
            // null, to onPlayClick.
            binding.optionsIcon.setOnClickListener { view ->
                listener.onPlayClick(view, story, video)
            }

            // Only the time distance is shown here; null is passed for both duration and icon.
            binding.timeInfoView.bindTimeInfo(story.timeDistance, null, null)
        }
    }

    interface StoryClickListener {
        fun onStoryClick(story: Story)
        /**
         * In both holders this is called from the options icon, with video set to null when none
         * has been found.
         */
        fun onPlayClick(view: View, story: Story, video: Video?)
    }
}
