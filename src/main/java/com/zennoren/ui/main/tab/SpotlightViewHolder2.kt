/*
 * Shows one spotlight image that acts as a call-to-action. Each bind stores the component's CTA,
 * picks the scale type and the tablet or phone image URL, and loads the image. A tap on the image
 * hands the stored CTA to the listener and does nothing while none is set.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.SpotlightBinding2
import app.feed.items.SpotlightItem
import app.util.inflateView
import app.util.isTablet
import app.util.loadCenterInsideImage
import com.zennoren.R
import com.zennoren.content.model.Cta
import com.google.android.material.imageview.ShapeableImageView
import com.zennoren.content.model.LandingPageType

class SpotlightViewHolder2(view: View, private val clickListener: LandingViewHolder.ItemClickListener) : StoryViewHolder(
    view
) {

    private val binding = SpotlightBinding2.bind(view)

    private var cta: Cta? = null
    /**
     * Must be read here, before any bind can overwrite the scale type.
     */
    private val defaultScaleType = binding.ivSpotlight.scaleType

    init {
        // Set once. The handler reads cta at tap time, so it always acts on the most recent bind.
        binding.ivSpotlight.setOnClickListener(::onCtaClick)
    }

    override fun bindSpotlightItem(item: SpotlightItem) {
        cta = item.spotlightComponent.ctaInfo.getCta()

        // Only landingPageType 1 switches to CENTER_CROP. Null or any other value restores the
        // inflated scale type.
        binding.ivSpotlight.scaleType =
            if (item.spotlightComponent.landingPageType == LandingPageType.LIFESTYLE) ImageView.ScaleType.CENTER_CROP else defaultScaleType

        // On tablets imageUrlTablet is used; otherwise imageUrl is used.
        val imageUrl = if (itemView.context.isTablet()) {
            item.spotlightComponent.imageUrlTablet
        } else {
            item.spotlightComponent.imageUrl
        }

        binding.ivSpotlight.loadCenterInsideImage(imageUrl)
    }

    private fun onCtaClick(view: View) {
        cta?.let { clickListener.onItemAction(it) }
    }

    /**
     * The spotlight image is the only image reported to the base class.
     */
    override fun getImageViews(): List<ShapeableImageView>? = listOf(binding.ivSpotlight)

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: LandingViewHolder.ItemClickListener,
            singleSpan: Boolean
        ): StoryViewHolder {
            return SpotlightViewHolder2(
                parent.inflateView(R.layout.item_landing_spotlight, singleSpan),
                clickListener
            )
        }
    }
}
