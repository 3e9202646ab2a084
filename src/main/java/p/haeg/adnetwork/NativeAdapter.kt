/*
 * Feeds a CachedAdHelper for native ads with no helper, a context that depends on the mediator,
 * and an AdProvider as config. createContext records in params whether a MAX wrapper object was
 * found, through isActive and adData. createConfig later reads that flag to choose between
 * extracting markup from the wrapper and reading the ad view directly, so the flag must be set
 * before createConfig runs.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class NativeAdapter(private val params: AdNetworkParams) :
    CachedAdHelper() {

    override fun getParams(): AdNetworkParams = params

    override fun createContext(): Any? =
        when (params.mediatorExtraData.sdk) {
            AdSdk.MAX -> {
                val maxWrapper = BiddingDataBuilder.findMaxWrapperObject(params.adView)
                // Only a found MAX wrapper marks the params active. The AdMob and GAM branch
                // clears the flag, and other mediators leave it as it was.
                if (maxWrapper != null) {
                    params.isActive = true
                    params.adData = maxWrapper
                } else {
                    params.isActive = false
                    params.adData = null
                }
                AdObjectFactory.createAdObject(
                    params.adView, AdFormat.NATIVE,
                    AdObjectType.VUNGLE_NATIVE_OBJECT
                )
            }

            // AdMob and GAM are never active, so createConfig falls back to NativeAdAdapter
            // reading the ad view.
            AdSdk.ADMOB, AdSdk.GAM -> {
                params.isActive = false
                params.adData = null
                AdObjectFactory.createAdObject(
                    params.adView, AdFormat.NATIVE,
                    AdObjectType.VUNGLE_NATIVE_OBJECT
                )
            }
            else -> params.adView
        }

    override fun createHelper(): Void? =
        null

    override fun createConfig(): AdProvider {
        // Both adapters get only weak references, so the wrapper or view may be collected while
        // the adapter still lives.
        val adAdapterBase: AdAdapterBase<Any> = if (params.isActive) {
            AdMarkupExtractor(AdFormat.NATIVE).apply {
                setAdData(WeakReference(params.adData))
            }
        } else {
            NativeAdAdapter(AdFormat.NATIVE).apply {
                setAdData(WeakReference(params.adView))
            }
        }

        val adData = AdInstanceWrapper(
            getAdContext(),
            config = null,
            params.mediatorExtraData,
            AdFormat.NATIVE,
            adAdapterBase,
            params.eventBus
        )
        // The provider pairs the Vungle native extractor with the wrapped instance, whatever
        // adapter was chosen above.
        return AdProvider(VungleNativeAdExtractor(),adData)
    }
}
