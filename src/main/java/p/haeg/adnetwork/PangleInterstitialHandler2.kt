/*
 * Intercepts Pangle interstitial callbacks. getAd returns localAdListener rather than the caller's
 * listener, so loads go through it first. On load it resets state, keeps a weak reference to the
 * ad and attaches interactionListener. In requestScope it builds an InterstitialAdWrapper, then
 * forwards onAdLoaded to the caller's listener on the main thread. Errors pass straight through,
 * and interaction events are relayed to adNetworkHandler.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAd
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdLoadListener
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class PangleInterstitialHandler2(mediationParams: MediationParams) :
    BaseAdHandler<PAGInterstitialAd>(mediationParams) {

    private val adLoadListener: PAGInterstitialAdLoadListener

    init {
        // The mediator's listener must be a PAGInterstitialAdLoadListener, or this cast throws
        // during construction.
        adLoadListener = mediationParams.adLoadListener as PAGInterstitialAdLoadListener
        prepare()
    }

    override fun getAd(): PAGInterstitialAdLoadListener {
        return localAdListener
    }

    override fun loadAd() {
    }

    override fun showAd() {
    }

    private val localAdListener: PAGInterstitialAdLoadListener = object : PAGInterstitialAdLoadListener {
        override fun onAdLoaded(interstitialAd: PAGInterstitialAd) {
            resetState()
            // This must be set before buildAdInfo, because the ad unit id is read from this
            // reference rather than from the ad argument.
            adReference = WeakReference(interstitialAd)
            interstitialAd.setAdInteractionListener(interactionListener)
            val adInfo = buildAdInfo(interstitialAd, null, null)
            adInfo.updateSdk(AdSdk.PANGLE)

            // With no requestScope no wrapper is built and the caller's listener never hears about
            // the load.
            requestScope?.launch {
                val adData = AdNetworkParams(
                    adReporter = adReporter,
                    adInfo = adInfo,
                    adNetwork = interstitialAd,
                    eventBus = eventBus,
                    listener = listener
                )
                adNetworkHandler = InterstitialAdWrapper(adData)
                adNetworkHandler.onAdLoaded(interstitialAd)
                // The caller is notified only after the wrapper exists, so later click, dismiss
                // and show callbacks find it.
                withContext(Dispatchers.Main) {
                    adLoadListener.onAdLoaded(interstitialAd)
                }
            }
        }

        override fun onError(code: Int, message: String) {
            adLoadListener.onError(code, message)
        }
    }

    private val interactionListener: PAGInterstitialAdInteractionListener = object : PAGInterstitialAdInteractionListener {
        override fun onAdClicked() {
            adNetworkHandler?.onAdClicked()
        }

        override fun onAdDismissed() {
            adNetworkHandler?.onAdClosed()
        }

        override fun onAdShowed() {
            // The show is reported before the wrapper's display callback runs, and it is reported
            // even if no wrapper was created.
            adReporter.reportShow()
            adNetworkHandler?.onAdDisplayed(adReference?.get())
        }
    }

    /**
     * A null ad is replaced by a plain Any(). The ad unit id is the "tag_id" entry of the
     * referenced ad's media extras, or null if it is missing or not a String.
     */
    override fun buildAdInfo(ad: PAGInterstitialAd?, adUnitId: String?, extras: Any?): AdLoadListener {
        return AdLoadListener(
            sdk = AdSdk.PANGLE,
            adObject = ad ?: Any(),
            adFormat = AdFormat.INTERSTITIAL,
            adUnitId = adReference.get()?.mediaExtraInfo?.get("tag_id") as? String?
        )
    }
}
