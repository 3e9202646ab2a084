/*
 * Rewarded controller for OpenWrap ads whose only display activity is POBFullScreenActivity.
 * Construction runs the load step with the params' ad view and listener, then copies the loader
 * payload onto the tracker. bindAd creates the PlayerCallback handler that becomes adNetwork,
 * built from the display activity list in the config wrapper.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class OpenWrapRewardedAdapter(adNetworkParams: AdNetworkParams) : AbstractAdController(adNetworkParams,
    createParams(adNetworkParams), false) {

    init {
        onAdLoadedWithHolder(
            adNetworkParams.adView,
            adNetworkParams.mediatorExtraData,
            null,
            null
        )
        // Set only after onAdLoadedWithHolder has returned; null if the params carry no loader.
        adTracker.payload = adNetworkParams.loader?.payload
    }
    companion object RewardedParamsFactory {
        fun createParams(adNetworkParams: AdNetworkParams): AdConfigWrapper {
            return AdConfigWrapper(
                AdConfigParams(
                    eventBus = adNetworkParams.eventBus,
                    dispatcher = adNetworkParams.dispatcher,
                    adNetworkSdk = AdSdk.OPEN_WRAP_DFP,
                    displayActivityClassNameList = listOf("com.pubmatic.sdk.webrendering.ui.POBFullScreenActivity"),
                    format = AdFormat.REWARDED,
                    mediatorSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                    adUnitId = adNetworkParams.mediatorExtraData.adUnitId
                )
            )
        }
    }

    override fun onAdLoaded(adObject: Any?) {
         super.onAdLoaded(adObject)
    }

    override fun bindAd(adObject: Any?, mediatorExtraData: AdLoadListener?) {
        // A missing ad object or listener, or a loader that is not an AdAdapterBase, leaves
        // adNetwork unchanged.
        if (adObject == null || mediatorExtraData == null) return
        (dataHolder.loader as? AdAdapterBase<Any>)?.let {
            adNetwork =
                PlayerCallback(
                    adObject,
                    adConfigWrapper?.config?.displayActivityClassNameList,
                    AdFormat.REWARDED,
                    mediatorExtraData,
                    it,
                    eventBus
                )
        }
    }
}
