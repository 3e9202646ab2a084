/*
 * Shows taxonomy stories as image-only thumbnails in a plain ListAdapter, with no text-size
 * handling. Story.DIFF_UTIL decides which rows change when a new list comes in. A tap sends the
 * bound story to the ItemClickListener, wrapped in a TaxonomyItem.
 */
package app.discover.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ThumbnailBinding
import app.util.inflate
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.Story
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.zennoren.ui.main.tab.TaxonomyListingViewHolder.TaxonomyItem

class TaxonomyStoryAdapter(
    private val listener: ItemClickListener
) : ListAdapter<Story, TaxonomyStoryAdapter.TaxonomyStoryViewHolder>(Story.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaxonomyStoryViewHolder {
        return TaxonomyStoryViewHolder(
            parent.inflate(R.layout.item_taxonomy),
            listener
        )
    }

    override fun onBindViewHolder(holder: TaxonomyStoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    class TaxonomyStoryViewHolder(
        itemView: View,
        private val listener: ItemClickListener
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = ThumbnailBinding.bind(itemView)
        /**
         * Set on every bind; a tap before the first bind does nothing.
         */
        var story: Story? = null

        init {
            itemView.setOnClickListener { view -> onStoryClick(view) }
        }

        private fun onStoryClick(view: View) {
            // Unlike the article adapters, the story is wrapped in TaxonomyItem before it reaches
            // the listener.
            story?.let { listener.onItemAction(TaxonomyItem(it)) }
        }

        fun bind(story: Story) {
            this.story = story
            // Only the image is bound, because this card shows no title or other text.
            binding.ivThumbnail.loadImage(story.imageUrl)
        }
    }

}
