package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

/**
 * Factory class for creating IronSource Rewarded adapters.
 *
 * The loader is a NoOp adapter bound to the ad data when the params are active,
 * otherwise a [CommonErrorBinding] bound to the ad view. The returned adapter
 * depends on the loader's ad type.
 */
class IronSourceRewardedLoaderFactory : AdNetworkFactory {

    /**
     * Creates an adapter for IronSource Rewarded ads.
     *
     * The method performs these steps:
     * 1. Retrieves the IronSource Rewarded configuration
     * 2. Creates the loader depending on whether the params are active
     * 3. Binds the loader to the ad data or the ad view and sets it on the params
     * 4. Creates a JSON or an HTML adapter based on the loader's ad type
     *
     * @param adNetworkParams Parameters needed for adapter creation
     * @return A configured AdNetworkAdapter for IronSource Rewarded ads
     */
    override fun create(adNetworkParams: AdNetworkParams): AdNetworkAdapter {
        // The cast throws a ClassCastException if the repository holds another config type for
        // IronSource rewarded.
        val config =
            AdConfigRepository.getInstance()
                .getConfig(AdSdk.IRONSOURCE, AdFormat.REWARDED) as IronSourceRewardedConfig

        val loadAdapter =
            if (adNetworkParams.isActive) {
                // Active params bind the ad data, while inactive ones bind the ad view.
                IronSourceRewardedNoOpAdapter(AdFormat.REWARDED)
                    .apply { bindAdView(WeakReference(adNetworkParams.adData)) }
            } else CommonErrorBinding(
                config,
                adNetworkParams.mediatorExtraData.mediatorSdk,
                AdFormat.REWARDED,
                adNetworkParams.mediatorExtraData.getExtraValue("placement_id")
            ).apply { bindAdView(WeakReference(adNetworkParams.adView)) }

        // Set before the adapter is built, so the adapter sees this loader through the same
        // params.
        adNetworkParams.loader = loadAdapter

        // Only JSON gets the JSON adapter. Every other ad type falls back to the HTML adapter.
        return when (loadAdapter.adType) {
            AdType.JSON -> IronSourceRewardedAdapter(adNetworkParams)
            else -> IronSourceRewardedHtmlAdapter(adNetworkParams)
        }
    }
}
