/*
 * Shows related articles as grid cards with a title, a thumbnail and a play icon that appears only
 * for some articles. The title's text size comes from the base adapter's textSize. Each view
 * holder sets its click listeners once, when it is created. It then reports whichever article it
 * holds at click time, so a recycled holder reports its current article.
 */
package app.discover.adapter

import android.view.View
import android.view.ViewGroup
import app.binding.ImageStoryBinding as VideoItemBinding
import app.ui.StoryViewHolder
import app.ui.TextSizeListAdapter
import app.util.inflate
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener

class RelatedArticleAdapter(
    private val listener: ItemClickListener
) : TextSizeListAdapter<RelatedArticle, RelatedArticleAdapter.RelatedArticleViewHolder>(RelatedArticle.DIFF_UTIL) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedArticleViewHolder {
        return RelatedArticleViewHolder(
            parent.inflate(R.layout.item_discover_recommendation_grid_item),
            listener
        )
    }

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    class RelatedArticleViewHolder(
        itemView: View,
        itemClickListener: ItemClickListener
    ) : StoryViewHolder(itemView) {

        /**
         * ImageStoryBinding is used here under the alias VideoItemBinding.
         */
        private val binding = VideoItemBinding.bind(itemView)
        /**
         * Public and null until bind, so a click before the first bind is ignored.
         */
        var item: RelatedArticle? = null

        init {
            // A tap anywhere on the card opens the article, while the options icon has its own
            // handler that also gets the tapped view.
            itemView.setOnClickListener { view -> onArticleClick(itemClickListener, view) }
            binding.ivOptions.setOnClickListener { view -> onOptionsClick(itemClickListener, view) }
        }

        private fun onArticleClick(listener: ItemClickListener, view: View) {
            item?.let { listener.onItemAction(it) }
        }

        private fun onOptionsClick(listener: ItemClickListener, view: View) {
            item?.let { listener.onItemOptionsClick(view, it, true) }
        }

        /**
         * Text size is applied before the title is set, and the play icon uses GONE, so it takes
         * up no space when hidden.
         */
        fun bind(story: RelatedArticle, textSize: TextSize?) {
            item = story
            applyTextSize(textSize, binding.tvTitle)
            binding.ivImage.loadImage(story.thumbnail)
            binding.tvTitle.setSanitizedText(story.title)
            binding.ivPlay.visibility = if (story.shouldShowPlayIcon) View.VISIBLE else View.GONE

        }

    }

}
