/*
 * Controls a Prebid interstitial on top of AbstractAdController, which it gives a FeatureManager2
 * set up for PREBID and INTERSTITIAL. The constructor loads the interstitial config from
 * AdConfigRepository before setupAd. After load, the config's webViewConfig drives a cached
 * WebView lookup inside the ad object. On display, dialogConfig drives a lookup of the
 * AdInterstitialDialog, which is then posted as ON_AD_DIALOG_DISPLAYED. The config is fetched
 * again on every pause, and destroy unsubscribes the dialog close handler.
 */
package p.haeg.adnetwork

import android.app.Activity
import android.webkit.WebView
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.prebid.mobile.rendering.interstitial.AdInterstitialDialog

class PrebidInterstitialAdController(
    adNetworkParams: AdNetworkParams
) : AbstractAdController(
    adNetworkParams,
    FeatureManager2(
        FeaturesParams(
            eventBus = adNetworkParams.eventBus,
            dispatcher = adNetworkParams.dispatcher,
            adSdk = AdSdk.PREBID,
            displayActivityClassNameList = emptyList(),
            format = AdFormat.INTERSTITIAL,
            mediatorType = adNetworkParams.mediatorExtraData.mediatorSdk,
            mediatorVersion = adNetworkParams.mediatorExtraData.mediatorVersion,
            null
        )
    ),
    false
) {

    private var interstitialConfig: PrebidAdNetworkInterstitialConfig? = null

    val mraidHelper = PrebidDialogCloseHandler(adNetworkParams)

    init {
        loadInterstitialConfig()
        setupAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null, AdSetupOptions())
    }

    override fun bindAd(data: Any?, callback: AdLoadListener?) {
        // The activity list comes from the feature config, which the constructor sets to empty.
        // The cast requires the params to carry a PrebidMetaDataExtractor.
        adNetwork = PrebidBannerAdapter2(
            adObject = AdObjectHolder(data),
            activitiesForOrientationCheck = featureManager?.config?.displayActivityClassNameList,
            adData = adNetworkParams.metaDataExtractor as PrebidMetaDataExtractor,
            callback = callback,
            displayCompleteListener = null,
            eventListener = eventBus
        )
    }

    override fun onActivityDisplayed(activity: Activity) {
        // no impl
    }

    override fun onAdPaused() {
        super.onAdPaused()
        // Fetching again here lets a config updated in the repository take effect for the next
        // load and display.
        loadInterstitialConfig()
    }

    override fun onAdLoaded(adObject: Any?) {
        super.onAdLoaded(adObject)
        // With no config or no webViewConfig, nothing happens. Otherwise a WebView found inside
        // adObject, searched to depth md, is cached under PREBID_INTERSTITIAL_MRAID_WEBVIEW and
        // handed to adLoader::onWebViewFound.
        interstitialConfig?.webViewConfig?.run {
            AdObjectFactory.getOrCreateCachedObject<WebView>(
                CacheStructure.PREBID_INTERSTITIAL_MRAID_WEBVIEW,
                WebView::class.java,
                adObject,
                md,
                adLoader::onWebViewFound
            )
        }
    }

    override fun destroy() {
        super.destroy()
        releaseMraid()
    }

    fun releaseMraid() {
        mraidHelper.unsubscribe()
    }

    fun loadInterstitialConfig() {
        // The cast throws if getConfig returns anything other than a
        // PrebidAdNetworkInterstitialConfig, including null.
        interstitialConfig = AdConfigRepository.instance().getConfig(AdSdk.PREBID, AdFormat.INTERSTITIAL) as PrebidAdNetworkInterstitialConfig
    }

    override fun handleDisplay(view: Any?) {
        setMediationDetails(adNetworkParams.mediatorExtraData.mediationDetails)
        eventBus.post(AdEvent.ON_AD_DISPLAYED, view)

        // The dialog lookup runs only when the Prebid dialog class can be loaded, since it refers
        // to AdInterstitialDialog::class.java.
        if (ClassChecker.isClassAvailable("org.prebid.mobile.rendering.interstitial.AdInterstitialDialog")) {
            interstitialConfig?.dialogConfig?.run {
                AdObjectFactory.getOrCreateCachedObject<AdInterstitialDialog>(
                    CacheStructure.PREBID_INTERSTITIAL_MRAID_DIALOG,
                    AdInterstitialDialog::class.java,
                    view,
                    md
                ) {
                    onDialogDisplayed(it)
                }
            }
        }
    }

    private fun onDialogDisplayed(dialog: AdInterstitialDialog?) {
        // A lookup that finds no dialog posts no dialog event.
        dialog ?: return
        eventBus.post(AdEvent.ON_AD_DIALOG_DISPLAYED, dialog)
    }

}
