package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

/**
 * The [AmazonBannerAdapter] class extends [AbstractAdController],
 * and is responsible for configuring and managing the Amazon ad network.
 * It sets up the configuration and manages ad data and events.
 *
 * @param adNetworkParams Parameters required to configure the ad network.
 */

class AmazonBannerAdapter(adNetworkParams: AdNetworkParams) : AbstractAdController(
    adNetworkParams,
    AdConfigWrapper(
        AdConfigParams(
            eventBus = adNetworkParams.eventBus,
            dispatcher = adNetworkParams.coroutineScope,
            network = AdSdk.AMAZON,
            eventList = listOf(),
            adFormat = AdFormat.BANNER,
            mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
            adUnitId = adNetworkParams.mediatorExtraData.adUnitId,
            null,
        )
    ),
    setAutoBinding = false
) {

    private lateinit var config: AmazonBannerConfig

    init {
        // This must run before anything reads config. bindAd reads it, and reading a lateinit
        // property before it is set throws.
        loadConfig()
        onAdLoadedWithHolder(
            adData = adNetworkParams.adData,
            extraData = adNetworkParams.mediatorExtraData,
            adView = null,
            holder = AdViewHolder()
        )
    }

    /**
     * The ad argument is ignored; the response handler uses params.adData and the listener
     * instead.
     */
    override fun bindAd(ad: Any?, si: AdLoadListener?) {
        val adObj = params.adData
        val scope = params.coroutineScope
        adNetwork = AdResponseHandler(
            listener = si,
            adObject = adObj,
            eventBus = eventBus,
            coroutineScope = scope,
            config = config
        )
    }

    private fun loadConfig() {
        // The cast throws if the repository returns a config of another type.
        config = AdConfigRepository.getInstance()
            .getConfig(AdSdk.AMAZON, AdFormat.BANNER) as AmazonBannerConfig
    }

}
