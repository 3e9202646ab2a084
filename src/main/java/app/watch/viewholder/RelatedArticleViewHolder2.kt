/*
 * Shows a labelled group of related articles. On tablets the first article fills a feature block
 * and the remainder goes to the list; on phones every article goes to the list. One adapter backs
 * whichever of the linear or two-column grid RecyclerViews the inflated layout provides. Taps on
 * the item view and its options button act on the feature article, so they only do something after
 * a tablet bind has set it.
 */
package app.watch.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.FeatureArticleBinding
import app.feed.RelatedArticleAdapter
import app.feed.items.WatchRelatedArticleList
import app.util.getColorCompat
import app.util.inflateView
import app.util.isTablet
import app.util.loadImage
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder

class RelatedArticleViewHolder2(
    view: View, itemClickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {

    private val binding = FeatureArticleBinding.bind(view)

    /**
     * Shared by both RecyclerViews, so both show the same submitted list.
     */
    private val adapter = RelatedArticleAdapter(itemClickListener)

    /**
     * Assigned only on the tablet path; on phones it stays null and the click handlers do nothing.
     */
    var article: RelatedArticle? = null

    init {
        binding.rvRelatedStory?.layoutManager = LinearLayoutManager(view.context)
        binding.rvRelatedStory?.adapter = adapter

        binding.rvCarouselSecondary?.adapter = adapter
        binding.rvCarouselSecondary?.layoutManager = GridLayoutManager(itemView.context, 2)

        itemView.setOnClickListener {
            article?.let {
                itemClickListener.onItemAction(it)
            }
        }
        binding.ivOptions?.setOnClickListener { optionsView ->
            article?.let {
                // Passes the options view as the anchor together with the feature article.
                itemClickListener.onItemOptionsClick(optionsView, it, false)
            }
        }
    }

    override fun bindWatchRelatedArticleList(item: WatchRelatedArticleList) {
        // tv_name sits inside the included label layout and is looked up by id, so a missing view
        // is skipped through the safe calls.
        val view = binding.tvLabel.root.findViewById<TextView>(R.id.tv_name)
        view?.setSanitizedText(item.label)
        view?.setTextColor(itemView.context.getColorCompat(com.mibefen.sdk.R.color.white))
        var relatedArticles = item.articles

        // On tablets the first article is shown as the feature, the rest go to the list
        if (itemView.context.isTablet()) {
            // With an empty list no feature is bound, and article keeps whatever an earlier bind
            // of this recycled holder set.
            item.articles.firstOrNull()?.let {
                article = it
                binding.tvCategory?.text = it.siteLabel
                binding.tvTitle?.setSanitizedText(it.title)
                binding.ivImage?.loadImage(it.thumbnail)
                binding.icPlay?.isVisible = it.shouldShowPlayIcon
                binding.timeInfoView?.bindTimeInfo(it.timeDistance, it.duration, it.getDurationIconResId())
            }
            // Three articles give article 0 as the feature and articles 1 and 2 in the list; a
            // single article is shown both as the feature and in the list, because the condition
            // needs more than one.
            if (item.articles.isNotEmpty() && item.articles.size > 1) {
                relatedArticles = item.articles.subList(1, item.articles.size)
            }
        }
        adapter.submitList(relatedArticles)
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            return RelatedArticleViewHolder2(
                parent.inflateView(R.layout.item_watch_related_article_list, attachToRoot),
                itemClickListener
            )
        }
    }
}
