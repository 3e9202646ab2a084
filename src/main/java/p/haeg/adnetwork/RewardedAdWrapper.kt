/*
 * Finds the rewarded ad object for caching according to the mediator's ad SDK, reading private
 * fields of mediation adapters by reflection. MAX, ADMOST and GRAVITE go through the AdMob
 * cached-object path. IRONSOURCE and LEVELPLAY either resolve a zone and search the Unity Ads
 * entries or, without a handle, walk the AdMob adapter chain. Other SDKs use the ad view itself,
 * and the adapter comes from RewardedAdapterFactory3.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import p.haeg.adnetwork.JsonUtils2.runCatchingSafely

internal class RewardedAdWrapper(private val adNetworkParams: AdNetworkParams) : CachedAdHelper() {

    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }

    override fun createContext(): Any? {
        return when (adNetworkParams.mediatorExtraData.adSdk) {
            AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> loadAdMobAd()
            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> loadBidderAd()
            else -> adNetworkParams.adView
        }
    }

    override fun createConfig() = null


    /**
     * The class check comes first so RewardedAd is referenced only when the library is present;
     * the as cast throws if the repository returns another config type.
     */
    private fun loadAdMobAd(): Any? {
        return if (ClassAvailability.isAvailable("com.google.android.gms.ads.rewarded.RewardedAd")) {
            val config = AdConfigRepository.instance.getConfig(
                AdSdk.ADMOB, AdFormat.REWARDED
            ) as AdMobRewardedConfig
            AdObjectFactory2.createCached(
                CacheStructure.ADMOB_REWARDED_OBJECT,
                RewardedAd::class.java,
                adNetworkParams.adView,
                config.landingPageByCallToAction?.md
            )
        } else {
            null
        }
    }

    /**
     * With a handle, a matching zone's ad unit is published as a side effect and the result always
     * comes from loadUnityAd; the zone branch needs a non-null handle without a raw tag and an
     * available zone.
     */
    private fun loadBidderAd(): Any? {
        return if (adNetworkParams.hasHandle()) {
            val handle = adNetworkParams.handle
            if (handle != null && !handle.hasRawTag()) {
                if (AdReflectionHelper.isZoneAvailable(adNetworkParams.adView)) {
                    publishAd(
                        AdReflectionHelper.resolveAdUnit(
                            adNetworkParams.adView,
                            "zoneId",
                            ::isCorrectAdData
                        )
                    )
                }
            }
            loadUnityAd()
        } else {
            val adObject = AdReflectionHelper.findAdObject(adNetworkParams.adView, AdSdk.ADMOB)
            findRewardedAd(adObject)
        }
    }

    private fun loadUnityAd(): Any? {
        if (!ClassAvailability.isAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper")) {
            return null
        }
        val adUnitInfo = AdReflectionHelper.getLevelPlayInfo(adNetworkParams.adView)
        val instanceId = adUnitInfo?.adId ?: return null
        // An entry is taken only when its key contains both the instance ID and the rewarded Unity
        // Ads marker and its value passes isValidEntryValue; with no match, null is passed to
        // unwrapAdapter.
        val adUnits = ReflectionLookup.findContainer(AdReflectionHelper.getAdUnitMap(), instanceId, 0)?.value
            ?: return null
        val entry = (adUnits as Map<*, *>).asSequence()
            .filter {
                val k = it.key.toString()
                k.contains(instanceId) && k.contains("rewardedVideo-UnityAds") && AdReflectionHelper.isValidEntryValue(
                    it.value
                )
            }
            .toList()
            .firstOrNull()
        return AdReflectionHelper.unwrapAdapter(entry?.value)
    }

    private fun findAdUnitAdapter(adUnitAdapterHolder: Any?): Any? {
        return adUnitAdapterHolder?.let {
            AdObjectFactory2.createContainer(adUnitAdapterHolder, "AdMob", 0)
                ?.let { container -> container.key.getField("mAdUnitAdapters", Map::class.java) }
                ?.get(IronSource.AD_UNIT.REWARDED_VIDEO)
        }
    }

    private fun findAdUnitListener(adUnitAdapter: Any?): Any? {
        return adUnitAdapter
            ?.getField("mAdUnitIdToListener", 2, Map::class.java)
            ?.values?.firstOrNull()
            ?.let {
                AdReflectionHelper.extractAd(it)
            }
    }

    /**
     * Takes two hops: the holder's rewarded adapter yields a listener, which is cast to
     * BaseAdAdapter and walked again to reach the first value of mAdUnitIdToAd. A missing first
     * adapter returns null, and a later gap leaves earlyData null.
     */
    private fun findRewardedAd(sdkAdObjectHolder: Any?): Any? {

        return if (!ClassAvailability.isAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter")) {
            return null
        } else {
            val adUnitAdapter = findAdUnitAdapter(sdkAdObjectHolder) ?: return null
            val baseAdapter = findAdUnitAdapter(
                AdObjectFactory2.castTo(BaseAdAdapter::class.java, findAdUnitListener(adUnitAdapter), 0)
            )

            val earlyData = baseAdapter
                ?.getField("mAdUnitIdToAd", 0, Map::class.java)
                ?.values
                ?.firstOrNull()

            earlyData
        }
    }

    /**
     * Keeps active and adData in step: a non-null result sets both, and null clears both.
     */
    private fun publishAd(adData: Any?) = runCatchingSafely {
        if (adData != null) {
            adNetworkParams.active = true
            adNetworkParams.adData = adData
        } else {
            adNetworkParams.active = false
            adNetworkParams.adData = null
        }
    }

    /**
     * Accepts either configured unit: with adUnitId "A" and altAdUnitId "B", both "A" and "B"
     * match and "C" does not.
     */
    private fun isCorrectAdData(adUnit: String): Boolean {
        return adUnit == adNetworkParams.mediatorExtraData.adUnitId || adUnit == adNetworkParams.mediatorExtraData.altAdUnitId
    }


    override fun createHelper(): AdNetworkAdapter2? =
        RewardedAdapterFactory3().createAdapter(adNetworkParams)
}
