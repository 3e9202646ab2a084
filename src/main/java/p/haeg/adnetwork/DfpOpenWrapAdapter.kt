/*
 * Adapter for OPEN_WRAP_DFP banner ads. Fixed config and VAST player parameters are built in the
 * companion and passed to the base constructor. The init block sets up the adapter, gives the
 * wrapper's ad data to the event listener and creates a renderer. loadAdData stores a
 * PlayerCallback for the loaded object. onAdLoaded republishes the response as
 * ON_AD_PLAYER_DATA_READY. destroy tears down the base and then the renderer.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.adapter.VerificationStatus
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import kotlinx.coroutines.Dispatchers

class DfpOpenWrapAdapter(adNetworkParams: AdNetworkParams) :
    AdNetworkAdapter(adNetworkParams, buildAdParams(adNetworkParams), true) {

    var renderer: OpenWrapRenderer? = null

    companion object {
        /**
         * This sits in the companion because it runs as a base-constructor argument, before any
         * instance state exists. Format and SDK are fixed to banner and OPEN_WRAP_DFP, while the
         * bus, dispatcher, mediator SDK and unit id come from the params.
         */
        fun buildAdParams(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    eventBus = adNetworkParams.eventBus,
                    dispatcher = adNetworkParams.dispatcher,
                    adNetworkSdkAdSdk = AdSdk.OPEN_WRAP_DFP,
                    displayActivityClassNames = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    adFormat = AdFormat.BANNER,
                    sdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    unitId = adNetworkParams.mediatorExtraData.mediatorUnitId,
                    playerParams = buildPlayerParams(adNetworkParams)
                )
            )
        }

        fun buildPlayerParams(adNetworkParams: AdNetworkParams) =
            VastAdParams(
                PlayerParams(
                    sdk = AdSdk.OPEN_WRAP_DFP,
                    adFormat = AdFormat.BANNER,
                    adType = AdType.VAST,
                    loadTimeLimitMillis = adNetworkParams.dispatcher,
                    cacheStructure = CacheStructure.UNCACHEABLE,
                    playerWrapperObtainCallback = Dispatchers.Default,
                    playerExtractorObtainCallback = Dispatchers.Main,
                    null,
                    configOwner = PlayerConfigOwner.AD
                )
            )
    }

    init {
        setupAdapter(adNetworkParams.adView, adNetworkParams.mediatorExtraData, null)
        eventListener.setAdData(adNetworkParams.adWrapper?.adData)
        // The renderer gets its own PlayerParams with only the sdk, format, type, dispatcher and
        // cache structure values, not those built in buildPlayerParams.
        renderer =
            OpenWrapRenderer(adNetworkContext, PlayerParams(sdk = AdSdk.OPEN_WRAP_DFP, adFormat = AdFormat.BANNER, adType = AdType.VAST, loadTimeLimitMillis = adNetworkParams.dispatcher, cacheStructure = CacheStructure.UNCACHEABLE))
    }

    override fun loadAdData(adObject: Any?, adLoadListener: AdLoadListener?) {
        // A missing ad object or listener returns without building a callback, so playerCallback
        // keeps its previous value.
        if (adObject == null || adLoadListener == null) return
        // The callback is built only when the wrapped ad is an AdAdapterBase.
        val adAdapterBase = (networkWrapper.adWrapper as? AdAdapterBase<*>) ?: return
        playerCallback = PlayerCallback(
            adObject = adObject,
            displayActivityClassNames = adConfigWrapper?.config?.displayActivityClassNameList,
            adFormat = AdFormat.BANNER,
            adLoadListener = adLoadListener,
            adAdapter = adAdapterBase,
            adNetworkContext = adNetworkContext
        )
    }

    override fun getVerificationStatus() = VerificationStatus.DO_NOT_WAIT

    override fun onAdLoaded(adResponse: Any?) {
        super.onAdLoaded(adResponse)
        // Publishing after super lets the base handling run before subscribers get the player
        // data.
        networkWrapper.eventBus.publish(AdEvent.ON_AD_PLAYER_DATA_READY, adResponse)
    }

    override fun destroy() {
        super.destroy()
        renderer?.destroy()
        // Clearing the field makes a second destroy call skip the renderer.
        renderer = null
    }
}
