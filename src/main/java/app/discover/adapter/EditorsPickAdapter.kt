/*
 * Binds stories into editor's-pick carousel cards, routing card taps and more-button taps to the
 * shared item listener. Each time a list is submitted, the adapter finds the longest story title
 * and passes it to every card alongside that card's own title, so all cards get the same longest
 * text.
 */
package app.discover.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.EditorsPickItemBinding
import app.feed.items.InfiniteCarouselAdapter
import app.ui.StoryViewHolder
import app.util.inflate
import app.util.loadImage
import app.util.longestString
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.LandingViewHolder

class EditorsPickAdapter(
    private val onItemClickListener: LandingViewHolder.ItemClickListener
) : InfiniteCarouselAdapter<Story, EditorsPickAdapter.EditorsPickViewHolder>(Story.DIFF_UTIL)  {

    /**
     * Recomputed on every submitList call; a null list leaves it empty.
     */
    private var longestTitle = ""

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): EditorsPickViewHolder {
        return EditorsPickViewHolder(
            itemView = parent.inflate(R.layout.item_editors_pick),
            onItemClickListener = onItemClickListener
        )
    }

    override fun onBindViewHolder(holder: EditorsPickViewHolder, position: Int) {
        holder.bind(getItem(position), longestTitle, textSize)
    }

    override fun submitList(list: List<Story>?) {
        // This is set before super.submitList, so binds for the new list already read the new
        // value; stories with a null title are skipped.
        longestTitle = list?.mapNotNull { it.title }?.longestString().orEmpty()
        super.submitList(list)
    }

    class EditorsPickViewHolder(
        itemView: View,
        onItemClickListener: LandingViewHolder.ItemClickListener
    ) : StoryViewHolder(itemView) {
        private val binding = EditorsPickItemBinding.bind(itemView)

        private var story: Story? = null

        init {
            binding.root.setOnClickListener {
                story?.let { onItemClickListener.onItemAction(it) }
            }
            binding.btnMore.setOnClickListener {
                // Passes the tapped button view and the story to onItemOptionsClick, with true as the third
                // argument.
                story?.also { item ->
                    onItemClickListener.onItemOptionsClick(it, item, true)
                }
            }
        }

        /**
         * The story is stored first so click listeners created in init act on the card's current
         * story after recycling.
         */
        fun bind(story: Story, longestText: String, textSize: TextSize?) {
            this.story = story
            // Text size is applied to both title views so that the longest title and the real
            // title are measured at the same size.
            applyTextSize(textSize, binding.tvTitle, binding.tvLongestTitle)
            binding.tvTitle.setSanitizedText(story.title)
            binding.tvLongestTitle.setSanitizedText(longestText)
            binding.ivImage.loadImage(story.imageUrl)
        }
    }
}
