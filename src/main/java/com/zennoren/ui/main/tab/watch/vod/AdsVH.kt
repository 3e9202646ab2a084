/*
 * Shows one advertisement row in the VOD listing. The shared creator map inflates item_ads through
 * create, and bindAd hands the ad, its label and the mini-ad flag to the layout's primaryAds view.
 */
package com.zennoren.ui.main.tab.watch.vod

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import com.zennoren.ui.main.tab.watch.vod.VodViewHolder.OnClickListener
import compat.ContextColors
import app.binding.AdsBinding

class AdsVH(view: View) : VodViewHolder(view) {

    private val binding = AdsBinding.bind(view)

    override fun bindAd(ad: Advertisement, label: String, isMiniAdVisible: Boolean) {
        binding.primaryAds.loadAd(ad, label, isMiniAdVisible)
    }

    companion object {
        /**
         * The click listener is taken only to fit the creator-map signature. It is not passed to
         * the holder, because ad rows report no clicks.
         */
        fun create(parent: ViewGroup, itemClickListener: OnClickListener): VodViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_ads, parent, false)
            return AdsVH(view)
        }
    }
}
