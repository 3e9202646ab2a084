/*
 * Sits between the Yandex SDK and the publisher's interstitial load listener. getAd hands out an
 * internal listener, so load callbacks pass through this handler first. On a load it keeps the ad
 * weakly, attaches an event listener and builds an adapter on the request's dispatcher. Only after
 * that job ends does it forward onAdLoaded to the publisher on the main thread. Show, click and
 * dismiss events go to adNetworkHandler, and load failures go straight to the publisher.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.yandex.mobile.ads.common.AdError
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.interstitial.InterstitialAd
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal class YandexInterstitialHandler(mediationParams: MediationParams) :
    BaseAdHandler<InterstitialAd>(
        mediationParams
    ) {
    /**
     * Null when mediationParams.listener is not an InterstitialAdLoadListener, and then no load
     * callback reaches the publisher.
     */
    private var loadListener: InterstitialAdLoadListener? = null

    init {
        loadListener = mediationParams.listener as? InterstitialAdLoadListener
        prepare()
    }

    override fun loadAd() {
    }

    override fun showAd() {

    }

    private val internalListener = object : InterstitialAdLoadListener {
        override fun onAdLoaded(interstitialAd: InterstitialAd) {
            // Clears state left by any earlier ad before the new one is stored.
            resetState()

            // A weak reference does not keep the ad alive, so later adReference.get() calls may
            // return null.
            adReference = WeakReference(interstitialAd)
            interstitialAd.setAdEventListener(eventListener)

            // createAdNetworkInfo also stores this ad's unit id in adUnitId.
            val adInfo =
                createAdNetworkInfo(
                    adObject = adReference.get(),
                    encodeAdObject = null,
                    className = null,
                )
            val request = createAdNetworkParams(
                ad = interstitialAd,
                adInfo = adInfo,
                className = "YandexMediationAdapter"
            )
            request.getDispatcher().launch {
                activeRequest = AdNetworkFactory.createAdapter(request)
                // When this reports a missing adapter, the coroutine returns before the helper is
                // fetched and before adNetworkHandler.onAdLoaded.
                if (reportMissingRequest(activeRequest, AdFormat.INTERSTITIAL)) {
                    return@launch
                }
                activeRequest = activeRequest.getHelper()
                adNetworkHandler?.onAdLoaded(activeRequest.getContext())
            }.invokeOnCompletion {
                // Runs after the job ends by any path, including the early return, an exception or
                // cancellation. So the publisher always gets onAdLoaded, but only after adapter
                // setup has finished.
                ScopeProvider.getScope().launch(Dispatchers.Main) {
                    loadListener?.onAdLoaded(interstitialAd)
                }
            }
        }

        override fun onAdFailedToLoad(error: AdRequestError) {
            // Failures are passed on unchanged, without resetting state.
            loadListener?.onAdFailedToLoad(error)
        }
    }

    private val eventListener = object : InterstitialAdEventListener {
        override fun onAdShown() {
            adNetworkHandler?.onAdShown(adReference.get())
        }

        override fun onAdFailedToShow(adError: AdError) {
        }

        override fun onAdDismissed() {
            adNetworkHandler?.onAdClosed()
        }

        override fun onAdClicked() {
            adNetworkHandler?.onAdClicked()
        }

        override fun onAdImpression(data: ImpressionData?) {
        }
    }

    override fun getAd(): InterstitialAdLoadListener {
        // Callers get this listener, not loadListener, so every load result is seen here first.
        return internalListener
    }

    override fun createAdNetworkInfo(
        adObject: InterstitialAd?,
        encodeAdObject: String?,
        className: Any?
    ): AdLoadListener {
        // Null when adObject or its info is null. In that case the !! below throws
        // NullPointerException after adUnitId has already been set to null.
        val adUnitId = adObject?.info?.adUnitId
        this.adUnitId = adUnitId
        return AdLoadListener(
            adSdk = AdSdk.YANDEX,
            adFormat = AdFormat.INTERSTITIAL,
            adObject = adObject!!,
            adSourceInstanceKey = adUnitId
        )
    }
}
