/*
 * Adapts Pangle banner loading: getAd hands out a local PAGBannerAdLoadListener that wraps the
 * publisher's load listener taken from mediationParams. On a load it resets state, keeps a weak
 * reference to the banner, attaches an interaction listener and builds load info. It then creates
 * a PangleBannerAdapter as adNetworkHandler in a coroutine, reports the load, and forwards
 * onAdLoaded on the main thread. Errors pass straight through, while show, click and dismiss go
 * only to adNetworkHandler; loadAd and showAd do nothing.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import java.lang.ref.WeakReference

class PangleBannerHandler(mediationParams: MediationParams) : BaseAdHandler<PAGBannerAd>(mediationParams) {
    private lateinit var localAdListener: PAGBannerAdLoadListener
    private lateinit var adLoadListener: PAGBannerAdLoadListener

    init {
        // mediationParams.listener must be a PAGBannerAdLoadListener, or construction throws
        // ClassCastException.
        this.adLoadListener = mediationParams.listener as PAGBannerAdLoadListener
        prepare()

        localAdListener = object : PAGBannerAdLoadListener {
            override fun onAdLoaded(bannerAd: PAGBannerAd) {
                resetState()
                // This must come before buildAdInfo, because the tag id is read from adReference
                // rather than from the argument.
                adReference = WeakReference(bannerAd)
                bannerAd.setAdInteractionListener(interactionListener)

                val adInfo = buildAdInfo(bannerAd, null, null).apply {
                    sdk = AdSdk.PANGLE
                }

                // With a null mediationCoroutineScope no adapter is created and the publisher
                // never receives onAdLoaded.
                mediationCoroutineScope?.launch {
                    adNetworkHandler = PangleBannerAdapter(AdNetworkParams(adReporter, adInfo, bannerAd, eventBus, listener))
                    adNetworkHandler?.onAdLoaded(bannerAd)

                    withContext(Dispatchers.Main) {
                        adLoadListener.onAdLoaded(bannerAd)
                    }
                }
            }

            override fun onError(code: Int, message: String) {
                adLoadListener.onError(code, message)
            }
        }
    }

    override fun loadAd() {

    }

    override fun showAd() {

    }

    override fun getAd(): PAGBannerAdLoadListener {
        return localAdListener
    }

    /**
     * This is initialized after the init block runs. It is only read inside onAdLoaded, which
     * fires after construction.
     */
    private val interactionListener = object : PAGBannerAdInteractionListener {
        override fun onAdShowed() {
            // Events arriving before the load coroutine sets adNetworkHandler go to whatever
            // handler was set before, or nowhere.
            adNetworkHandler?.onAdShown(adReference?.get())
        }

        override fun onAdClicked() {
            adNetworkHandler?.onAdClicked()
        }

        override fun onAdDismissed() {
            adNetworkHandler?.onAdClosed()
        }
    }

    override fun buildAdInfo(ad: PAGBannerAd?, dummy: String?, dummy2: Any?): AdLoadListener {
        // The tag id is taken from the currently held ad, not from the argument
        val adInfo = AdLoadListener(
            AdSdk.PANGLE,
            ad ?: Any(),
            AdFormat.BANNER,
            adReference.get()?.mediaExtraInfo?.get("tag_id") as? String
        )

        return adInfo
    }
}
