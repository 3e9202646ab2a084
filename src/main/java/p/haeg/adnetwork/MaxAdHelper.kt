/*
 * Cached helper that builds an AmazonBannerAdapter and has no config. Its context is a
 * DTBAdResponse object when the mediator is MAX, and otherwise the params' current ad view.
 */
package p.haeg.adnetwork

import com.amazon.device.ads.DTBAdResponse
import com.mibefen.sdk.engine.AdSdk

internal class MaxAdHelper(private val adNetworkParams: AdNetworkParams) : CachedAdHelper() {

    override fun createHelper() = AmazonBannerAdapter(getParams())

    override fun getParams() = adNetworkParams

    override fun createConfig(): AdProvider? = null

    override fun createContext(): Any? {
        return when (getParams().getMediatorExtraData().getMediatorSdk()) {
            AdSdk.MAX -> {
                createAmazonResponse()
            }

            else -> {
                getParams().getAdView()
            }
        }
    }

    /**
     * Returns null when the DTBAdResponse class is absent at runtime, so the factory is only
     * called when that class can be loaded.
     */
    private fun createAmazonResponse(): DTBAdResponse? {
        if (ClassAvailability.isAvailable("com.amazon.device.ads.DTBAdResponse")) {
            return AdObjectFactory2.create(
                AdObjectType.UNCACHEABLE, DTBAdResponse::class.java, getParams().getAdView(), 2
            )
        }
        return null
    }


}
