/*
 * Row holder for a large-picture recommended item. It binds the inflated layout and reports its
 * main picture as the only image to the base class. It sends taps on the whole row and on the
 * options icon to the item click listener along with the held article. Both tap paths pass the
 * event on only while an article is held.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.ImageStoryBinding
import app.util.inflateView
import com.zennoren.R
import com.zennoren.content.model.RelatedArticle
import com.google.android.material.imageview.ShapeableImageView

internal class RecommendedBigPictureViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {
    private val binding: ImageStoryBinding = ImageStoryBinding.bind(view)

    private var article: RelatedArticle? = null

    /**
     * The list always has exactly one entry, the main picture.
     */
    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivImage)

    init {
        // Both handlers are set once at construction and read the article at tap time, so they
        // follow whatever article the holder holds then.
        view.setOnClickListener { onItemClicked(this, itemClickListener, it) }
        binding.ivOptions.setOnClickListener { onButtonClicked(this, itemClickListener, it) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder {
            val view = parent.inflateView(R.layout.item_recommend_for_you_big_picture, attachToRoot)
            return RecommendedBigPictureViewHolder(view, itemClickListener)
        }

        private fun onItemClicked(
            holder: RecommendedBigPictureViewHolder,
            itemClickListener: LandingViewHolder.ItemClickListener,
            it: View
        ) {
            // A tap is dropped while no article is held; otherwise onItemAction receives the
            // article.
            holder.article?.let { itemClickListener.onItemAction(it) }
        }

        private fun onButtonClicked(
            holder: RecommendedBigPictureViewHolder,
            itemClickListener: LandingViewHolder.ItemClickListener,
            it: View
        ) {
            // The lambda parameter is named article so that it still refers to the tapped options
            // view; that view goes first, then the article and true.
            holder.article?.let { article -> itemClickListener.onItemOptionsClick(it, article, true) }
        }
    }
}
