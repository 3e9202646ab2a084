/*
 * Feeds a CachedAdHelper with the params, an ad context and a MyTargetBannerAdapter2 helper for
 * MyTarget banners, and gives it no config. For MAX, AdMob and GAM mediation the context is a
 * MyTargetView created from the ad view through AdObjectFactory2. For any other mediator the ad
 * view itself is the context.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.ads.MyTargetView

class MyTargetBannerAdapter(private val params: AdNetworkParams) :
    CachedAdHelper() {

    override fun getParams(): AdNetworkParams = params

    override fun createContext(): Any? =
        when (params.mediatorExtraData.sdk) {
            AdSdk.MAX, AdSdk.ADMOB, AdSdk.GAM -> createMyTargetBanner()
            else -> params.adView
        }

    override fun createHelper(): MyTargetBannerAdapter2 = MyTargetBannerAdapter2(params)

    override fun createConfig(): Void? = null

    fun createMyTargetBanner(): Any? {
        // This check runs before MyTargetView::class.java is referenced below, so the method
        // returns null instead of touching a class that is absent from the classpath.
        if (!ClassAvailability.isClassAvailable("com.my.target.ads.MyTargetView")) {
            return null
        }

        // The cast throws if the repository returns another config type for this SDK and format.
        val config = AdConfigRepository.getInstance()
            .obtainConfigData(AdSdk.MYTARGET, AdFormat.BANNER) as MyTargetBannerConfig

        val myTargetView = AdObjectFactory2.createAdObject(
            AdObjectType.MYTARGET_BANNER_OBJECT,
            MyTargetView::class.java,
            params.adView,
            config.ejectUpdates().md
        )

        return myTargetView
    }
}
