/*
 * Lists taxonomy stories as rows with an image and a title. The companion's bindViews fills both
 * real rows and the view given to bindItems. The holder's story comes from its base class through
 * bindStory. The click handlers attached once in init read that story, so a tap acts on the row
 * the holder currently shows.
 */
package app.listen

import android.view.View
import android.view.ViewGroup
import app.binding.StoryItemBinding
import app.feed.items.ComponentAdapter
import app.util.inflate
import app.util.loadImage
import app.util.longestString
import app.watch.viewholder.AbstractAboutItemViewHolder
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder

class TaxonomyAdapter(
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : ComponentAdapter<Story, TaxonomyAdapter.TaxonomyViewHolder>(Story.DIFF_UTIL) {

    override val layoutRes = R.layout.item_listen_taxonomy

    /**
     * Fills the view passed in with the longestString of the non-null titles and no image. Stories
     * without a title are left out of the candidates.
     */
    override fun bindItems(maxHeightView: View, list: List<Story>) {
        TaxonomyViewHolder.run {
            bindViews(
                binding = StoryItemBinding.bind(maxHeightView),
                title = list.mapNotNull(Story::title).longestString(),
                imageUrl = null
            )
        }
    }

    override fun onBindViewHolder(holder: TaxonomyViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxonomyViewHolder {
        return TaxonomyViewHolder(parent.inflate(R.layout.item_listen_taxonomy), itemClickListener)
    }

    class TaxonomyViewHolder(
        view: View,
        itemClickListener: LandingViewHolder.ItemClickListener
    ) : AbstractAboutItemViewHolder(view, itemClickListener) {

        private val binding = StoryItemBinding.bind(view)

        /**
         * story here is the base holder's property and is null until bindStory has run, so early
         * taps do nothing.
         */
        init {
            binding.optionsIcon.setOnClickListener {
                // The clicked view, the story and false are passed on to onItemOptionsClick.
                story?.run { itemClickListener.onItemOptionsClick(it, this, false) }
            }

            view.setOnClickListener {
                story?.run { itemClickListener.onItemAction(this) }
            }
        }

        fun bindItem(story: Story) {
            // The story is stored before the views are filled, so after recycling the handlers use
            // this row's story.
            bindStory(story)
            bindViews(
                binding,
                story.imageUrl,
                story.title
            )
        }

        internal companion object {
            private const val HIDDEN = View.GONE

            /**
             * Sets only the image and the title; the companion is shared with bindItems so both
             * paths bind the same two fields.
             */
            fun bindViews(
                binding: StoryItemBinding,
                imageUrl: String?,
                title: String?
            ) {
                binding.image.loadImage(imageUrl)
                binding.title.text = title
            }
        }
    }
}
