/*
 * A CachedAdHelper for Chartboost interstitials that hands adapter creation to
 * ChartboostInterstitialAdapterFactory and builds its context object by mediator. For AdMob, GAM,
 * AdMost and Gravite, the ad view is wrapped by ChartboostContextFactory. For MAX, the view is
 * first replaced by a bidding object. Any other mediator gets the raw view.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat

internal class ChartboostInterstitialAdapter2(
    override val adNetworkParams: AdNetworkParams
) : CachedAdHelper() {

    override fun createHelper(): AdNetworkAdapter2 {
        return ChartboostInterstitialAdapterFactory().createAdapter(adNetworkParams)
    }

    override fun createContext(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB,
            AdSdk.GAM,
            AdSdk.ADMOST,
            AdSdk.GRAVITE ->
                ChartboostContextFactory.create(
                    adData = adNetworkParams.adView,
                    md = findChartboostConfig()?.details?.md
                )

            AdSdk.MAX ->
                resolveMaxAd()

            else ->
                adNetworkParams.adView
        }
    }

    /**
     * Mutates the params. When buildBidding returns an object, isActive becomes true and adView is
     * replaced by it. When it returns null, isActive becomes false and adView becomes null, so the
     * context factory receives null adData.
     */
    private fun resolveMaxAd(): Any? {
        val maxAd = BiddingDataBuilder.buildBidding(adNetworkParams.adView)

        if (maxAd != null) {
            adNetworkParams.isActive = true
            adNetworkParams.adView = maxAd
        } else {
            adNetworkParams.isActive = false
            adNetworkParams.adView = null
        }

        return ChartboostContextFactory.create(
            adData = adNetworkParams.adView,
            md = findChartboostConfig()?.details?.md
        )
    }

    /**
     * Returns null when no config is registered or it is not an ImageGalleryBinding2, which makes
     * md null for the context factory.
     */
    private fun findChartboostConfig(): ImageGalleryBinding2? {
        return AdConfigRepository.getInstance()
            .getAdapter(AdSdk.CHARTBOOST, AdFormat.INTERSTITIAL) as? ImageGalleryBinding2
    }

    override fun createConfig(): Nothing? = null
}
