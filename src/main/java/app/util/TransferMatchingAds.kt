package app.util

import com.zennoren.content.model.Advertisement

/**
 * When a landing reloads, its new ad items replace the ones on screen. Each new ad that has no view
 * yet takes over the loaded view and state of an ad on screen with the same id and ad units
 * ([Advertisement.isAdUnitSame]), so the same slot is not requested again. The ad on screen then
 * holds no view, and releasing it later destroys nothing that is still shown.
 */
fun List<Advertisement>?.transferMatchingAds(newAds: List<Advertisement>?) {
    if (this == null || newAds == null) return
    for (newAd in newAds) {
        if (newAd.adView != null) continue
        val old = firstOrNull { it !== newAd && it.adView != null && it.isAdUnitSame(newAd) } ?: continue
        newAd.adView = old.adView
        newAd.isLoaded = old.isLoaded
        newAd.isRefreshed = old.isRefreshed
        newAd.adsState = old.adsState
        newAd.adLoadSession = old.adLoadSession
        old.adView = null
    }
}
