/*
 * Shows related articles with ListAdapter, which uses the RelatedArticle DIFF_UTIL to work out
 * list changes. Each holder keeps its listener as a property, so the companion handlers take only
 * the holder and the clicked view. bindArticle stores the article those handlers read. The options
 * click goes to onItemOptionsClick with true, and the row click goes to onItemAction. Binding
 * fills the site label, title, thumbnail, play icon and time info.
 */
package app.feed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemWatchRelatedArticleBinding
import app.util.inflate
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

class RelatedArticleAdapter(val itemClickListener: LandingViewHolder.ItemClickListener) :
    androidx.recyclerview.widget.ListAdapter<RelatedArticle, RelatedArticleAdapter.RelatedArticleViewHolder>(
        RelatedArticle.DIFF_UTIL
    ) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedArticleViewHolder {
        return RelatedArticleViewHolder.factory.create(parent, itemClickListener)
    }

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        holder.bindArticle(getItem(position))
    }

    /**
     * The listener is a val so the companion handlers can reach it through the holder.
     */
    class RelatedArticleViewHolder(
        view: View,
        val itemClickListener: LandingViewHolder.ItemClickListener
    ) :
        RecyclerView.ViewHolder(view) {


        companion object {
            class Creator {
                fun create(
                    parent: ViewGroup,
                    onItemClickListener: LandingViewHolder.ItemClickListener
                ): RelatedArticleViewHolder {
                    val view = parent.inflate(R.layout.item_watch_related_article)
                    return RelatedArticleViewHolder(view, onItemClickListener)
                }
            }

            val factory: Creator = Creator()

            fun handleDetailClick(holder: RelatedArticleViewHolder, view: View) {
                // If no article is bound yet, the click does nothing.
                holder.article?.let { holder.itemClickListener.onItemOptionsClick(view, it, true) }
            }

            fun handleItemClick(holder: RelatedArticleViewHolder, view: View) {
                holder.article?.let(holder.itemClickListener::onItemAction)
            }
        }

        private val binding = ItemWatchRelatedArticleBinding.bind(view)

        init {
            // The listeners are set once in init. Like the other list holders, they read article
            // only at click time.
            binding.options.setOnClickListener { handleDetailClick(this, it) }

            view.setOnClickListener { handleItemClick(this, it) }
        }

        /**
         * Declared after init, which is allowed because the init lambdas only read it when
         * clicked.
         */
        private var article: RelatedArticle? = null

        fun bindArticle(relatedArticle: RelatedArticle) {
            // Stored before the views are filled, so a click always reports the article now shown.
            this.article = relatedArticle
            binding.apply {
                // The site label goes through setText, while the title is sanitized.
                category.setText(relatedArticle.siteLabel)

                title.setSanitizedText(relatedArticle.title)

                image.loadImage(relatedArticle.thumbnail)

                // Set on every bind, so a reused holder does not keep the previous article's play
                // icon.
                playIcon.isVisible = relatedArticle.shouldShowPlayIcon

                // The icon comes from the article's getDurationIconResId, so it can differ from
                // article to article.
                timeInfo.bindTimeInfo(
                    relatedArticle.timeDistance,
                    relatedArticle.duration,
                    relatedArticle.getDurationIconResId()
                )
            }
        }
    }
}
