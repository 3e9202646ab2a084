/*
 * Runs a Mintegral banner through BaseAdAdapter2. The init block loads the Mintegral banner
 * config, then calls initialize with the ad view and mediator data. bindAd wraps the data model
 * and that config in a MintegralBannerAdData, which becomes adManager. createAd and getJsonData
 * later read the ad's payload back from adManager's dataHolder.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject

class MintegralBannerAdapter(adNetworkParams: AdNetworkParams) :
    BaseAdAdapter2(
        adNetworkParams,
        Factory.buildParams(adNetworkParams),
        true
    ) {

    override fun getJsonData(data: Any): JSONObject? {
        // Side effect: adManager's adType is copied into adHandler first. The holder data is
        // returned only when it is a JSONObject; anything else yields null.
        adManager?.adType?.let {
            adHandler?.setAdType(it)
        }
        return adManager?.dataHolder?.data as? JSONObject
    }

    override fun createEmpty(data: Any?): Nothing? {
        return null
    }

    /**
     * Set only by loadConfig in init. bindAd reads it, so it must be loaded before any binding.
     */
    lateinit var config: MintegralBannerConfig

    override fun onAdLoaded(data: Any?) {
        super.onAdLoaded(data)
    }

    init {
        // The config is loaded before initialize runs.
        loadConfig()
        initialize(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
    }

    private fun loadConfig() {
        config = AdConfigRepository.getInstance().getConfig(
            AdSdk.MINTEGRAL, AdFormat.BANNER
        ) as MintegralBannerConfig
    }

    companion object Factory {
        /**
         * Called in the superclass constructor argument. Unlike the AdMob variant, it lists no
         * display activities and attaches no audio muter.
         */
        fun buildParams(adNetworkParams: AdNetworkParams) = AdConfigWrapper(
            FeaturesParams(
                adNetworkParams.eventBus,
                adNetworkParams.dispatcher,
                AdSdk.MINTEGRAL,
                emptyList(),
                AdFormat.BANNER,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                adNetworkParams.mediatorExtraData.adUnitId,
                null
            )
        )
    }

    override fun createAd(adLoader: Any?, originalData: String?): Any? {
        val nativeAd =
            requireAdManager().dataHolder
        // Null when the holder is absent; otherwise its raw data, whatever its type.
        return nativeAd?.data
    }

    override fun bindAd(dataModel: Any?, adLoadListener: AdLoadListener?) {
        // Without a listener no adManager is created. Construction runs inside
        // JsonUtils2.runCatchingSafely.
        adLoadListener?.let {
            JsonUtils2.runCatchingSafely {
                adManager = MintegralBannerAdData(dataModel, adLoadListener, config)
            }
        }
    }

}
