/*
 * Binds an ad entry of the shorts feed into its own layout. bindAd paints the root and the inner
 * short-form container with one grey, then hands the ad item's fields and that same colour to
 * bindAds. create inflates item_short_form_ads and wraps it in this holder.
 */
package com.zennoren.ui.shorts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.binding.AdsItemBinding
import app.util.VerticalVideoAdParams
import app.util.bindAds
import app.util.ContextUtil.getColorCompat
import com.zennoren.R

class ShortAdsViewHolder(
    view: View,
    private val shortsPlayerListener: ShortsVH.ShortsPlayerListener,
    private var adPosition: Int
): ShortsVH(view) {

    /**
     * Created once per holder, so rebinding a recycled holder reuses the same view references.
     */
    private val binding: AdsItemBinding = AdsItemBinding.bind(view)
    /**
     * Only the house ad image is exposed to the base holder.
     */
    override fun getImageViews(): List<ImageView> {
        return listOf(binding.houseAdsImage)
    }

    override fun bindAd(adsItem: ShortsAdItem, position: Int) {
        val context = binding.root.context
        // Resolved once so that both backgrounds and the ad params share the same colour value.
        val adBackground = getColorCompat(context, R.color.component_ad_grey_background)
        binding.root.setBackgroundColor(adBackground)
        binding.shortFormRoot.setBackgroundColor(adBackground)
        bindAds(binding, VerticalVideoAdParams(
            advertisement = adsItem.ads,
            label = adsItem.label,
            labelDisplay = adsItem.labelDisplay,
            showTopBorder = adsItem.showTopBorder,
            showBottomBorder = adsItem.showBottomBorder,
            isLb1Ad = adsItem.isLb1Ad,
            showAds = adsItem.showAds,
            backgroundColor = adBackground
        ))
    }

    companion object {
        val layoutRes = R.layout.item_short_form_ads

        fun create(
            parent: ViewGroup,
            shortsPlayerListener: ShortsVH.ShortsPlayerListener,
            position: Int
        ): ShortsVH {
            val view = LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return ShortAdsViewHolder(view, shortsPlayerListener, position)
        }

    }
}
