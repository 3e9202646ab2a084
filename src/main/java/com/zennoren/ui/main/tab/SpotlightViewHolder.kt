/*
 * Shows a single spotlight image for a recommendation item. onItemEvent stores the item in
 * currentItem and loads the spotlight component's image. The click listener set once in init reads
 * currentItem, so a click passes the whole item of the latest bind to onItemAction. Before the
 * first bind, a click does nothing.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.SpotlightBinding2
import app.feed.items.RecommendForYouSpotlightItem
import app.util.inflateView
import app.util.loadImage
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView

class SpotlightViewHolder(
    view: View,
    itemClickListener: LandingViewHolder.ItemClickListener
) : LandingViewHolder(view) {
    var currentItem: RecommendForYouSpotlightItem? = null
    private val clickListener = itemClickListener
    private val binding = SpotlightBinding2.bind(view)

    init {
        binding.ivSpotlight.setOnClickListener { onSpotlightClick(this, it) }
    }

    companion object {
        fun onSpotlightClick(holder: SpotlightViewHolder, view: View) {
            // Passes the spotlight item itself, not a story, to the item listener.
            holder.currentItem?.let { holder.clickListener.onItemAction(it) }
        }

        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToRoot: Boolean): LandingViewHolder {
            val itemView = parent.inflateView(R.layout.item_recommend_for_you_spotlight, attachToRoot)
            return SpotlightViewHolder(itemView, itemClickListener)
        }
    }

    /**
     * The spotlight image is the only view reported to the base holder.
     */
    override fun getImageViews(): List<ShapeableImageView>? =
        listOf(binding.ivSpotlight)

    override fun onItemEvent(item: RecommendForYouSpotlightItem) {
        currentItem = item
        binding.ivSpotlight.loadImage(item.spotlightComponent.imageUrl)
    }
}
