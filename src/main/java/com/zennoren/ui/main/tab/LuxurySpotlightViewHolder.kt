/*
 * Binds a LuxurySpotlightItem to one image view. The click listener is installed once in init and
 * reads the cta field, which each bind replaces, so a tap opens the call to action of whatever
 * item is currently bound. The scale type and the image URL are chosen on each bind, and
 * getImageViews exposes the same image view to the base holder.
 */
package com.zennoren.ui.main.tab

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.SpotlightBinding2
import app.feed.items.LuxurySpotlightItem
import app.util.inflateView
import app.util.isTablet
import app.util.loadCenterInsideImage
import com.zennoren.R
import com.zennoren.content.model.Cta
import com.google.android.material.imageview.ShapeableImageView
import com.zennoren.content.model.LandingPageType

/**
 * The luxury landing's spotlight banner: the component's image (the tablet image on tablets), which
 * opens the component's call to action when tapped.
 */
class LuxurySpotlightViewHolder(
    view: View,
    private val clickListener: LandingViewHolder.ItemClickListener
) : StoryViewHolder(view) {

    private val binding = SpotlightBinding2.bind(view)

    private var cta: Cta? = null
    /**
     * The layout's own scale type, captured at construction. A non-lifestyle item can then restore
     * it after a lifestyle item set CENTER_CROP on the same recycled view.
     */
    private val defaultScaleType = binding.ivSpotlight.scaleType

    init {
        // While cta is null, a tap does nothing.
        binding.ivSpotlight.setOnClickListener { cta?.let(clickListener::onItemAction) }
    }

    override fun bindLuxurySpotlightItem(item: LuxurySpotlightItem) {
        val component = item.spotlightComponent
        cta = component.ctaInfo.getCta()
        // Both branches set the scale type, because a recycled view keeps whichever one was set
        // last.
        if (component.landingPageType == LandingPageType.LIFESTYLE) {
            binding.ivSpotlight.scaleType = ImageView.ScaleType.CENTER_CROP
        } else {
            binding.ivSpotlight.scaleType = defaultScaleType
        }
        // Tablets load imageUrlTablet and other devices load imageUrl. The choice follows the
        // device, not which URL is present.
        binding.ivSpotlight.loadCenterInsideImage(
            if (itemView.context.isTablet()) component.imageUrlTablet else component.imageUrl
        )
    }

    override fun getImageViews(): List<ShapeableImageView> = listOf(binding.ivSpotlight)

    companion object {
        fun create(
            parent: ViewGroup,
            clickListener: LandingViewHolder.ItemClickListener,
            attachToRoot: Boolean
        ): LandingViewHolder = LuxurySpotlightViewHolder(
            parent.inflateView(R.layout.item_landing_luxury_spotlight, attachToRoot),
            clickListener
        )
    }
}
