/*
 * Shows stories in a looping carousel built on InfiniteCarouselAdapter, giving each card a rank
 * number from 1. The adapter position maps to a rank by taking it modulo the list size. Each
 * holder uses the base holder's bindStory for the story, then fills rank, image, category, title
 * and time info. Clicks go through the companion handlers. The options click also passes the
 * holder's video to the listener.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import app.binding.WatchNumberedItemBinding as ItemWatchNumberedBinding
import app.feed.items.InfiniteCarouselAdapter
import app.util.inflate
import app.util.loadImage
import app.util.setSanitizedText
import app.watch.viewholder.AbstractAboutItemViewHolder
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class NumberedStoryAdapter(val itemClickListener: LandingViewHolder.ItemClickListener) :
    InfiniteCarouselAdapter<Story, NumberedStoryAdapter.NumberedStoryViewHolder>(
        Story.DIFF_UTIL
    ) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NumberedStoryViewHolder {
        return NumberedStoryViewHolder.factory.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: NumberedStoryViewHolder, position: Int) {
        // Numbering starts again at 1 on every pass through the looping list
        holder.bindStory(getItem(position), position % currentList.size + 1)
    }

    class NumberedStoryViewHolder(view: View, itemClickListener: LandingViewHolder.ItemClickListener
    ) : AbstractAboutItemViewHolder(view, itemClickListener) {

        private val binding = ItemWatchNumberedBinding.bind(view)

        companion object {
            class Creator {
                /**
                 * Inflates item_watch_numbered, the layout the WatchNumberedItemBinding alias
                 * binds to in the holder.
                 */
                fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener): NumberedStoryViewHolder {
                    val view = parent.inflate(R.layout.item_watch_numbered)
                    return NumberedStoryViewHolder(view, itemClickListener)
                }
            }

            val factory: Creator = Creator()

            fun handleItemClick(holder: NumberedStoryViewHolder, listener: LandingViewHolder.ItemClickListener, view: View) {
                // If no story is set, the click does nothing.
                holder.story?.let(listener::onItemAction)
            }

            fun handleIconClick(holder: NumberedStoryViewHolder, listener: LandingViewHolder.ItemClickListener, view: View) {
                // The options menu receives this holder's video. The true flag matches
                // the episode and related-article lists; the direction carousel passes false.
                holder.story?.let { listener.onItemOptionsClick(view, it, true, holder.video) }
            }
        }

        init {
            // The listeners are set once per holder. The story and video are read at click time,
            // so a reused holder reports what it shows now.
            itemView.setOnClickListener { handleItemClick(this, itemClickListener, it) }

            binding.optionsIcon.setOnClickListener { handleIconClick(this,
                itemClickListener, it) }
        }

        fun bindStory(story: Story, position: Int) {
            // This one-argument call resolves to the base holder's bindStory, not to this
            // overload. It sets up the story the click handlers read.
            bindStory(story)

            binding.apply {
                // The rank is computed by the adapter, not stored on the story.
                positionText.text = position.toString()

                ivContent.loadImage(story.imageUrl)

                categoryText.text = story.category

                tvTitle.setSanitizedText(story.title)

                // The time icon comes from story.programIcon, unlike the direction carousel's
                // fixed ic_watch.
                timeInfoView.bindTimeInfo(story.timeDistance, story.duration, story.programIcon)
            }
        }
    }
}
