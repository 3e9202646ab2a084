package p.haeg.adnetwork

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback
import com.pubmatic.sdk.common.POBError
import com.pubmatic.sdk.openwrap.interstitial.POBInterstitial
import java.lang.ref.WeakReference

/**
 * PubMaticInterstitialRefs is a utility class that helps manage and track PubMatic interstitial ad events,
 * specifically for GAM (Google Ad Manager) load and full-screen content callbacks.
 *
 * This class holds weak references to the POBInterstitial, AdManagerInterstitialAd, and the POBInterstitialListener,
 * which can be cleared with `clearReferences()`. Additionally, it provides utility methods for binding callbacks
 * to the PubMatic interstitial ads.
 */
internal class PubMaticInterstitialRefs(
    openWrapDFPAd: POBInterstitial,
    ad: AdManagerInterstitialAd?,
    listener: POBInterstitial.POBInterstitialListener?
) {

    // WeakReferences to avoid strong references to the POBInterstitial, AdManagerInterstitialAd, and listener
    // WeakReference allows garbage collection to happen when these objects are no longer needed.
    private var interstitialRef: WeakReference<POBInterstitial?>? = WeakReference(openWrapDFPAd)
    private var adRef: WeakReference<AdManagerInterstitialAd?>? = WeakReference(ad)
    private var listenerRef: WeakReference<POBInterstitial.POBInterstitialListener?>? =
        WeakReference(listener)

    // Callbacks for load and full-screen content (initialized to null)
    private var loadCallback: AdManagerInterstitialAdLoadCallback? = null
    private var fullScreenCallback: FullScreenContentCallback? = null

    /**
     * Clears the internal references to the POBInterstitial, AdManagerInterstitialAd, and listener,
     * together with the stored callbacks.
     */
    fun clearReferences() {
        // After clearing, getLoadCallback returns null even if the objects are still alive
        // elsewhere.
        interstitialRef?.clear()
        adRef?.clear()
        listenerRef?.clear()
        // These fields are the only strong references this class holds to the callbacks; a GAM ad
        // keeps its own reference to the full-screen callback once assigned.
        loadCallback = null
        fullScreenCallback = null
    }

    /**
     * Custom GAM (Google Ad Manager) load callback implementation.
     *
     * This class handles the success or failure of loading an interstitial ad from GAM.
     */
    internal class GamLoadCallback(
        private val listener: POBInterstitial.POBInterstitialListener?,
        private val interstitial: POBInterstitial
    ) : AdManagerInterstitialAdLoadCallback() {

        /**
         * Called when an ad has successfully loaded.
         *
         * @param gamAd The loaded GAM ad.
         */
        override fun onAdLoaded(gamAd: AdManagerInterstitialAd) {
            // The GAM ad is not forwarded; the listener always receives the wrapping
            // POBInterstitial.
            listener?.onAdReceived(interstitial)
        }

        /**
         * Called when an ad fails to load.
         *
         * @param gamError The GAM load error.
         */
        override fun onAdFailedToLoad(gamError: LoadAdError) {
            // The GAM error code and message are copied into a POBError so the listener gets the
            // PubMatic error type.
            listener?.onAdFailedToLoad(
                interstitial,
                POBError(
                    gamError.code,
                    gamError.message
                )
            )
        }
    }

    /**
     * Custom GAM full-screen content callback implementation.
     *
     * This class handles various full-screen content events like displaying, clicking,
     * or failing to show the ad.
     */
    internal class GamFullScreenCallback(
        private val listener: POBInterstitial.POBInterstitialListener?,
        private val interstitial: POBInterstitial

    ) : FullScreenContentCallback() {

        /**
         * Called when the ad is clicked.
         */
        override fun onAdClicked() {
            listener?.onAdClicked(interstitial)
        }

        /**
         * Called when the full-screen ad is dismissed.
         */
        override fun onAdDismissedFullScreenContent() {
            // Dismissal of the GAM content is reported to the listener as a close.
            listener?.onAdClosed(interstitial)
        }

        /**
         * Called when the full-screen ad fails to show.
         *
         * @param gamError The error that occurred when the full-screen content failed to show.
         */
        override fun onAdFailedToShowFullScreenContent(gamError: AdError) {
            listener?.onAdFailedToShow(
                interstitial,
                POBError(
                    gamError.code,
                    gamError.message
                )
            )
        }

        /**
         * Called when the ad impression is recorded.
         */
        override fun onAdImpression() {
            listener?.onAdImpression(interstitial)
        }

        /**
         * Called when the full-screen ad is successfully shown.
         */
        override fun onAdShowedFullScreenContent() {
            listener?.onAdOpened(interstitial)
        }
    }

    /**
     * Retrieves the loadCallback which listens to the load events of the ad.
     *
     * @return The custom GAM load callback for the ad.
     */
    fun getLoadCallback(): AdManagerInterstitialAdLoadCallback? {
        // Retrieve references from WeakReferences
        val interstitial = interstitialRef?.get()
        // Any of the three may already be collected or cleared, in which case resolveCallbacks
        // returns null.
        val ad = adRef?.get()
        val listener = listenerRef?.get()
        // Resolve the callbacks and bind the full-screen callback
        return resolveCallbacks(interstitial, ad, listener)
    }

    /**
     * Binds a new full-screen content callback to the given GAM ad, unless the interstitial
     * already holds one.
     *
     * @param interstitial The PubMatic interstitial ad.
     * @param ad The GAM ad object.
     * @param listener The PubMatic interstitial listener to be notified of ad events.
     */
    fun bindFullScreenCallback(
        interstitial: POBInterstitial,
        ad: AdManagerInterstitialAd?,
        listener: POBInterstitial.POBInterstitialListener?
    ) {
        // If the interstitial already holds a FullScreenContentCallback, the GAM ad's callback is
        // left untouched.
        if (AdObjectFactory2.findCachedObjectByType(
                AdObjectType.UNCACHEABLE, FullScreenContentCallback::class.java, interstitial, 4
            ) == null
        ) {
            // The new callback is also kept in fullScreenCallback so clearReferences can drop it.
            ad?.fullScreenContentCallback = GamFullScreenCallback(
                listener, interstitial
            ).also { fullScreenCallback = it }
        }
    }

    private fun resolveCallbacks(
        interstitial: POBInterstitial?,
        ad: AdManagerInterstitialAd?,
        listener: POBInterstitial.POBInterstitialListener?
    ): AdManagerInterstitialAdLoadCallback? {
        // All three are required; if any is missing, nothing is bound and null is returned.
        if (interstitial == null || ad == null || listener == null) return null
        // Binding runs on every getLoadCallback call, not only the first.
        bindFullScreenCallback(interstitial, ad, listener)
        return createLoadCallback(interstitial, listener)
    }

    /**
     * Returns the load callback held by the interstitial, or creates a new one and assigns it
     * to the `loadCallback` property.
     *
     * @param interstitial The PubMatic interstitial ad.
     * @param listener The PubMatic interstitial listener to be notified of ad events.
     * @return The GAM load callback for the ad.
     */
    private fun createLoadCallback(
        interstitial: POBInterstitial,
        listener: POBInterstitial.POBInterstitialListener?
    ): AdManagerInterstitialAdLoadCallback? {
        // A callback already held by the interstitial is returned as is and not stored; only a
        // newly built one is recorded in loadCallback.
        return AdObjectFactory2.findCachedObjectByType(
            AdObjectType.UNCACHEABLE, AdManagerInterstitialAdLoadCallback::class.java, interstitial, 1
        ) ?: GamLoadCallback(listener, interstitial).also { loadCallback = it }
    }
}
