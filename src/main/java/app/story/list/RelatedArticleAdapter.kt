/*
 * Shows related articles in a carousel, each paired with an optional title color. The adapter
 * inflates item_related_article, gives every holder the shared click listener, and on bind passes
 * the paired item and the adapter's textSize to bindArticle. Each holder remembers the last bound
 * article, so the click handlers set once at creation act on the item currently shown. Diffing
 * compares only the wrapped article, so two items that differ only in textColor count as having
 * the same contents.
 */
package app.story.list

import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import app.binding.ArticleItemBinding9 as ArticleItemBinding
import app.feed.items.InfiniteCarouselAdapter
import app.ui.StoryViewHolder
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.settings.model.TextSize
import com.zennoren.ui.main.tab.LandingViewHolder

class RelatedArticleAdapter(private val onItemClickListener: LandingViewHolder.ItemClickListener) :
    InfiniteCarouselAdapter<RelatedArticleAdapter.RelatedArticleWithTextColor, RelatedArticleAdapter.RelatedArticleViewHolder>(
        RelatedArticleAdapter.RelatedArticleWithTextColor.DIFF_UTIL
    ) {

    override fun onBindViewHolder(holder: RelatedArticleViewHolder, position: Int) {
        holder.bindArticle(getItem(position), textSize)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedArticleViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_related_article, parent, false)
        return RelatedArticleViewHolder(view, onItemClickListener)
    }


    class RelatedArticleViewHolder(view: View, private val onItemClickListener: LandingViewHolder.ItemClickListener) : StoryViewHolder(view) {

        private val binding = ArticleItemBinding.bind(view)
        /**
         * Read at construction, before any bind can override it, so it still holds the layout's
         * original color list when a later item has no textColor.
         */
        private val defaultTitleColors = binding.tvTitle.textColors
        /**
         * Null until the first bind. The click handlers below do nothing while it is null.
         */
        private var article: RelatedArticle? = null

        init {
            // Attached once per holder rather than on every bind, because they read the article
            // field at click time. A recycled holder therefore reports the item it now shows.
            itemView.setOnClickListener { article?.let(onItemClickListener::onItemAction) }
            binding.ivOptions.setOnClickListener { clickedView ->
                article?.let { onItemClickListener.onItemOptionsClick(clickedView, it, false) }
            }
        }

        /**
         * Stores the article for the click handlers first, then fills every view from it. Views
         * are reused across items, so each bind sets all of them and leaves nothing from the
         * previous item.
         */
        fun bindArticle(articleWithTextColor: RelatedArticleWithTextColor, size: TextSize?) {

            val article = articleWithTextColor.relatedArticle
            this.article = article

            // The category label and time info are resized along with the title. A null size is
            // passed through to applyTextSize unchanged.
            applyTextSize(size, binding.tvTitle, binding.tvCategory, binding.timeInfoView)
            binding.tvTitle.setSanitizedText(article.title)

            // A null textColor restores the layout's default title color; a non-null value overrides it.
            articleWithTextColor.textColor?.let {
                binding.tvTitle.setTextColor(it)
            } ?: binding.tvTitle.setTextColor(defaultTitleColors)

            binding.tvCategory.text = article.siteLabel

            binding.ivImage.loadImage(article.thumbnail)

            // GONE rather than INVISIBLE, so an item without the icon reserves no space for it.
            binding.ivPlay.visibility = if (article.shouldShowPlayIcon) View.VISIBLE else View.GONE

            binding.timeInfoView.bindTimeInfo(
                timeDistance = article.timeDistance,
                duration = article.duration,
                programIcon = article.getDurationIconResId()
            )
        }

        companion object

    }

    data class RelatedArticleWithTextColor(val relatedArticle: RelatedArticle, val textColor: Int?) {

        companion object {
            /**
             * Delegates both checks to RelatedArticle.DIFF_UTIL on the wrapped article. Identity
             * and contents are therefore both decided by the article alone, and textColor is
             * ignored.
             */
            val DIFF_UTIL: DiffUtil.ItemCallback<RelatedArticleWithTextColor> =
                object : DiffUtil.ItemCallback<RelatedArticleWithTextColor>() {
                    override fun areContentsTheSame(
                        oldItem: RelatedArticleWithTextColor,
                        newItem: RelatedArticleWithTextColor
                    ): Boolean {
                        return RelatedArticle.DIFF_UTIL.areContentsTheSame(oldItem.relatedArticle, newItem.relatedArticle)
                    }

                    override fun areItemsTheSame(
                        oldItem: RelatedArticleWithTextColor,
                        newItem: RelatedArticleWithTextColor
                    ): Boolean {
                        return RelatedArticle.DIFF_UTIL.areItemsTheSame(oldItem.relatedArticle, newItem.relatedArticle)
                    }
                }
        }
    }
}
