/*
 * Binds one advertisement row of the article details list to the ad view in item_ads. It sets the
 * ad's custom parameter first, then passes the display options to showAd, and create is the
 * factory that builds the holder.
 */
package com.zennoren.ui.main.details.article

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.details.article.ArticleDetailsAdapter.Listener
import app.binding.AdsBinding

class AdsViewHolder(view: View) : ArticleDetailsVH(view) {

    private val binding: AdsBinding = AdsBinding.bind(view)

    override fun bindAd(
        ad: Advertisement,
        label: String,
        collapsible: Boolean,
        fullWidth: Boolean,
        hasPadding: Boolean,
        collapsibleExpanded: Boolean,
        usePrimaryDesign: Boolean
    ) {
        // This is set before showAd is called, so the view already holds this ad's custom
        // parameter when the display call runs.
        binding.primaryAds.setCustomParam(ad.customParam)
        binding.primaryAds.showAd(
            ad,
            label,
            collapsible,
            null,
            fullWidth,
            hasPadding,
            collapsibleExpanded,
            showAd = usePrimaryDesign
        )
    }

    companion object {
        fun create(parent: ViewGroup, listener: Listener?): ArticleDetailsVH {
            return AdsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_ads, parent, false))
        }
    }
}
