/*
 * Shows a featured video story, with all binding and click handling inherited from
 * WatchVideoViewHolder. This class adds only its own binding, so that it can report the thumbnail
 * image, and a factory that inflates item_watch_featured_story.
 */
package app.watch.viewholder

import com.zennoren.ui.main.tab.LandingViewHolder
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.ui.main.tab.StoryViewHolder
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.VideoThumbnailBinding2
import app.util.inflateView

class FeaturedStoryViewHolder(
    view: View,
    itemClickListener: ItemClickListener
) : WatchVideoViewHolder(view, itemClickListener) {
    private val binding = VideoThumbnailBinding2.bind(view)

    /**
     * Reports the single thumbnail image from this layout's binding.
     */
    override fun getImageViews() = listOf(binding.image)

    /**
     * Inflates the featured-story layout into the parent and wraps it in a new holder.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: ItemClickListener,
            attachToRoot: Boolean,
        ): StoryViewHolder {
            val itemView = parent.inflateView(R.layout.item_watch_featured_story, attachToRoot)
            return FeaturedStoryViewHolder(
                itemView,
                itemClickListener
            )
        }
    }
}
