/*
 * Shows a related-article thumbnail card whose body and options icon both report to the landing
 * click listener. Listeners are set once in init and read the article field at tap time, so a tap
 * forwards nothing while that field is null. getImageViews exposes the single image view to the
 * base holder's callers.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup

import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.google.android.material.imageview.ShapeableImageView

import app.binding.StoryItemBinding as VideoCardBinding
import app.util.inflateView

class RelatedArticleThumbnailViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener
) : BaseTabViewHolder(view) {

    private val binding = VideoCardBinding.bind(view)
    private var article: RelatedArticle? = null

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToParent: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(
                R.layout.item_related_article_thumbnail,
                attachToParent
            )
            return RelatedArticleThumbnailViewHolder(view, itemClickListener)
        }
    }

    init {
        binding.root.setOnClickListener { onRootClick(itemClickListener, it) }
        binding.optionsIcon.setOnClickListener { onThumbnailClick(itemClickListener, it) }
    }


    private fun onThumbnailClick(itemClickListener: LandingViewHolder.ItemClickListener, view: View) {
        // The tapped icon view itself is passed to onItemOptionsClick together with the article
        // and false.
        article?.let { itemClickListener.onItemOptionsClick(view, it, false) }
    }

    private fun onRootClick(itemClickListener: LandingViewHolder.ItemClickListener, view: View) {
        article?.let { itemClickListener.onItemAction(it) }
    }

    override fun getImageViews(): List<ShapeableImageView> =
        listOf(binding.image)

}
