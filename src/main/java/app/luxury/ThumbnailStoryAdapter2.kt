/*
 * Shows stories as thumbnail rows. The adapter inflates one layout per item, and each view holder
 * fills the image, title and category from a Story, applies the text size and colour, and shows a
 * play icon only when there is something to play. Each bind clears any earlier video and starts a
 * fresh lookup. The result is kept only while the holder is still bound to that same Story
 * instance. Card taps and video-container taps go to the ThumbnailClickListener the adapter was
 * built with.
 */
package app.luxury

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import app.binding.LuxuryItemThumbnailStoryBinding as ThumbnailItemBinding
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

class ThumbnailStoryAdapter2(private val textColor: Int?, private val clickListener: ThumbnailClickListener) :
    TextSizeListAdapter<Story, ThumbnailStoryAdapter2.ThumbnailStoryViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Story>() {
            // Both checks compare with equals, so a changed story shows up as a remove plus an
            // insert rather than an in-place update.
            override fun areItemsTheSame(oldItem: Story, newItem: Story) = oldItem == newItem
            override fun areContentsTheSame(oldItem: Story, newItem: Story) = oldItem == newItem
        }

        const val spanCount = 8
    }

    override fun onBindViewHolder(holder: ThumbnailStoryViewHolder, position: Int) =
        holder.bind(getItem(position), textSize)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailStoryViewHolder {
        val view = parent.inflate(R.layout.luxury_item_thumbnail_story)
        return ThumbnailStoryViewHolder(view, textColor, clickListener)
    }

    public class ThumbnailStoryViewHolder(
        view: View,
        private val textColor: Int?,
        private val clickListener: ThumbnailClickListener
    ) :
        StoryViewHolder(view) {

        private val binding = ThumbnailItemBinding.bind(view)
        private var video: Video? = null
        private var videoStory: Story? = null

        fun bind(story: Story, size: TextSize?) {
            applyTextSize(size, binding.tvTitle, binding.tvCategory)
            loadVideo(story)
            binding.ivImage.loadImage(story.imageUrl)
            binding.tvCategory.text = story.category
            binding.tvTitle.text = story.title
            // video is read at tap time and is null until the lookup finishes, or when the story
            // lacks an account id or player.
            binding.videoContainer.setOnClickListener { clickListener.onVideoClick(it, story, video) }
            binding.root.setOnClickListener { clickListener.onStoryClick(it, story) }
            binding.tvCategory.setTextColorByType(textColor)
            binding.tvTitle.setTextColorByType(textColor)
            binding.viewCategoryBottomLine.setBackgroundForState(textColor)
            binding.icPlay.isVisible = story.hasProgramToPlay()
            // This must run after the line above: a hidden image overrides hasProgramToPlay, so
            // the play icon never floats over empty space.
            if (binding.ivImage.isGone) binding.icPlay.isVisible = false
        }


        private fun loadVideo(story: Story?) {
            // Unlike the horizontal holder, nothing is reused across binds, so rebinding even an
            // equal story starts a new lookup.
            video = null
            videoStory = story
            if (video == null && story?.video?.accountId.isNotNullOrEmpty() && story?.video?.player.isNotNullOrEmpty() && story?.video != null) {
                story?.video?.findVideoForStory {
                    // Identity (===) ties the result to the exact Story object bound here. A
                    // callback from a lookup started for a different instance is ignored, even if
                    // that instance is equal.
                    if (videoStory === story) video = it
                }
            }
        }


    }

    /**
     * Receives taps from thumbnail rows. onVideoClick gets the video resolved so far, which may be
     * null.
     */
    interface ThumbnailClickListener {
        fun onStoryClick(view: View, story: Story)
        fun onVideoClick(view: View, story: Story, video: Video?)
    }
}
