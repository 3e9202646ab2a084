/*
 * Shows one uncropped image with an HTML caption and opens it in the gallery when tapped. Each
 * bind loads the image URL chosen by the item's isImage54Enabled flag and rebuilds galleryEvent.
 * The click handler set up in init reads galleryEvent, so a tap always opens the image from the
 * last bind.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ArticleItemBinding8
import com.zennoren.R
import com.zennoren.content.mapper.GalleryEvent
import com.zennoren.content.mapper.toGalleryItem
import com.google.android.material.imageview.ShapeableImageView
import app.util.loadPlaceholderImage

/**
 * ViewHolder for displaying an image with description in the luxury layout.
 *
 * Clicking the image triggers [ArticleDetailsAdapter.ArticleDetailsListener.onGalleryClick].
 */
class ImageDescriptionViewHolder(
    itemView: View,
    listener: ArticleDetailsAdapter.ArticleDetailsListener?
) : LuxuryArticleDetailsVH(itemView) {

    private val binding: ArticleItemBinding8 = ArticleItemBinding8.bind(itemView)

    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    private var galleryEvent: GalleryEvent? = null

    init {
        // The click listener is set once in init; when the adapter listener is null, the tap is
        // ignored.
        binding.ivThumbnail.setOnClickListener {
            galleryEvent?.let {
                listener?.onGalleryClick(it.galleryItems)
            }
        }
        binding.tvDescription.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Caption)
    }

    /**
     * Exposes the thumbnail as this holder's only image view.
     */
    override fun getImageViews(): List<ShapeableImageView> =
        listOf(binding.ivThumbnail)

    override fun bindImageNoCrop(item: LuxuryItem.ImageNoCropItem) {
        binding.ivThumbnail.loadPlaceholderImage(
            item.image.getImageUrlToLoad(
                item.isImage54Enabled
            )
        )

        binding.tvDescription.setHtmlTextWithLimit(item.image.description, 4)

        // The event holds a one-element list built from the bound image, with the image's
        // description as its caption.
        galleryEvent = GalleryEvent(
            caption = item.image.description,
            galleryItems = listOf(item.image.toGalleryItem())
        )
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.item_details_image_with_description_no_crop,
                    parent,
                    false
                )
            return ImageDescriptionViewHolder(itemView, listener)
        }

    }
}
