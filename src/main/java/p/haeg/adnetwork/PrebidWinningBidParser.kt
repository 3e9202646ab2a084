/*
 * Copies the ad markup and creative id from the winning bid of a Prebid BannerView,
 * InterstitialAdUnit or RewardedAdUnit into the AdNetworkBase setters. It works only while the
 * data type is still UNKNOWN and the weak reference still holds an object. Any other object type
 * sets nothing, and any exception is silently dropped.
 */
package p.haeg.adnetwork

import java.lang.ref.WeakReference

import org.prebid.mobile.api.rendering.BannerView
import org.prebid.mobile.api.rendering.InterstitialAdUnit
import org.prebid.mobile.api.rendering.RewardedAdUnit
import org.prebid.mobile.rendering.bidding.data.bid.Bid

class PrebidWinningBidParser(
    adNetworkParams: AdNetworkParams
) : AdNetworkBase(adNetworkParams) {

    override fun parseWinningBid(adView: WeakReference<Any?>) {
        try {

            // Once the data type is known, later calls leave the stored markup and id untouched.
            if (getDataType() != AdDataType.UNKNOWN) {
                return
            }

            if (adView.get() == null) {
                return
            }

            var bid: Bid? = null
            // The reference is read again here. If it was cleared after the check, null matches no
            // branch and bid stays null.
            val adContainer = adView.get()
            when (adContainer) {
                is BannerView -> {
                    bid =
                        adContainer.bidResponse.winningBid
                }

                is InterstitialAdUnit -> {
                    bid =
                        adContainer.bidResponse.winningBid
                }

                is RewardedAdUnit -> {
                    bid =
                        adContainer.bidResponse.winningBid
                }
            }
            if (bid != null) {
                val adm = bid.adm
                setAdMarkup(adm)
                val crid = bid.crid
                setCreativeId(crid)
            }
        } catch (e: Exception) {
        }
    }

}
