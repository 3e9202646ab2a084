/*
 * Binds related articles into carousel cards that show a sanitized title and, when the article
 * asks for it, a play icon. Taps on the card open the article through the item listener, and taps
 * on the options icon pass the icon view along so the listener can anchor a menu to it.
 */
package app.discover.adapter

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.binding.VideoItemBinding10
import app.feed.items.InfiniteCarouselAdapter
import app.ui.StoryViewHolder
import app.util.inflate
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.LandingViewHolder

class RelatedArticlesAdapter(
    private val itemClickListener: LandingViewHolder.ItemClickListener
) : InfiniteCarouselAdapter<RelatedArticle, RelatedArticlesAdapter.RelatedArticleViewHolder>(RelatedArticle.DIFF_UTIL) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RelatedArticleViewHolder {
        return RelatedArticleViewHolder(
            parent.inflate(R.layout.item_discover_recommendation_carousel_item),
            itemClickListener
        )
    }

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        holder.bind(getItem(position), textSize)
    }

    class RelatedArticleViewHolder(
        itemView: View,
        itemClickListener: LandingViewHolder.ItemClickListener
    ) : StoryViewHolder(itemView) {

        /**
         * The binding class is reused from a video item layout.
         */
        private val binding = VideoItemBinding10.bind(itemView)

        /**
         * Replaced on every bind, so the listeners set up once in init always act on the article
         * currently shown by this recycled holder.
         */
        private var article: RelatedArticle? = null

        init {
            // The listener is set on itemView itself, so a tap anywhere on the card that is not
            // taken by a child view opens the article.
            itemView.setOnClickListener {
                article?.let { itemClickListener.onItemAction(it) }
            }
            binding.ivOptions.setOnClickListener {
                // Passes the tapped options icon view and the article to onItemOptionsClick, with true
                // as the third argument.
                article?.let { item ->
                    itemClickListener.onItemOptionsClick(it, item, true)
                }
            }
        }

        fun bind(item: RelatedArticle, textSize: TextSize?) {
            this.article = item
            applyTextSize(textSize, binding.tvTitle)
            binding.tvTitle.setSanitizedText(item.title)
            // Driven only by shouldShowPlayIcon, which also hides the icon again when a recycled
            // card shows an article without one.
            binding.ivPlay.isVisible = item.shouldShowPlayIcon
        }
    }
}
