/*
 * Picks a rewarded or non-rewarded type handler according to isActive, and parses adData or adView
 * to match. If the handler yields redirect data, that data goes back through setHandle and no
 * adapter is returned. Otherwise the handler is attached and an adapter is chosen by its data
 * type.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class AdRendererSelector : AdHandlerFactory {
    override fun createRenderer(adNetworkParams: AdNetworkParams): AdNetworkAdapter2? {
        val adTypeHandler: AdAdapterBase = when {
            adNetworkParams.isActive -> RewardedAdTypeHandler(adFormat = AdFormat.REWARDED)
            else -> NonRewardedAdTypeHandler(
                mediatedSdk = adNetworkParams.mediatorExtraData.mediatorSdk
            )
        }.apply {
            parseAdView(WeakReference(when {
                adNetworkParams.isActive -> adNetworkParams.adData
                else -> adNetworkParams.adView
            }))
        }

        // With redirect data, setAdapter is never called and null is returned, so the caller gets
        // no renderer.
        adTypeHandler.getRedirectData()?.let {
            adNetworkParams.setHandle(it)
            return null
        }

        adNetworkParams.setAdapter(adTypeHandler)

        return when (adTypeHandler.getAdDataType()) {
            AdDataType.JSON ->UnityRewardedAdapter(adNetworkParams)
            AdDataType.VAST -> RewardedPlayerAdapter(adNetworkParams)
            // UNKNOWN falls back to the same MRAID adapter as MRAID data.
            AdDataType.MRAID,
            AdDataType.UNKNOWN -> MraidAdAdapter(adNetworkParams)
        }
    }
}
