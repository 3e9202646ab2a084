/*
 * Binds a recommendation block: one large article card above a two-column grid of related articles
 * rendered by RelatedArticleAdapter. The adapter, grid layout, spacing decoration and click
 * listeners are set up once in init. Each bind then only submits new data and replaces
 * currentArticle, which the listeners read at tap time. The large card is shown only when the item
 * carries a relatedArticle.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.DiscoverBinding
import app.discover.adapter.RelatedArticleAdapter
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.RecommendationGridListWithBigImageLoadMore
import app.util.dpToPx
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle

class RecommendationGridViewHolder2(itemView: View, itemClickListener: LandingViewHolder.ItemClickListener) :
    LandingViewHolder(itemView) {

    private val binding = DiscoverBinding.bind(itemView)
    private val adapter = RelatedArticleAdapter(itemClickListener)
    /**
     * Null whenever the bound item has no relatedArticle; taps on the large card are then ignored.
     */
    private var currentArticle: RelatedArticle? = null
    private var isTablet: Boolean = itemView.context.isTablet()

    init {
        binding.rv.layoutManager = GridLayoutManager(itemView.context, 2)
        binding.rv.adapter = adapter
        // Uses a span count of 2 to match the grid layout manager. The spacing is 20dp on top and
        // 12dp at the bottom and left, converted to pixels.
        val itemDecoration = GridSpacingDecoration(
            2,
            SpacingConfig(
                top = itemView.context.dpToPx(20),
                bottom = itemView.context.dpToPx(12),
                left = itemView.context.dpToPx(12)
            )
        )
        binding.rv.addItemDecoration(itemDecoration)

        binding.discoverBigPicture.container.setOnClickListener {
            currentArticle?.let { article ->
                itemClickListener.onItemAction(article)
            }
        }

        binding.discoverBigPicture.ivOptions.setOnClickListener {
            currentArticle?.let { article ->
                itemClickListener.onItemOptionsClick(
                    it,
                    article, true
                )
            }
        }
    }

    override fun bindRecommendationGridListWithBigImageLoadMore(item: RecommendationGridListWithBigImageLoadMore) {
        // The text size is applied before submitList, so new grid rows bind with it.
        adapter.setTextSize(textSize)
        adapter.submitList(item.articles)
        binding.apply {
            val article = item.relatedArticle
            currentArticle = item.relatedArticle
            // This line alone decides visibility for a null article. The let block below runs only
            // when the article exists and sets the card visible again.
            discoverBigPicture.container.isVisible = article != null
            article?.let {
                applyTextSize(
                    textSize,
                    discoverBigPicture.tvTitle
                )
                discoverBigPicture.container.visibility = View.VISIBLE
                discoverBigPicture.ivImage.loadImageOrHide(article.thumbnail)
                discoverBigPicture.tvTitle.setSanitizedText(article.title)
                // The play icon needs both shouldShowPlayIcon and an image that loadImageOrHide
                // left visible.
                discoverBigPicture.ivPlay.isVisible =
                    article.shouldShowPlayIcon && discoverBigPicture.ivImage.isVisible
            }
        }
    }

    /**
     * Inflates the discover recommendation layout, then builds the holder with the given listener.
     */
    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder = RecommendationGridViewHolder2(
            parent.inflateView(
                R.layout.item_discover_recommendation_grid_list_with_big_image_load_more,
                attachToParent
            ), itemClickListener
        )
    }
}
