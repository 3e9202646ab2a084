/*
 * Shows a row of Story cards as a ComponentAdapter, which asks for the layout through layoutRes
 * and gives bindItems a separate view for measuring height. The companion's Creator both inflates
 * holders and fills a card, and bindCard is the one path for both real rows and the measuring
 * view, so a field added to the card must be passed in both calls. Option-icon and whole-card
 * clicks go through the companion handlers to the shared listener, reading the holder's current
 * story at click time.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import app.binding.ItemWatchDirectionCarouselBinding
import app.feed.items.ComponentAdapter
import app.util.inflate
import app.util.longestString
import app.util.loadImage
import app.util.setSanitizedText
import app.watch.viewholder.AbstractAboutItemViewHolder
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class DirectionCarouselAdapter(val itemClickListener: LandingViewHolder.ItemClickListener) :
    ComponentAdapter<Story, DirectionCarouselAdapter.DirectionCarouselViewHolder>(Story.DIFF_UTIL) {

    override val layoutRes: Int
        get() = R.layout.item_watch_direction_carousel

    // Fills the measuring view with the longest texts of all stories
    override fun bindItems(maxHeightView: View, items: List<Story>) {
        // The passed view is bound, not inflated, so it must contain the views of the
        // item_watch_direction_carousel binding.
        val binding = ItemWatchDirectionCarouselBinding.bind(maxHeightView)

        val stories = items as List<Story>

        binding.apply {
            // The image URL is null because only text is measured. Each text argument is the
            // longest non-null value of that field across the stories, since mapNotNull drops
            // nulls before longestString picks one.
            DirectionCarouselViewHolder.factory.bindCard(
                this,
                null,
                stories.mapNotNull(Story::category).longestString(),
                stories.mapNotNull(Story::title).longestString(),
                stories.mapNotNull(Story::timeDistance).longestString(),
                stories.mapNotNull(Story::duration).longestString()
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectionCarouselViewHolder {
        // Every holder is built by the shared factory, which inflates the layout and attaches the
        // listener.
        return DirectionCarouselViewHolder.factory.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: DirectionCarouselViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class DirectionCarouselViewHolder(
        view: View,
        itemClickListener: LandingViewHolder.ItemClickListener
    ) : AbstractAboutItemViewHolder(view, itemClickListener) {

        companion object {
            class Creator {
                /**
                 * Called from bind for a real story and from bindItems with the longest texts, so
                 * both show the same fields in the same way.
                 */
                fun bindCard(
                    binding: ItemWatchDirectionCarouselBinding,
                    imageUrl: String?,
                    category: String?,
                    title: String?,
                    timeDistance: String?,
                    duration: String?
                ) {
                    binding.apply {
                        ivContent.loadImage(imageUrl)

                        // The category goes in as plain text, while the title goes through
                        // setSanitizedText.
                        categoryText.text = category

                        tvTitle.setSanitizedText(title)

                        // The time icon here is always ic_watch, unlike the numbered carousel,
                        // which uses each story's programIcon.
                        timeInfoView.bindTimeInfo(timeDistance, duration, R.drawable.ic_watch)
                    }
                }

                fun create(
                    parent: ViewGroup,
                    itemClickListener: LandingViewHolder.ItemClickListener
                ): DirectionCarouselViewHolder {
                    val view = parent.inflate(R.layout.item_watch_direction_carousel)
                    return DirectionCarouselViewHolder(view, itemClickListener)
                }
            }

            /**
             * A single Creator instance, shared by the adapter and by bind.
             */
            val factory: Creator = Creator()

            fun handleIconClick(
                holder: DirectionCarouselViewHolder,
                listener: LandingViewHolder.ItemClickListener, view: View
            ) {
                // Passes false as the third argument, where the numbered, episode and
                // related-article lists pass true. If no story is set, the click does nothing.
                holder.story?.let { listener.onItemOptionsClick(view, it, false) }
            }

            fun handleItemClick(
                holder: DirectionCarouselViewHolder,
                listener: LandingViewHolder.ItemClickListener, view: View
            ) {
                holder.story?.let(listener::onItemAction)
            }
        }

        private val binding = ItemWatchDirectionCarouselBinding.bind(view)

        init {
            // The listeners are set once per holder but read holder.story only when clicked, so a
            // reused holder reports the story it shows now.
            binding.optionsIcon.setOnClickListener { handleIconClick(this,
                itemClickListener, it) }

            view.setOnClickListener { handleItemClick(this,
                itemClickListener, it) }
        }

        fun bind(story: Story) {
            // The base holder's bindStory runs before the card is filled. The click handlers read
            // holder.story.
            bindStory(story)

            factory.bindCard(
                binding,
                story.imageUrl,
                story.category,
                story.title,
                story.timeDistance,
                story.duration
            )
        }
    }
}
