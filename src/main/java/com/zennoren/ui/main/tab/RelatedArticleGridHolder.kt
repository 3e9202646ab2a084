/*
 * Shows a recommendation block made of a two-column grid of related articles fed to
 * RelatedArticleAdapter, plus an optional big-picture card for one related article. onItemEvent
 * refreshes the grid and stores the card's article in a field. The click listeners, set up once in
 * init, read that field at tap time.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.zennoren.ui.main.tab.LandingViewHolder.ItemClickListener
import app.binding.DiscoverBigPictureBinding
import app.discover.adapter.RelatedArticleAdapter
import app.display.GridSpacingDecoration
import app.display.SpacingConfig
import app.feed.items.RecommendationGridListWithBigImage
import app.util.dpToPx
import app.util.inflateView
import app.util.isTablet
import app.util.loadImageOrHide
import app.util.setSanitizedText

class RelatedArticleGridHolder(
    itemView: View, itemClickListener: ItemClickListener
) : StoryViewHolder(itemView) {
    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: ItemClickListener,
            attachToRoot: Boolean
        ): StoryViewHolder {
            return RelatedArticleGridHolder(
                parent.inflateView(
                    res = R.layout.item_discover_recommendation_grid_list_with_big_image,
                    forceDark = attachToRoot
                ), clickListener
            )
        }
    }

    private val binding = DiscoverBigPictureBinding.bind(itemView)
    private val adapter = RelatedArticleAdapter(itemClickListener)
    private var article: RelatedArticle? = null
    private var isTablet = itemView.context.isTablet()

    /**
     * Text size is pushed to the adapter before the list is submitted. The big-picture card is
     * hidden when relatedArticle is null and shown otherwise.
     */
    override fun onItemEvent(item: RecommendationGridListWithBigImage) {
        adapter.setTextSize(textSize)
        adapter.submitList(item.articles)

        article = item.relatedArticle
        binding.discoverBigPicture.container.isVisible = item.relatedArticle != null
        item.relatedArticle?.let { related ->
            applyTextSize(textSize, binding.discoverBigPicture.tvTitle)
            binding.discoverBigPicture.container.isVisible = true
            binding.discoverBigPicture.ivImage.loadImageOrHide(related.thumbnail)
            binding.discoverBigPicture.tvTitle.setSanitizedText(related.title)
            // loadImageOrHide may hide the image, so this check keeps the play icon hidden
            // whenever the image is hidden, even when the article asks for the icon.
            val showIcon = related.shouldShowPlayIcon && binding.discoverBigPicture.ivImage.isVisible
            binding.discoverBigPicture.ivPlay.isVisible = showIcon
        }
    }

    /**
     * The layout manager, adapter and spacing decoration are set only here, so repeated binds
     * never add another decoration.
     */
    init {
        binding.rv.layoutManager =
            GridLayoutManager(itemView.context, 2)
        binding.rv.adapter = adapter

        binding.rv.addItemDecoration(
            GridSpacingDecoration(
                spanCount = 2, spacing =
                SpacingConfig(
                    top = itemView.context.dpToPx(20),
                    bottom = itemView.context.dpToPx(12),
                    left = itemView.context.dpToPx(12),
                )
            )
        )

        // Both listeners read article at click time, so they follow the latest bind. With no
        // related article, taps do nothing.
        binding.discoverBigPicture.container.setOnClickListener {
            article?.let {
                itemClickListener.onItemAction(it)
            }
        }
        binding.discoverBigPicture.ivPlay.setOnClickListener { view ->
            article?.let {
                itemClickListener.onItemOptionsClick(view, it, true)
            }
        }
    }
}
