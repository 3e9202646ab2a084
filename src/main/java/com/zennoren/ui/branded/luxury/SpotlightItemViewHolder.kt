/*
 * Shows one spotlight thumbnail with square corners and sends a tap anywhere on the item to the
 * listener's onCtaClick. The click listener is set once in init and reads the cta field, so each
 * bind only has to refresh that field and reload the image.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Cta
import com.zennoren.ui.branded.luxury.ArticleDetailsAdapter.ArticleDetailsListener
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import app.binding.SpotlightBinding
import app.util.loadImage

/**
 * ViewHolder for Spotlight item.
 */
class SpotlightItemViewHolder(
    view: View,
    private val listener: ArticleDetailsListener?
) : LuxuryArticleDetailsVH(view) {
    
    private val binding = SpotlightBinding.bind(view)
    /**
     * Holds the call-to-action from the latest bind. While it is null, for example before the
     * first bind, a tap does nothing.
     */
    private var cta: Cta? = null
    
    init {
        itemView.setOnClickListener {
            cta?.let { listener?.onCtaClick(it) }
        }
    }
    
    /**
     * The corner shape is set on every bind rather than once, so the image always ends up with
     * zero-radius corners whatever shape it held before.
     */
    override fun bindSpotlight(item: LuxuryItem.SpotlightItem) {
        cta = item.spotlight.ctaInfo.cta
        
        // Set square corners (no rounding)
        (binding.spotlightImage as ShapeableImageView).shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setAllCornerSizes(0f)
            .build()
        
        // Load image
        binding.spotlightImage.loadImage(item.spotlight.thumbnailUrl)
    }
    
    companion object {
        fun create(parent: ViewGroup, listener: ArticleDetailsListener?): LuxuryArticleDetailsVH {
            return SpotlightItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_details_spotlight, parent, false),
                listener
            )
        }
    }
}
