/*
 * A holder for a primary thumbnail story card. Only the image view list and the factory are
 * defined here, so binding comes from BaseListViewHolder.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import app.binding.VideoCardBinding4
import app.util.inflateView
import com.zennoren.R
import com.google.android.material.imageview.ShapeableImageView

class ThumbnailStoryHolder(view: View, itemClickListener: LandingViewHolder.ItemClickListener) : BaseListViewHolder(view, itemClickListener) {
    private val binding = VideoCardBinding4.bind(view)

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.ivImage)
    }

    companion object {
        /**
         * Inflates the primary thumbnail layout and returns the holder as a LandingViewHolder.
         */
        fun create(parent: ViewGroup, itemClickListener: LandingViewHolder.ItemClickListener, attachToRoot: Boolean): LandingViewHolder =
            ThumbnailStoryHolder(parent.inflateView(R.layout.item_thumbnail_story_primary, attachToRoot), itemClickListener)
    }
}
