package com.zennoren.content.model

import com.google.android.gms.ads.admanager.AdManagerAdView
import org.prebid.mobile.BannerAdUnit

/**
 * Tracks a single ad-loading session that is bound to one [AdManagerAdView]/[BannerAdUnit] pair.
 */
class AdLoadSession(
    val adView: AdManagerAdView,
    val bannerAdUnit: BannerAdUnit
) {
    var isReleased : Boolean = false
        private set

    fun canLoadAd(adView: AdManagerAdView, bannerAdUnit: BannerAdUnit): Boolean {
        // Uses identity, so only the exact view and unit paired here qualify.
        return !isReleased && this.adView === adView && this.bannerAdUnit === bannerAdUnit
    }

    fun release() {
        // One-way: canLoadAd returns false from now on.
        isReleased = true
    }
}
