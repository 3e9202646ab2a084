/*
 * Renders a compact card for a single watch story. Shared story binding is left to the
 * WatchVideoViewHolder parent through bindStory, and then this class fills the title, image, play
 * icon, time info and divider. The category label is hidden for good at construction, and
 * getImageViews gives the parent the card's one image view.
 */
package app.watch.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.binding.VideoItemBinding6 as VideoCardBinding3
import app.feed.items.WatchThumbnailStory
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.ui.main.tab.LandingViewHolder
import com.google.android.material.imageview.ShapeableImageView

class StoryThumbnailViewHolder(
    view: View, itemClickListener: LandingViewHolder.ItemClickListener
) : WatchVideoViewHolder(view, itemClickListener) {

    private val binding = VideoCardBinding3.bind(view)

    init {
        binding.tvCategory.isVisible = false
    }

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivImage)
    }

    override fun bindWatchThumbnailStory(item: WatchThumbnailStory) {
        val story = item.story
        bindStory(story)
        binding.tvTitle.setSanitizedText(story.title)
        // A null colour leaves whatever colour the title already has, which on a recycled view can
        // come from an earlier item.
        item.textColor?.let {
            binding.tvTitle.setTextColor(it)
        }
        binding.ivImage.loadImageOrHide(story.imageUrl)
        // loadImageOrHide hides the image when there is nothing to load, and the play icon is
        // hidden with it so it does not float over empty space.
        if (binding.ivImage.isGone) {
            binding.icPlay.isGone = true
        }
        binding.timeInfoView.bindTimeInfo(story.timeDistance, story.duration, R.drawable.ic_watch)
        // Tablet at index 1 hides the divider; tablet at index 2, or a phone at any index, shows
        // it.
        binding.divider?.isGone = itemView.context.isTablet() && item.index == 1
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            return StoryThumbnailViewHolder(
                parent.inflateView(R.layout.item_thumbnail_story_common, attachToRoot),
                itemClickListener
            )
        }
    }
}
