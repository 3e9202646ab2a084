/*
 * Picks an interstitial adapter by wrapping either the ad data (active params) or the ad view
 * (mediated params) in a markup holder, then branching on the markup type the holder detects. If
 * the holder resolves a handle, the handle is stored on the params and null is returned, so no
 * adapter is built.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class DefaultAdHandlerFactory : AdHandlerFactory {
    override fun resolveAdHandler(adNetworkParams: AdNetworkParams): AdNetworkAdapter2? {
        val adAdapter: AdAdapterBase<Any> = if (adNetworkParams.isActive) {
            p.haeg.adnetwork.AdMarkupHolder(
                AdFormat.INTERSTITIAL
            )
        } else {
            MediatedAdMarkupHolder(
                adNetworkParams.mediatorExtraData.mediatorSdk
            )
        }

        // The reference is weak, so the holder alone does not keep the ad data or view from being
        // collected.
        adAdapter.setAdReference(
            WeakReference(
                if (adNetworkParams.isActive) {
                    adNetworkParams.adData
                } else {
                    adNetworkParams.adView
                }
            )
        )

        adAdapter.resolveHandle()?.let {
            adNetworkParams.handle = it
            return null
        } ?: run {
            // The holder is stored on the params only on the no-handle path, before the markup
            // type is checked.
            adNetworkParams.adAdapter = adAdapter
        }

        return when (adAdapter.detectMarkupType()) {
            MarkupType.JSON -> {
                UnityInterstitialAdapter(adNetworkParams)
            }
            MarkupType.VAST -> {
                UnityInterstitialAdapter2(adNetworkParams)
            }
            // MRAID and UNKNOWN both go to MraidInterstitialAdapter, so it also serves markup the
            // holder cannot classify.
            MarkupType.MRAID, MarkupType.UNKNOWN -> {
                MraidInterstitialAdapter(adNetworkParams)
            }
        }
    }
}
