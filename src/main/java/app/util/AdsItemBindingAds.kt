package app.util

import android.content.res.Resources
import android.view.View
import app.binding.AdsItemBinding

/**
 * Shows the params' ad in a full-height ad slot (shorts, visual stories): the ad view loads it with
 * its label, borders and background; the house-ad image and the default container stay hidden
 * until the ad view reports otherwise. bottomNavHeightDp keeps that much room free at the bottom.
 */
fun AdsItemBinding.bindAds(params: VerticalVideoAdParams) {
    houseAdsImage.visibility = View.GONE
    defaultAdsContainer.visibility = View.GONE
    params.backgroundColor?.let { shortFormRoot.setBackgroundColor(it) }
    if (params.bottomNavHeightDp > 0) {
        shortFormRoot.setPadding(
            shortFormRoot.paddingLeft,
            shortFormRoot.paddingTop,
            shortFormRoot.paddingRight,
            root.context.dpToPx(params.bottomNavHeightDp)
        )
    }
    adsView.visibility = if (params.showAds) View.VISIBLE else View.GONE
    adsView.showAd(
        params.advertisement,
        params.label,
        params.labelDisplay,
        params.backgroundColor,
        isTopBorder = params.showTopBorder,
        isBottomBorder = params.showBottomBorder,
        showAd = params.showAds
    )
}

@JvmName("bindAdsTo")
fun bindAds(binding: AdsItemBinding, params: VerticalVideoAdParams) = binding.bindAds(params)

/** The height of the whole display in pixels. */
fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
