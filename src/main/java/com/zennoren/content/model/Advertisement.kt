/*
 * Holds one ad slot's setup (id, five ad unit parts, device, network code, sizes, custom
 * targeting) together with its live state: the Ad Manager view, Prebid banner unit, load, refresh
 * and block flags, and an AdsState. State changes go through updateAdsState so that registered
 * listeners hear about them.
 */
package com.zennoren.content.model

import com.zennoren.ui.custom_view.CnaAdsView
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.prebid.mobile.BannerAdUnit

data class Advertisement(
    var adView: AdManagerAdView?,
    val id: String?,
    val adUnit1: String?,
    val adUnit2: String?,
    var adUnit3: String?,
    var adUnit4: String?,
    var adUnit5: String?,
    val device: String?,
    val networkCode: String?,
    val sizes: List<List<Any>>?,
    var customParam: HashMap<String, Any>? = null,
    var isRefreshed: Boolean = false,
    var isLoaded: Boolean = true,
    var correlator: String?,
    var collapseAd: Boolean = false,
    var adsCollapsedEventListener: CnaAdsView.AdsCollapsedListener? = null,
    var adsLoadingFailedListener: CnaAdsView.AdsLoadingFailedListener? = null,
    val isFluid: Boolean = false,
    var isBlocked: Boolean = false,
    var bannerAdUnit: BannerAdUnit? = null,
    var adsState: AdsState = AdsState.ADS_INIT,
    var onAdsStateChangedList: MutableList<AdsStateChangeListener> = mutableListOf(),
    val isSticky: Boolean = false,
    val skipRefreshImages: Boolean = false
) {

    /**
     * Marked transient, so Gson's default settings and Java serialization skip this field.
     */
    @Transient
    var adLoadSession: AdLoadSession? = null

    /**
     * Matches on id and the five ad unit parts only, not view, sizes or state; nulls match nulls.
     */
    fun isAdUnitSame(ads: Advertisement): Boolean {
        return ads.id == this.id
                && ads.adUnit1 == this.adUnit1
                && ads.adUnit2 == this.adUnit2
                && ads.adUnit3 == this.adUnit3
                && ads.adUnit4 == this.adUnit4
                && ads.adUnit5 == this.adUnit5
    }

    /**
     * The field is set before listeners run, so they read the new state. They are called in list
     * order, and a repeated state notifies them again.
     */
    fun updateAdsState(adsState: AdsState) {
        this.adsState = adsState
        onAdsStateChangedList.forEach {
            it.onAdsState(adsState)
        }
    }
}
