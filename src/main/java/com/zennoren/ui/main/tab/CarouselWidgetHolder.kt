/*
 * Binds a feed item that holds a list of related articles: the first article fills a single
 * feature story card, and the rest go into a horizontal carousel placed inside the card's content
 * frame. The carousel is built once per holder and reused, so each bind only swaps its data and
 * toggles its visibility. Clicks on the card and on its options icon read the article stored by
 * the latest bind, and do nothing until an article exists.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.FeatureStoryBinding
import app.feed.items.FeatureListingCiaWidgetItem
import app.relatedarticles.RelatedArticleAdapter
import app.util.createAdapterRecycler
import app.util.inflateView
import app.util.loadImage
import app.util.setSanitizedText
import app.view.story.MaxHeightAdapterLayout

class CarouselWidgetHolder(view: View, itemClickListener: ItemClickListener) : LandingViewHolder(view) {

    private val binding = FeatureStoryBinding.bind(view)

    /**
     * Built once with the shared click listener, so taps on carousel entries go to the same
     * listener as taps on the card.
     */
    private val adapter: MaxHeightAdapterLayout<RelatedArticle> =
        createAdapterRecycler(view.context, RelatedArticleAdapter(listener = itemClickListener))
    private var article: RelatedArticle? = null

    init {
        binding.viewFeatureStory.setOnClickListener {
            onItemClick(this, itemClickListener, it)
        }
        binding.ivOptions.setOnClickListener {
            onThumbnailClick(this, itemClickListener, it)
        }
        // The frame is emptied first so it holds only this carousel and nothing else.
        binding.flContent.removeAllViews()
        binding.flContent.addView(adapter)
    }

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivThumbnail)

    override fun onItemEvent(item: FeatureListingCiaWidgetItem) {
        // With an empty list the article stays null, the card views are bound with nulls, and both
        // card click handlers do nothing.
        article = item.articles.firstOrNull()
        binding.timeInfoView.bindTimeInfo(article?.timeDistance, article?.duration, article?.getDurationIconResId())
        binding.tvTitle.setSanitizedText(article?.title)
        binding.ivThumbnail.loadImage(article?.thumbnail)

        // The first article is shown on its own, the rest go into the carousel.
        val relatedArticles = item.articles.drop(1)
        adapter.isGone = relatedArticles.isNullOrEmpty()
        // When nothing is left, setData is skipped, so the hidden carousel keeps whatever data it
        // last had.
        if (!relatedArticles.isNullOrEmpty()) {
            adapter.setData(relatedArticles)
        }
    }

    private fun onItemClick(holder: CarouselWidgetHolder, listener: ItemClickListener, view: View) {
        // Reads the holder's current article at click time, so a recycled holder reports the item
        // it now shows.
        holder.article?.let { listener.onItemAction(it) }
    }

    private fun onThumbnailClick(holder: CarouselWidgetHolder, listener: ItemClickListener, view: View) {
        holder.article?.let { listener.onItemOptionsClick(view, it, true) }
    }

    companion object Factory {
        fun create(parent: ViewGroup, itemClickListener: ItemClickListener, isHaveMultipleComponent: Boolean): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_feature_listing_cia_widget_carousel, isHaveMultipleComponent)
            return CarouselWidgetHolder(view, itemClickListener)
        }
    }
}
