/*
 * Adapts AdMob banner ads to the BaseAdAdapter2 pipeline. Construction builds the adapter's config
 * params from the network params, loads the remote banner config, and then initializes with the ad
 * view and mediator data. The banner config is reloaded each time onConfigUpdated fires.
 * createAdManager builds the AdMobBannerAdapter that getAdData later reads ad info and metadata
 * from.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class AdMobBannerAdNetwork(adNetworkParams: AdNetworkParams) :
    BaseAdAdapter2(adNetworkParams, buildParams(adNetworkParams), true) {

    private lateinit var bannerConfig: RemoteAdConfig

    /**
     * loadConfig runs before initialize so the lateinit bannerConfig is already set when
     * initialize runs.
     */
    init {
        loadConfig()
        initialize(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null
        )
    }

    companion object {
        private fun buildParams(adNetworkParams: AdNetworkParams) = AdConfigWrapper(
            AdConfigParams(
                adNetworkParams.eventBus,
                adNetworkParams.dispatcher,
                AdSdk.ADMOB,
                emptyList(),
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                null
            )
        )

    }

    override fun createAdManager(adView: Any?, listener: AdLoadListener?) {
        // Without a listener no adapter is built, and adManager keeps its previous value.
        if (listener == null) return
        try {
            adManager =
                AdMobBannerAdapter(
                    adView,
                    listener,
                    adNetworkInfo().isEnabled(),
                    adNetworkInfo().adMetaDataExtractor() as AdAdapterBase<Any>
                )
        } catch (e: Exception) {
            // A failed construction is only logged, which leaves adManager unchanged.
            ErrorLogger.log(e)
        }
    }

    override fun resolveAdObject(ad: Any?): Nothing? {
        return null
    }

    override fun onConfigUpdated() {
        super.onConfigUpdated()
        loadConfig()
    }

    private fun loadConfig() {
        bannerConfig =
            AdMobRemoteConfigsRepository.getInstance().getConfig(AdSdk.ADMOB, AdFormat.BANNER) as RemoteAdConfig
    }

    override fun getAdData(data: Any): JSONObject? {
        // The current ad info is passed to adHandler before the metadata is read; the safe cast
        // yields null when the extracted data is not a JSONObject.
        adManager?.adInfo()?.let {
            adHandler?.updateAdInfo(it)
        }
        return adManager?.metaDataExtractor()?.data as? JSONObject
    }

    override fun getMetaData(adapterInstance: Any?, adNetworkName: String?): Any? {
        return adNetworkInfo().adMetaDataExtractor()?.data
    }
}
