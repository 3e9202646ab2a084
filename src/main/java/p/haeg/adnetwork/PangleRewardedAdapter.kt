/*
 * Adapts Pangle rewarded-ad callbacks to this SDK's handler chain. The caller's
 * PAGRewardedAdLoadListener comes from the mediation params, and getAd hands out an internal load
 * listener that sits in front of it. On load, the internal listener keeps a weak reference to the
 * ad, attaches the interaction listener and builds ad info. Inside requestScope it then creates a
 * PangleAdNetworkLogger, and only after that tells the caller on the main thread. Clicks,
 * dismissals and shows then reach that logger through the interaction listener.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

internal class PangleRewardedAdapter(mediationParams: MediationParams) :
    BaseAdHandler<PAGRewardedAd>(mediationParams) {
    var adLoadListener: PAGRewardedAdLoadListener

    init {
        // The cast throws ClassCastException if the params carry any other listener type.
        adLoadListener = mediationParams.listener as PAGRewardedAdLoadListener
        prepare()
    }

    private val localAdListener = object : PAGRewardedAdLoadListener {
        override fun onAdLoaded(rewardedAd: PAGRewardedAd) {
            resetState()
            // This is set before buildAdInfo, so the tag_id lookup there reads this ad rather than
            // an earlier one.
            adReference = WeakReference(rewardedAd)
            rewardedAd.setAdInteractionListener(getInteractionListener())
            val adInfo = buildAdInfo(rewardedAd, null, null).apply {
                adSdk = AdSdk.PANGLE
            }
            requestScope?.launch {
                adNetworkHandler = PangleAdNetworkLogger(
                    AdNetworkParams(
                        adReporter,
                        adInfo,
                        rewardedAd,
                        eventRegistry,
                        listener
                    )
                )
                adNetworkHandler?.onAdLoaded(rewardedAd)
                // The caller's callback runs on the main thread, and only once adNetworkHandler
                // has been created and told of the load.
                withContext(Dispatchers.Main) {
                    adLoadListener.onAdLoaded(rewardedAd)
                }
            }
        }

        override fun onError(code: Int, message: String) {
            adLoadListener.onError(code, message)
        }
    }
    private val interactionListener = object : PAGRewardedAdInteractionListener {
        override fun onAdClicked() {
            adNetworkHandler?.onAdClicked()
        }

        override fun onAdDismissed() {
            adNetworkHandler?.onAdClosed()
        }

        override fun onAdShowed() {
            adReporter.onAdShown()
            // The ad comes from the weak reference, so it may be null here if it has already been
            // collected.
            adNetworkHandler?.onAdDisplayed(adReference?.get())
        }

        override fun onUserEarnedReward(rewardItem: PAGRewardItem?) {
        }

        override fun onUserEarnedRewardFail(
            code: Int,
            msg: String?
        ) {
        }
    }

    override fun loadAd() {
    }

    override fun showAd() {
    }

    fun getInteractionListener(): PAGRewardedAdInteractionListener {
        return interactionListener
    }

    override fun getAd(): PAGRewardedAdLoadListener {
        return localAdListener
    }

    /**
     * A null ad is replaced by a plain Any, and the tag id is null unless mediaExtraInfo holds a
     * String under tag_id.
     */
    override fun buildAdInfo(ad: PAGRewardedAd?, adUnitId: String?, extra: Any?) = AdLoadListener(
        AdSdk.PANGLE,
        ad ?: Any(),
        AdFormat.REWARDED,
        adReference?.get()?.mediaExtraInfo?.get("tag_id") as? String
    )

}
