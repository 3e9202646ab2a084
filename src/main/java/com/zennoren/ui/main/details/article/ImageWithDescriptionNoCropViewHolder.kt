/*
 * Shows an article image without cropping, together with its HTML description, and opens a gallery
 * when the image is tapped. bindImageNoCrop loads the image, fills the text and builds a one-entry
 * GalleryEvent from the same image. The click handler later sends that event's items to the
 * listener.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.mapper.GalleryEvent
import com.zennoren.content.mapper.toGalleryItem
import com.google.android.material.imageview.ShapeableImageView
import app.binding.ArticleItemBinding8
import app.util.loadPlaceholderImage

class ImageWithDescriptionNoCropViewHolder(
    itemView: View,
    private val listener: ArticleDetailsAdapter.Listener?,
) : ArticleDetailsVH(itemView) {
    /**
     * Null until the first bind, so a tap before then does nothing; each bind replaces it.
     */
    private var galleryEvent: GalleryEvent? = null

    private val binding = ArticleItemBinding8.bind(itemView)

    init {
        // Registered once per holder. The handler reads galleryEvent at tap time, so it follows
        // the latest bind.
        binding.ivThumbnail.setOnClickListener(::onImageClicked)
    }

    private fun onImageClicked(v: View) {
        // Does nothing when no bind has happened yet or when no listener was given.
        galleryEvent?.apply { listener?.onGalleryClick(galleryItems) }
    }

    /**
     * Returns the thumbnail as this row's only image view.
     */
    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivThumbnail)

    override fun bindImageNoCrop(item: ArticleDetailItem.ImageNoCropItem) {
        // The URL depends on the item's isImage54Enabled flag.
        val imageUrl = item.image.getImageUrlToLoad(item.isImage54Enabled)
        binding.ivThumbnail.loadPlaceholderImage(imageUrl)
        binding.tvDescription.setHtmlTextWithLimit(item.image.description, 4)
        // Carries the description and a list holding only this image's gallery entry.
        galleryEvent = GalleryEvent(item.image.description, listOf(item.image.toGalleryItem()))
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.Listener?): ArticleDetailsVH =
            ImageWithDescriptionNoCropViewHolder(
                itemView = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_details_image_with_description_no_crop,
                        parent,
                        false
                    ),
                listener = listener
            )
    }
}
