/*
 * Controls a PubMatic OpenWrap interstitial. The companion builds FeatureManager2 settings that
 * name PubMatic's full-screen activity class. The init block loads the holder with the ad view and
 * mediator data, then gives adTracker the loader's adapter. bindAd wraps the ad in a
 * PlayerCallback together with the configured display activity class names, the listener and the
 * loader as metadata extractor.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class PubMaticInterstitialHandler(adNetworkParams: AdNetworkParams) :
    AbstractAdController(adNetworkParams, createAdParams(adNetworkParams), false) {

    init {
        prepareLoad()
        onAdLoadedWithHolder(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            activity = null,
            serialTime = null
        )
        // This receives null when there is no loader.
        adTracker.update(adNetworkParams.loader?.adapter)
    }

    override fun bindAd(adObj: Any?, adInfo: AdLoadListener?) {
        // Both the ad object and the listener are required; otherwise adNetwork is left unchanged.
        if (adObj != null && adInfo != null) {
            // If the loader is not an AdMetaDataExtractor, binding stops silently and no
            // PlayerCallback is made.
            val extractor = params.loader as? AdMetaDataExtractor<Any> ?: return
            adNetwork = PlayerCallback(
                pubMaticObject = adObj,
                classNames = featureManager?.config?.displayActivityClassNameList,
                adFormat = AdFormat.INTERSTITIAL,
                callback = adInfo,
                metaDataExtractor = extractor,
                eventBus = eventBus,
            )
        }
    }

    override fun onAdPaused() {
        super.onAdPaused()
        prepareLoad()
    }

    override fun onAdLoaded(loadedAd: Any?) {
        super.onAdLoaded(loadedAd)
    }

    private fun prepareLoad() {

    }

    companion object {
        fun createAdParams(adNetworkParams: AdNetworkParams): FeatureManager2 {
            return FeatureManager2(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.dispatcher,
                    adSdk = AdSdk.OPEN_WRAP_DFP,
                    classesList = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    adFormat = AdFormat.INTERSTITIAL,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adLoadKey = adNetworkParams.mediatorExtraData.adLoadKey,
                    null
                )
            )
        }
    }

}
