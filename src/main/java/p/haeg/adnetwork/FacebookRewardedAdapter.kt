/*
 * Supplies the ad object for a Facebook rewarded ad. For the MESON, ADMOST and GRAVITE mediators
 * it searches the ad view for a RewardedVideoAd, and for any other mediator it returns the ad view
 * itself. No config is built, and the helper wraps the same params.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.facebook.ads.RewardedVideoAd

internal class FacebookRewardedAdapter(
    private val adNetworkParams: AdNetworkParams

) : CachedAdHelper() {

    override fun createConfig(): Nothing? {
        return null
    }

    override fun createContext(): Any? {
        return params.mediatorExtraData.mediatorSdk.let {
            when (it) {
                AdSdk.MESON, AdSdk.ADMOST, AdSdk.GRAVITE -> createRewardedVideoAd()
                else -> params.adView
            }
        }
    }

    private fun createRewardedVideoAd(): Any? {
        // When the RewardedVideoAd class is reported unavailable, null is returned and no search
        // runs.
        return if (ClassAvailability.isClassAvailable("com.facebook.ads.RewardedVideoAd")) {
            AdObjectFactory2.findObjectByType(RewardedVideoAd::class.java, params.adView, 3)
        } else null
    }

    override val params: AdNetworkParams
        get() = adNetworkParams

    override fun createHelper(): AdHelper {
        return AdHelper(params)
    }
}
