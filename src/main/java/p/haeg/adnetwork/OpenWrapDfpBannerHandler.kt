/*
 * Wraps an OpenWrap banner view with an internal POBBannerViewListener that forwards each callback
 * to a publisher listener and reports loads and shows to an ad network handler. Construction
 * builds the internal listener before prepare(). loadAd resolves the publisher listener from the
 * view held in adReference, and showAd installs the internal listener on that same view. When an
 * ad arrives, onDataReceived takes one of two paths. A banner impression gets load info built in a
 * coroutine and then notifies the publisher on the main thread; anything else sets adReceived and
 * starts an AdViewTracker, and adReceived then decides whether later opens and closes call onHide
 * and onPreload.
 */
package p.haeg.adnetwork

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.banner.POBBannerView
import com.pubmatic.sdk.openwrap.banner.POBBannerView.POBBannerViewListener
import java.util.concurrent.atomic.AtomicBoolean

class OpenWrapDfpBannerHandler(mediationParams: MediationParams) : BaseAdHandler<POBBannerView>(mediationParams) {
    private var publisherListener: POBBannerViewListener? = null
    private lateinit var internalAdListener: POBBannerViewListener
    private var adDelegate: AdViewTracker? = null
    private val mediationParams = mediationParams
    /**
     * Only the non-banner branch of onDataReceived sets this, and onAdReceived clears it through
     * resetState first, so it describes the most recently received data.
     */
    private val adReceived = AtomicBoolean(false)

    init {
        // getAd and showAd hand out internalAdListener, so it is created here ahead of prepare().
        createInternalListener()
        prepare()
    }

    override fun resetState() {
        super.resetState()
        adReceived.set(false)
    }

    override fun loadAd() {
        try {
            val adView = adReference.get()
            // If the factory throws, the assignment is skipped and the error is logged. Every
            // forwarding call uses ?., so a null publisherListener just silences those callbacks.
            publisherListener = AdObjectFactory.createInstance(POBBannerViewListener::class.java, adView, 0)
        } catch (ex: Exception) {
            ErrorLogger.log(AdErrorType.MISSING_AD_LISTENER, "POBBannerViewListener", "Missing OpenWrapDFP BannerViewListener")
            ExceptionLogger.log(ex)
        }
    }

    override fun showAd() {
        if (::internalAdListener.isInitialized) {
            adReference.get()?.let { adView -> adView.setListener(internalAdListener) }
        }
    }

    private fun createInternalListener() {
        internalAdListener = object : POBBannerViewListener() {
            override fun onAdReceived(ad: POBBannerView) {
                // Clearing adReceived first lets onDataReceived decide the flag afresh for this
                // ad.
                resetState()
                onDataReceived(ad)
            }

            override fun onAdOpened(ad: POBBannerView) {
                adNetworkHandler?.onAdShown(ad)
                publisherListener?.onAdOpened(ad)

                // onHide runs only after a banner impression; after the tracker path (adReceived
                // true) it is skipped.
                if (!adReceived.get()) {
                    onHide()
                }
            }

            override fun onAdClicked(ad: POBBannerView) {
                publisherListener?.onAdClicked(ad)
            }

            override fun onAdClosed(ad: POBBannerView) {
                publisherListener?.onAdClosed(ad)

                // Mirrors onAdOpened: onPreload runs only when the last received data was a banner
                // impression.
                if (!adReceived.get()) {
                    onPreload()
                }
            }

            override fun onAdFailed(ad: POBBannerView, error: POBError) {
                publisherListener?.onAdFailed(ad, error)
            }

            override fun onAppLeaving(ad: POBBannerView) {
                publisherListener?.onAppLeaving(ad)
            }
        }
    }

    override fun getAd(): POBBannerViewListener {
        return internalAdListener
    }

    fun handleAdLoaded(ad: POBBannerView?) {
        ad?.let { openWrapDfpAd ->
            buildAdInfo(openWrapDfpAd, null, null).apply {
                sdk = AdSdk.OPEN_WRAP_DFP
                loadWithRetry(openWrapDfpAd, this, "OpenWrapDFPBannerAdapter")
            }

            // The request's helper becomes adNetworkHandler, and the load is signalled with the
            // request context, only when reportMissingRequest returns false for a banner.
            if (!reportMissingRequest(activeRequest, AdFormat.BANNER)) {
                activeRequest?.let { request ->
                    adNetworkHandler = request.helper
                    adNetworkHandler?.onAdLoaded(request.context)
                }
            }
        }
    }

    override fun onDataReceived(data: Any?) {
        // Without an adReporter the data is dropped and the publisher never sees onAdReceived.
        val reporter = adReporter ?: return
        reporter.release()

        data?.let { impressionObject ->
            if (AdFormatMatcher.matches(impressionObject, AdFormat.BANNER)) {
                // handleAdLoaded runs off the main thread. The publisher callback and onInit are
                // switched to Main afterwards, so they follow the built load info.
                mediationCoroutineScope.launch {
                    handleAdLoaded(impressionObject as? POBBannerView)

                    withContext(Dispatchers.Main) {
                        (impressionObject as? POBBannerView)?.let {
                            publisherListener?.onAdReceived(it)
                            onInit()
                        }
                    }
                }
            } else {
                // Not a banner impression itself: track the underlying ad manager view instead
                adReceived.set(true)

                // The tracker is built only once; later non-banner data reuses it. If the factory
                // yields no AdManagerAdView, nothing is tracked.
                if (adDelegate == null) {
                    val adViewDfp = AdObjectFactory.createInstance(AdManagerAdView::class.java, data, 0)
                    adViewDfp?.let { adView ->
                        adDelegate = AdViewTracker(mediationParams.copy(adView = adView)).apply {
                            track(adView)
                        }
                    }
                }
                publisherListener?.onAdReceived(impressionObject as POBBannerView)
            }
        }
    }

    override fun buildAdInfo(ad: POBBannerView, dummy: String?, dummy2: Any?): AdLoadListener {
        // adUnitId becomes null when the view has no ad request.
        val tag = ad.getAdRequest()?.getAdUnitId()
        adUnitId = tag

        return AdLoadListener(
            AdSdk.OPEN_WRAP_DFP,
            ad,
            AdFormat.BANNER,
            tag
        )
    }

    override fun destroy() {
        // The tracker is destroyed and cleared before the base teardown, so a later onDataReceived
        // would build a new one.
        adDelegate?.let { adDelegate ->
            adDelegate.destroy()
        }

        adDelegate = null
        super.destroy()
    }
}
