/*
 * Shows stories as cards in an infinite carousel. The adapter creates one holder kind from
 * item_watch_carousel and hands each item to bindCarouselStory. The holder turns taps into calls
 * on the shared LandingViewHolder.ItemClickListener. Both click handlers read the holder's story
 * property at tap time, so a tap while that property is null does nothing.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import app.binding.ItemWatchCarouselBinding
import app.feed.items.InfiniteCarouselAdapter
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import app.watch.viewholder.AbstractAboutItemViewHolder
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class WatchCarouselAdapter(
    private val itemClickListener: LandingViewHolder.ItemClickListener,
) : InfiniteCarouselAdapter<Story, WatchCarouselAdapter.WatchCarouselViewHolder>(Story.DIFF_UTIL) {

    override fun onBindViewHolder(holder: WatchCarouselViewHolder, position: Int) {
        holder.bindCarouselStory(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WatchCarouselViewHolder {
        return WatchCarouselViewHolder.create(parent, itemClickListener)
    }

    class WatchCarouselViewHolder(
        view: View, itemClickListener: LandingViewHolder.ItemClickListener
    ) : AbstractAboutItemViewHolder(view, itemClickListener) {

        private val binding = ItemWatchCarouselBinding.bind(view)

        companion object {

            fun create(
                parent: ViewGroup,
                itemClickListener: LandingViewHolder.ItemClickListener
            ): WatchCarouselViewHolder {
                val view = inflateView(parent, R.layout.item_watch_carousel)
                return WatchCarouselViewHolder(view, itemClickListener)
            }

            // The options icon reports the tapped icon view and the story with autoPlay false and
            // no video argument, whereas the direction carousel passes true and its holder's
            // video.
            private fun handleImageClick(
                viewHolder: WatchCarouselViewHolder,
                clickListener: LandingViewHolder.ItemClickListener,
                imageView: View
            ) {
                viewHolder.story?.let { p ->
                    clickListener.onItemOptionsClick(imageView, p, false)
                }
            }


            private fun handleItemClick(
                viewHolder: WatchCarouselViewHolder,
                clickListener: LandingViewHolder.ItemClickListener,
                itemView: View
            ) {
                viewHolder.story?.let { p ->
                    clickListener.onItemAction(p)
                }
            }

        }

        /**
         * Listeners are set once when the holder is created, not on each bind. A reused holder
         * therefore reports whatever story it holds when tapped, not one captured at creation.
         */
        init {
            binding.optionsIcon.setOnClickListener {
                handleImageClick(this, itemClickListener, it)
            }

            view.setOnClickListener {
                handleItemClick(this, itemClickListener, it)
            }
        }

        /**
         * bindStory, inherited from AbstractAboutItemViewHolder, is called before the category,
         * image, title and description views are filled from the same story.
         */
        fun bindCarouselStory(story: Story) {
            bindStory(story)
            binding.category.text = story.category
            binding.ivContent.loadImage(story.imageUrl)
            binding.tvTitle.setSanitizedText(story.title)
            binding.tvDescription.setSanitizedText(story.description)
        }
    }
}
