/*
 * Shows a list of stories as cards. The adapter inflates one layout per item, and each view holder
 * fills the title, category, image and colours from a Story at the adapter's current text size. A
 * tap on the card goes to onStoryClick, and a tap on the options icon goes to onVideoClick with
 * whatever video lookup has finished by then. The holder keeps the looked-up video while it stays
 * bound to an equal story, and it drops a lookup result that arrives after it has moved to another
 * story.
 */
package app.luxury

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ArticleCardWithDesignBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.findVideoForStory
import app.util.inflate
import app.util.isNotNullOrEmpty
import app.util.loadImage
import app.util.setBackgroundForState
import app.util.setTextColorByType
import com.brightcove.player.model.Video
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize

class HorizontalStoryAdapter(
    private val textColor: Int?,
    private val clickListener: StoryAdapter.StoryClickListener
) :
    TextSizeListAdapter<Story, HorizontalStoryAdapter.HorizontalStoryViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            // Both checks use equals, so an edited story is never reported as changed in place;
            // DiffUtil treats it as the old item removed and a new one inserted.
            override fun areItemsTheSame(oldItem: Story, newItem: Story) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Story, newItem: Story) = oldItem == newItem
        }

        const val spanCount = 8
    }

    override fun onBindViewHolder(holder: HorizontalStoryViewHolder, position: Int) =
        holder.bind(getItem(position), textSize)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalStoryViewHolder {
        val view = parent.inflate(R.layout.luxury_item_horizontal_story)
        return HorizontalStoryViewHolder(view, textColor, clickListener)
    }

    public class HorizontalStoryViewHolder(
        view: View,
        private val textColor: Int?,
        private val clickListener: StoryAdapter.StoryClickListener
    ) :
        StoryViewHolder(view) {

        private val binding = ArticleCardWithDesignBinding.bind(view)
        private var video: Video? = null
        private var boundStory: Story? = null

        fun bind(story: Story, size: TextSize?) {
            applyTextSize(size, binding.tvTitle, binding.tvCategory)
            loadVideo(story)
            binding.tvCategory.text = story.category
            binding.tvTitle.text = story.title
            // The lambda reads video when the tap happens, so tapping before the lookup completes,
            // or on a story without usable video data, passes null.
            binding.ivOptions.setOnClickListener { clickListener.onVideoClick(it, story, video) }
            binding.root.setOnClickListener { clickListener.onStoryClick(it, story) }
            binding.tvCategory.setTextColorByType(textColor)
            binding.tvCiaDesign.setBackgroundForState(textColor)
            binding.ivImage.loadImage(story.imageUrl)
            binding.tvTitle.setTextColorByType(textColor)
        }

        private fun loadVideo(story: Story?) {
            // The video is cleared only when the story differs by equals, so rebinding an equal
            // story keeps the fetched video, and the video == null check below skips a second
            // lookup.
            if (story != boundStory) video = null
            boundStory = story
            if (video == null && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty() && story?.video != null) {
                story?.video?.findVideoForStory {
                    // The callback can run after the holder was recycled for another story;
                    // comparing against boundStory keeps a late result from attaching to the wrong
                    // card.
                    if (boundStory == story) video = it
                }
            }
        }


    }
}
