/*
 * Binds each Story to a thumbnail video card and forwards taps to a StoryItemClickListener.
 * Binding a holder records the story, clears the previous player video and starts an asynchronous
 * lookup. The lookup's result is kept only while the holder still shows that story. The category
 * line is always hidden, and the play icon depends on whether the story carries video data rather
 * than on its type. A card tap reports the story; a tap on the options view reports it with the
 * video found so far, possibly null.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import app.binding.VideoItemBinding6 as VideoCardBinding
import app.ui.TextSizeListAdapter
import app.ui.StoryViewHolder as TextSizeViewHolder
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.loadImageOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class StoryThumbnailAdapter2(private val itemClickListener: StoryItemClickListener) : TextSizeListAdapter<Story, StoryThumbnailAdapter2.StoryViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        StoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail_story, parent, false),
            itemClickListener
        )

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    class StoryViewHolder(view: View, private val itemClickListener: StoryItemClickListener) : TextSizeViewHolder(view) {
        private val binding = VideoCardBinding.bind(view)

        /**
         * Kept on the holder across binds. video is cleared on each bind and set only by the lookup
         * callback in loadVideo.
         */
        var story: Story? = null
        var video: com.brightcove.player.model.Video? = null

        fun bind(item: Story, textSize: TextSize?) {
            bindStory(item)
            // Text size is applied to the views before their text is set. tvCategory is included
            // even though it is hidden on the next line.
            super.applyTextSize(textSize, binding.tvCategory, binding.tvTitle, binding.timeInfoView)
            binding.tvCategory.visibility = View.GONE
            binding.tvTitle.setSanitizedText(item.title)
            binding.ivImage.loadImageOrHide(item.imageUrl)
            binding.root.setOnClickListener { onRootClick(item) }
            binding.ivOptions.setOnClickListener { view -> onPlayClick(view, item) }
            // timeInfoView is nullable in this binding, so the time line is skipped where the
            // layout has none.
            binding.timeInfoView?.bindTimeInfo(item.timeDistance, item.duration, item.programIcon)
            // The play icon follows item.video, and is hidden along with the image.
            if (item.video != null) {
                binding.icPlay.visibility = View.VISIBLE
            } else {
                binding.icPlay.visibility = View.GONE
            }
            // This is checked after loadImageOrHide, so a card whose image is hidden never shows
            // the play icon.
            if (binding.ivImage.isGone) {
                binding.icPlay.visibility = View.GONE
            }
        }

        private fun onRootClick(story: Story) {
            itemClickListener.onItemClick(story)
        }

        private fun onPlayClick(view: View, story: Story) {
            // video is whatever the lookup has delivered for the current story; a tap before the
            // result arrives passes null.
            itemClickListener.onVideoClick(view, story, video)
        }

        private fun bindStory(item: Story) {
            this.story = item
            this.video = null
            loadVideo()
        }

        private fun loadVideo() {
            // load video if it does not exist
            val requested = story
            if (this.video == null && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                story?.video?.apply { findVideoForStory { foundVideo -> if (this@StoryViewHolder.story === requested) this@StoryViewHolder.video = foundVideo } }
            }
        }
    }

    interface StoryItemClickListener {
        fun onItemClick(story: Story)
        fun onVideoClick(view: View, story: Story, video: com.brightcove.player.model.Video?)
    }

    companion object {
        /**
         * Using equality for both checks means an edited story is treated as a new item, removed
         * and inserted rather than updated in place.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean = oldItem == newItem
        }
    }
}
