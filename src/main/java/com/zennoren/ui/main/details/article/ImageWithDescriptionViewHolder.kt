/*
 * Row showing an image with a description that forwards taps on the thumbnail to the listener as a
 * gallery request. The click listener is set once, in init.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.mapper.GalleryEvent
import com.google.android.material.imageview.ShapeableImageView
import app.binding.DescriptionItemBinding2

class ImageWithDescriptionViewHolder(
    itemView: View,
    private val listener: ArticleDetailsAdapter.Listener?,
) : ArticleDetailsVH(itemView) {
    /**
     * Read on each tap; while it is null, the click handler returns without calling the listener.
     */
    private var galleryEvent: GalleryEvent? = null

    private val binding = DescriptionItemBinding2.bind(itemView)

    init {
        binding.thumbnailView.setOnClickListener(::onImageClicked)
    }

    private fun onImageClicked(v: View) {
        // Copied to a local so the null check and the use see the same value.
        val _galleryEvent = galleryEvent ?: return
        listener?.onGalleryClick(_galleryEvent.galleryItems)
    }

    /**
     * Returns the thumbnail as this row's only image view.
     */
    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.thumbnailView)

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH =
            ImageWithDescriptionViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_details_image_with_description, parent, false),
                listener = listener
            )
    }
}
