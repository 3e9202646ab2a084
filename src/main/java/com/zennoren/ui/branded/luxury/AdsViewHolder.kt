/*
 * Shows one advertisement slot in the luxury article list by handing the advertisement and its
 * layout flags to the primaryAds view of the inflated item_ads layout. The factory ignores the
 * listener, and the holder keeps no state of its own.
 */
package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AdsBinding
import com.zennoren.R
import com.zennoren.content.model.Advertisement

class AdsViewHolder(view: View) : LuxuryArticleDetailsVH(view) {
    private val binding = AdsBinding.bind(view)


    override fun bindAdvertisement(
        ad: Advertisement,
        label: String,
        isLuxury: Boolean,
        isAbove: Boolean,
        showDivider: Boolean,
        showBottomDivider: Boolean,
        showAds: Boolean
    ) {
        // The advertisement's custom parameter is set before showAd, so it is already on the view
        // when the ad is shown.
        binding.primaryAds.setCustomParam(ad.customParam)
        binding.primaryAds.showAd(ad, label, isLuxury, null, isAbove, showDivider, showBottomDivider, showAd = showAds)
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup, listener: ArticleDetailsAdapter.ArticleDetailsListener?
        ): LuxuryArticleDetailsVH {
            val view =
                LayoutInflater.from(parent.context).inflate(R.layout.item_ads, parent, false)
            return AdsViewHolder(view)
        }
    }
}
