/*
 * Builds an interstitial type handler from the ad view and attaches it to the params. It returns a
 * direct adapter when the handler reports direct, and a proxy adapter otherwise.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

internal class AdRendererFactory : AdNetworkFactory {
    override fun createRenderer(adNetworkParams: AdNetworkParams): AdNetworkAdapter2? {
        val typeHandler = InterstitialAdTypeHandler(AdFormat.INTERSTITIAL).apply {
            parseAdView(WeakReference(adNetworkParams.adView))
        }
        adNetworkParams.setAdapter(typeHandler)

        return when {
            typeHandler.isDirect() -> return InterstitialDirectAdapter(adNetworkParams)
            else -> InterstitialProxyAdapter(adNetworkParams)
        }
    }
}
