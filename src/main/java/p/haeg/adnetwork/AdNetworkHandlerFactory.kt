/*
 * Builds the adapter for a set of AdNetworkParams. Active params get an SdkMetaDataExtractor fed
 * with adData. Inactive params get an InterstitialVastLoader fed with adView and the params'
 * handle. Creative-ID extraction runs as soon as the adapter is built, then the adapter is set on
 * the params and started before the params are wrapped in an AdNetworkHandler.
 */
package p.haeg.adnetwork

import java.lang.ref.WeakReference

class AdNetworkHandlerFactory : AdNetworkFactory {

    override fun createAdapter(adNetworkParams: AdNetworkParams): AdNetworkAdapter2 {
        val adapter = if (adNetworkParams.isActive) {
            SdkMetaDataExtractor(adNetworkParams.mediatorExtraData.mediatorSdk)
                .also { adExtractor ->
                    adExtractor.extractCreativeId(WeakReference(adNetworkParams.adData))
                }
        } else {
            InterstitialVastLoader(
                adSdk = adNetworkParams.mediatorExtraData.mediatorSdk,
                bannerController = adNetworkParams.handle
            ).also {
                it.extractCreativeId(WeakReference(adNetworkParams.adView))
            }
        }
        // The adapter is stored on the params before start() and before the handler wraps those
        // same params.
        adNetworkParams.setAdapter(adapter)
        adapter.start()
        return AdNetworkHandler(adNetworkParams)
    }
}
