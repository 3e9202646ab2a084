/*
 * Supplies a cached-ad helper with the ad object and server data for a rewarded ad, picking how to
 * gather them by the mediator SDK reported in the params. For MAX it stores bidding data read from
 * the ad view. For IronSource or LevelPlay it searches the mediation instance by reflection for a
 * loaded adapter, then pulls that adapter's ad object and server data. Other SDKs get the ad view
 * back untouched. The MAX and IronSource/LevelPlay paths write isActive and adData into the shared
 * AdNetworkParams.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.ironsource.mediationsdk.adunit.adapter.utility.AdData

class NetworkAdDataProvider(private val adNetworkParams: AdNetworkParams) : CachedAdHelper() {

    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }

    private fun extractServerData(obj: Any?): String? {
        // AdData is only referenced when its class is on the classpath, so builds without the
        // IronSource SDK get null here.
        return if (ClassAvailability.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.utility.AdData")) {
            val adData = AdObjectFactory2.findInstance(AdData::class.java, obj, 0)
            adData?.serverData
        } else {
            null
        }
    }

    override fun createHelper(): AdNetworkAdapter2 {
        return IronSourceRewardedLoaderFactory().create(getParams())
    }

    override fun createContext(): Any? {
        return when (getParams().mediatorExtraData.getAdSdk()) {
            AdSdk.MAX -> {
                fetchMaxServerData()
            }

            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> {
                handleLevelPlayLoad()
            }

            else -> {
                getParams().adView
            }
        }
    }

    override fun createConfig(): Nothing? {
        return null
    }

    private fun handleLevelPlayLoad(): Any? {
        return if (AdReflectionHelper.isLevelPlayAd(getParams().adView)) {
            // isActive is set before the search, so it stays true even when no ad object is found
            // and adData ends up null.
            getParams().isActive = true
            val adObject = findLevelPlayAdObject()
            val adData = extractServerData(adObject)
            getParams().adData = adData
            adObject
        } else {
            getParams().isActive = false
            // A non-LevelPlay ad yields Unit rather than null as the context.
            Unit
        }
    }

    private fun findLevelPlayAdObject(): Any? {
        if (!ClassAvailability.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper")) {
            return null
        }

        val levelPlayAdInfo = AdReflectionHelper.getLevelPlayAdInfo(getParams().adView)
        val adId = levelPlayAdInfo?.adId ?: return null

        val cachedBannersRef = ReflectionLookup.lookup(
            AdReflectionHelper.getMediationInstance(),
            adId,
            0,
        )

        cachedBannersRef?.value?.let { cachedBanners ->
            val adEntry = (cachedBanners as Map<*, *>)
                .asSequence()
                .filter {
                    // A key must contain both the ad id and the rewarded IronSource marker, and
                    // its adapter must report loaded; the first such entry wins.
                    it.key.toString().contains(adId) &&
                            it.key.toString().contains("rewardedVideo-IronSource")
                            && AdReflectionHelper.isLoadedAdapter(it.value)
                }
                .toList()
                .firstOrNull()

            adEntry?.value?.let { smashAdapter ->
                return AdReflectionHelper.extractAdObject(smashAdapter)
            }
        }

        return null
    }

    private fun fetchMaxServerData(): Any? {
        val metaData = BiddingDataBuilder.getBiddingData(getParams().adView)
        if (metaData != null) {
            getParams().isActive = true
            getParams().adData = metaData
        } else {
            getParams().isActive = false
            // adData is cleared here so data from an earlier load does not linger when no bidding
            // data is found.
            getParams().adData = null
        }
        return getParams().adView
    }
}
