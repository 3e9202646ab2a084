/*
 * Shows one advertisement row in the video details list. The factory inflates the ad layout
 * against the parent without attaching it, and bindAdvertisement passes the ad, its label and the
 * display flags to the primaryAds view.
 */
package com.zennoren.ui.main.video_details

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.binding.AdsBinding
import com.zennoren.R
import com.zennoren.content.model.Advertisement

class AdsHolder(view: View) : VideoDetailsVH(view) {

    private val binding = AdsBinding.bind(view)

    override fun bindAdvertisement(
        ad: Advertisement,
        label: String,
        showLabel: Boolean,
        showBorder: Boolean,
        showDivider: Boolean
    ) {
        binding.primaryAds.setCustomParam(ad.customParam)
        // showBorder controls the top border and showDivider the bottom one. The background is
        // always the grey ad colour, resolved from the item view's context on each bind.
        binding.primaryAds.showAd(
            advertisement = ad,
            label = label,
            labelDisplay = showLabel,
            backgroundColor = ContextCompat.getColor(itemView.context, R.color.component_ad_grey_background),
            isTopBorder = showBorder,
            isBottomBorder = showDivider
        )
    }

    companion object Factory {
        fun create(
            parent: ViewGroup,
            itemClickListener: VideoDetailsVH.OnVideoDetailClick
        ): AdsHolder {
            return AdsHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_ads, parent, false)
            )
        }
    }
}
