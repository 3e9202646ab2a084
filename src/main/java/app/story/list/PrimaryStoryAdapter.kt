/*
 * Binds each Story in a list to a primary thumbnail card and forwards taps to a
 * PrimaryStoryItemClickListener. On each bind, the holder records the story, clears any earlier
 * player video and starts an asynchronous lookup. The lookup's result is kept only if the holder
 * still shows the same story. A card tap reports the story. A tap on the options view reports the
 * story with whatever video the lookup has set by then, which may be null. Text size comes from
 * the adapter and is applied before the texts are filled in.
 */
package app.story.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.recyclerview.widget.DiffUtil
import app.binding.ArticleCardBinding4
import app.ui.TextSizeListAdapter
import app.ui.StoryViewHolder as TextSizeViewHolder
import app.util.findVideoForStory
import app.util.isNotNullOrEmpty
import app.util.loadImageOrHide
import app.util.setSanitizedText
import app.util.setSanitizedTextOrGone
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.content.model.StoryType
import com.zennoren.settings.model.TextSize

class PrimaryStoryAdapter(private val itemClickListener: PrimaryStoryItemClickListener) : TextSizeListAdapter<Story, PrimaryStoryAdapter.PrimaryStoryViewHolder>(DIFF_CALLBACK) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PrimaryStoryViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_thumbnail_story_primary, parent, false),
            itemClickListener
        )

    override fun onBindViewHolder(holder: PrimaryStoryViewHolder, position: Int) {
        // Every bind re-applies the adapter's text size along with the item, so rebinding a holder
        // reflects a changed size.
        holder.bind(getItem(position), textSize)
    }

    class PrimaryStoryViewHolder(view: View, private val itemClickListener: PrimaryStoryItemClickListener) : TextSizeViewHolder(view) {
        private val binding = ArticleCardBinding4.bind(view)

        /**
         * Kept on the holder across binds. video is cleared on each bind and set only by the lookup
         * callback in loadVideo.
         */
        var story: Story? = null
        var video: com.brightcove.player.model.Video? = null

        private fun onRootClick(story: Story) {
            itemClickListener.onItemClick(story)
        }

        private fun onPlayClick(view: View, story: Story) {
            itemClickListener.onVideoClick(view, story, video)
        }

        private fun bindStory(item: Story) {
            this.story = item
            this.video = null
            loadVideo()
        }

        /**
         * The lookup runs only when the story's video has both accountId and player set. requested
         * is captured so that a callback arriving after the holder was rebound to another story is
         * dropped. The check uses identity (===), so a different instance is rejected even if it
         * is equal.
         */
        private fun loadVideo() {
            // load video if it does not exist
            if (this.video == null && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty()) {
                val requested = story
                story?.video?.apply { findVideoForStory { foundVideo -> if (this@PrimaryStoryViewHolder.story === requested) this@PrimaryStoryViewHolder.video = foundVideo } }
            }
        }

        fun bind(item: Story, textSize: TextSize?) {
            bindStory(item)
            super.applyTextSize(textSize, binding.tvTitle, binding.tvCategory, binding.timeInfoView)
            binding.tvCategory.setSanitizedTextOrGone(item.category)
            binding.tvTitle.setSanitizedText(item.title)
            binding.ivImage.loadImageOrHide(item.imageUrl)
            // The play icon shows only for VIDEO stories. The image check below must come after
            // loadImageOrHide, so that a hidden image also hides the icon.
            if (item.type == StoryType.VIDEO) {
                binding.icPlay.visibility = View.VISIBLE
            } else {
                binding.icPlay.visibility = View.GONE
            }
            if (binding.ivImage.isGone) {
                binding.icPlay.visibility = View.GONE
            }
            // Listeners are set again on every bind so the lambdas capture this item, not one left
            // from an earlier bind of the recycled holder.
            binding.root.setOnClickListener { onRootClick(item) }
            binding.ivOptions.setOnClickListener { view -> onPlayClick(view, item) }
            binding.timeInfoView.bindTimeInfo(item.timeDistance, item.duration, item.programIcon)
        }
    }

    interface PrimaryStoryItemClickListener {
        fun onItemClick(story: Story)
        fun onVideoClick(view: View, story: Story, video: com.brightcove.player.model.Video?)
    }

    companion object {
        /**
         * Both checks use equals, so a story whose fields change counts as a different item.
         * DiffUtil then reports a removal plus an insertion instead of a change.
         */
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Story>() {
            override fun areItemsTheSame(oldItem: Story, newItem: Story): Boolean = oldItem == newItem
            override fun areContentsTheSame(oldItem: Story, newItem: Story): Boolean = oldItem == newItem
        }
    }
}
