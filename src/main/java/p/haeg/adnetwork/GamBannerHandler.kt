/*
 * Wraps a GAM banner for the ad engine. The constructor builds a GAM banner FeatureManager2 and
 * passes the ad view and mediator data to initializeWithAd. loadAd wraps the manager in a
 * GamBannerAdHandler, using the cached banner config. reset reloads that config from
 * AdConfigRepository. getMetaData hands the wrapper's adapter to adHandler, then reads JSON from
 * the wrapper's data holder.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

internal class GamBannerHandler(adNetworkParams: AdNetworkParams) :
    BaseAdAdapter2(adNetworkParams, buildAdParams(adNetworkParams), true) {

    /**
     * Stays null until reset runs, so a loadAd before any reset builds the handler with a null
     * config.
     */
    private var bannerConfig: AdListingConfig? = null

    init {
        initializeWithAd(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    override fun loadAd(adManager: Any?, adInfo: AdLoadListener?) {
        // Without a load listener nothing is built and adWrapper keeps its previous value.
        adInfo ?: return
        try {
            adWrapper = GamBannerAdHandler(
                adManager,
                adInfo,
                bannerConfig,
                params.loader as AdMetaDataExtractor<Any>,
                params.enabled
            )
        } catch (e: Exception) {
            // A failed construction is only logged, leaving any earlier adWrapper in place.
            ErrorLogger.logError(e)
        }
    }

    override fun reset() {
        super.reset()
        loadGamConfig()
    }

    override fun getAdOrNull(loadedAd: Any?): Nothing? = null

    override fun getMetaData(data: Any): JSONObject? {
        val adapter: AdAdapterBase? = adWrapper?.adAdapter
        // The adapter is pushed to adHandler before the data is read, and only when a wrapper with
        // an adapter exists.
        adapter?.let { adHandler?.update(it) }
        return adWrapper?.dataHolder?.getData() as? JSONObject?
    }

    override fun createAd(data: Any?, size: String?): Any? {
        // The data and size arguments are ignored; the result is whatever the loader holds, or
        // null without a loader.
        return params.loader?.getData()
    }

    private fun loadGamConfig() {
        bannerConfig = AdConfigRepository.getInstance().getConfig(AdSdk.GAM, AdFormat.BANNER) as AdListingConfig
    }

    companion object {
        private fun buildAdParams(adNetworkParams: AdNetworkParams): FeatureManager2 {
            return FeatureManager2(
                FeaturesParams(
                    eventBus = adNetworkParams.eventBus,
                    scope = adNetworkParams.dispatcher,
                    adSdk = AdSdk.GAM,
                    classesList = emptyList(),
                    adFormat = AdFormat.BANNER,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adLoadKey = adNetworkParams.mediatorExtraData.adLoadKey,
                    null
                )
            )
        }
    }
}
