/*
 * Shows a spotlight thumbnail with square corners and makes the whole row open its call to action.
 * bindItem stores the item's cta, and the click listener set once in init reads that field when
 * tapped. A tap therefore always acts on the most recently bound item.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.SpotlightBinding
import app.util.loadImage
import com.zennoren.R
import com.zennoren.content.model.Cta
import com.google.android.material.shape.ShapeAppearanceModel

class SpotlightViewHolder(
    view: View,
    private val listener: LifeStyleArticleDetailsAdapter.Listener?,
) : LifeStyleArticleDetailsVH(view) {

    private val binding = SpotlightBinding.bind(view)
    /**
     * Stays null until the first bind, so taps before then do nothing.
     */
    private var cta: Cta? = null

    init {
        itemView.setOnClickListener {
            cta?.let { cta ->
                listener?.onCtaClick(cta)
            }
        }
    }

    override fun bindItem(item: LifeStyleArticleItem.SpotlightItem) {
        val spotlight = item.spotlight
        this.cta = spotlight.ctaInfo.cta
        binding.ivSpotlight.apply {
            // Every corner size is 0, so the image gets square corners. The shape is set again on
            // each bind.
            shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(0f)
                .build()
            loadImage(spotlight.thumbnailUrl)
        }
    }

    companion object Factory {

        fun create(
            parent: ViewGroup,
            listener: LifeStyleArticleDetailsAdapter.Listener?
        ): LifeStyleArticleDetailsVH {
            // Inflated with attachToRoot false because the RecyclerView attaches item views
            // itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_details_spotlight,
                parent,
                false
            )
            return SpotlightViewHolder(view, listener)
        }
    }

}
