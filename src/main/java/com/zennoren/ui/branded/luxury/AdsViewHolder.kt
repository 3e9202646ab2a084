package com.zennoren.ui.branded.luxury

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.AdsBinding
import com.zennoren.R
import com.zennoren.content.model.Advertisement

internal class AdsViewHolder(view: View) : LuxuryArticleDetailsVH(view) {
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
        // Assigned before showAd so the value is in place when showAd runs.
        binding.cnaAdsView.customParam = ad.customParam
        // All flags are forwarded unchanged.
        binding.cnaAdsView.showAd(ad, label,isLuxury, isAbove, showDivider, showBottomDivider, showAds)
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
