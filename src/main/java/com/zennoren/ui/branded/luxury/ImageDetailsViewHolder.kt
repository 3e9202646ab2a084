/*
 * Shows one gallery image with its caption on the luxury article page and passes thumbnail taps to
 * the article listener as a gallery click. The caller sets event after creating the row, and
 * create inflates the layout with the listener attached.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.ThumbnailDescriptionBinding
import com.zennoren.R
import com.zennoren.content.mapper.GalleryEvent
import com.google.android.material.imageview.ShapeableImageView

class ImageDetailsViewHolder(itemView: View, listener: ArticleDetailsAdapter.ArticleDetailsListener?) :
    LuxuryArticleDetailsVH(itemView) {
    private val binding = ThumbnailDescriptionBinding.bind(itemView)

    /**
     * Set from outside after binding. While it is null, thumbnail taps do nothing.
     */
    var event: GalleryEvent? = null

    init {
        binding.thumbnail.setOnClickListener {
            event?.let {
                listener?.onGalleryClick(it.galleryItems)
            }
        }
        binding.description.setTextAppearance(R.style.CnaTextAppearance_LuxuryArticlePage_Caption)
    }

    override fun getImageViews(): List<ShapeableImageView> {
        return listOf(binding.thumbnail)
    }

    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?): LuxuryArticleDetailsVH {
            val inflater = LayoutInflater.from(parent.context)
            return ImageDetailsViewHolder(inflater.inflate(R.layout.item_details_image_with_description_branded, parent, false), listener)
        }
    }
}
