/*
 * Shows one uncropped image with its description, and opens it as a one-image gallery when tapped.
 * bindItem picks the image URL using the item's flag and sets the description twice: once capped
 * at four lines and once in full. It then stores a gallery event, which the click listener set in
 * init reads. The thumbnail is exposed through imageViews.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import binding.ArticleItemBinding
import com.zennoren.R
import com.zennoren.content.mapper.GalleryEvent
import com.zennoren.content.mapper.toGalleryItem
import com.google.android.material.imageview.ShapeableImageView
import util.loadPlaceholderImage

class ImageWithDescriptionViewHolder(
    itemView: View,
    listener: LifeStyleArticleDetailsAdapter.Listener?
) : LifeStyleArticleDetailsVH(itemView) {

    private val binding = ArticleItemBinding.bind(itemView)

    override val imageViews: List<ShapeableImageView>
        get() = listOf(binding.ivThumbnail)

    /**
     * Null until the first bind, so a tap before then does nothing.
     */
    private var gallery: GalleryEvent? = null

    init {
        binding.ivThumbnail.setOnClickListener {
            gallery?.let {
                listener?.onGalleryClick(it.galleryItems)
            }
        }
    }


    override fun bindItem(item: LifeStyleArticleItem.ImageNoCropItem) {
        val imageUrlToLoad = item.image.getImageUrlToLoad(item.isImage54Enabled)
        binding.ivThumbnail.loadPlaceholderImage(imageUrlToLoad)
        binding.tvDescription.setHtmlTextDefaults(item.image.description, maxLines = 4)
        binding.tvLongestDescription.setHtmlTextDefaults(item.image.description)
        // Rebuilt on every bind, so a recycled holder opens the image it currently shows.
        gallery = GalleryEvent(item.image.description, listOf(item.image.toGalleryItem()))
    }

    companion object {
        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?
        ): LifeStyleArticleDetailsVH {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_details_image_with_description_no_crop, parent, false)
            return ImageWithDescriptionViewHolder(view, listener)
        }
    }
}
