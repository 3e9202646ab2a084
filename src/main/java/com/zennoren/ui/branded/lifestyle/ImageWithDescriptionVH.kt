/*
 * Shows a single article image with a caption and opens a gallery when the image is tapped. The
 * factory inflates the row layout and passes in the adapter listener. The gallery field must be
 * set from outside before a tap does anything, because the click handler reads it only at tap
 * time.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.mapper.GalleryEvent
import com.zennoren.ui.branded.lifestyle.LifeStyleArticleDetailsAdapter.Listener
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ThumbnailDescriptionBinding

class ImageWithDescriptionVH(
    itemView: View,
    listener: Listener?,
) :
    LifeStyleArticleDetailsVH(itemView) {
    private val binding = ThumbnailDescriptionBinding.bind(itemView)
    /**
     * Read on every tap rather than captured at construction, so it can be replaced when the
     * holder is reused; while it is null a tap does nothing.
     */
    var gallery: GalleryEvent? = null

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.thumbnail)

    init {
        binding.thumbnail.setOnClickListener {
            gallery?.run { listener?.onGalleryClick(galleryItems) }
        }

        binding.description.setTextAppearance(R.style.CnaTextAppearance_LifestyleArticlePage_Caption)
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            listener: Listener?
        ): LifeStyleArticleDetailsVH {
            return LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_image_with_description_branded, parent, false)
                .run { ImageWithDescriptionVH(this, listener) }
        }
    }
}
