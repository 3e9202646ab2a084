/*
 * Shows an advertisement row in the lifestyle article list. The factory inflates the ad layout,
 * and bindAdvertisement passes the ad and all six display flags straight to the row's ad view.
 */
package com.zennoren.ui.branded.lifestyle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zennoren.R
import com.zennoren.content.model.Advertisement
import app.binding.AdsBinding

class AdsVH(view: View) : LifeStyleArticleDetailsVH(view) {

  private val binding: AdsBinding = AdsBinding.bind(view)

  override fun bindAdvertisement(
    ad: Advertisement,
    label: String,
    adsDefaultVisible: Boolean,
    detailExpand: Boolean,
    isContentSponsored: Boolean,
    isVideoSponsored: Boolean,
    isParallaxEnabled: Boolean
  ) {
    // customParam is assigned before showAd, so the ad view already holds it when showAd runs.
    binding.cnaAdsView.customParam = ad.customParam
    binding.cnaAdsView.showAd(
      ad, label, adsDefaultVisible, detailExpand, isContentSponsored, isVideoSponsored,
      isParallaxEnabled
    )
  }

  companion object {
    fun create(
      parent: ViewGroup, listener: LifeStyleArticleDetailsAdapter.Listener?
    ): LifeStyleArticleDetailsVH {
      // The listener argument is not passed on, because this row raises no callbacks.
      return AdsVH(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_ads, parent, false)
      )
    }
  }
}
