/*
 * Binds stories into carousel thumbnail cards that show an image, title and category. A tap wraps
 * the bound story as external content and passes it to the shared item listener; unlike the other
 * carousels here, these cards have no options button.
 */
package app.discover.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.ThumbnailItemBinding2
import app.feed.items.InfiniteCarouselAdapter
import app.ui.StoryViewHolder
import app.util.inflate
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.ExternalContentViewHolder.ExternalContent
import com.zennoren.ui.main.tab.LandingViewHolder

class ExternalContentAdapter(
    private val onItemClickListener: LandingViewHolder.ItemClickListener
) : InfiniteCarouselAdapter<Story, ExternalContentAdapter.ExternalContentViewHolder>(Story.DIFF_UTIL) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExternalContentViewHolder {
        return ExternalContentViewHolder(
            itemView = parent.inflate(R.layout.item_external_content),
            onItemClickListener = onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: ExternalContentViewHolder, position: Int) {
        // Passes the adapter's textSize to every card on each bind, so a change takes effect as
        // cards are bound again.
        holder.bind(getItem(position), textSize)
    }

    class ExternalContentViewHolder(
        itemView: View,
        onItemClickListener: LandingViewHolder.ItemClickListener
    ) : StoryViewHolder(itemView) {
        private val binding = ThumbnailItemBinding2.bind(itemView)

        /**
         * Null until the first bind, so a tap before that does nothing.
         */
        private var story: Story? = null

        init {
            binding.root.setOnClickListener {
                // The story is wrapped in ExternalContent rather than passed
                // as-is, so the listener receives it as external content.
                story?.let { onItemClickListener.onItemAction(ExternalContent(it)) }
            }
        }

        fun bind(story: Story, textSize: TextSize?) {
            this.story = story
            // The size is applied to both the title and the category line.
            applyTextSize(textSize, binding.title, binding.category)
            binding.title.text = story.title
            binding.thumbnail.loadImage(story.imageUrl)
            binding.category.text = story.category
        }
    }
}
