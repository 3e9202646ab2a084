/*
 * Finds the rewarded ad object behind a mediated ad for CachedAdHelper and uses AdInfoWrapper as
 * its helper. The search depends on the mediator SDK. Under MAX it looks up a cached GAM
 * RewardedAd, and under MESON an AdMob RewardedAd found in the view. Under IronSource or LevelPlay
 * it walks adapter and listener maps by reflection, and it may mark params active and store the
 * matched zone data along the way. Every other mediator gets the raw view.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.google.android.gms.ads.rewarded.RewardedAd
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter
import p.haeg.adnetwork.JsonUtils2.runCatchingSafely

class RewardedAdResolver(override val params: AdNetworkParams) : CachedAdHelper() {
    override fun createHelper() = AdInfoWrapper(params)

    override fun createConfig(): Void? {
        return null
    }

    override fun createContext(): Any? {
        return when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> {
                resolveGamRewarded()
            }

            AdSdk.MESON -> {
                resolveAdMobRewarded()
            }

            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> resolveIronSourceZone()

            else -> params.adView
        }
    }

    private fun resolveIronSourceRewarded(): Any? {
        // Returns null unless the IronSource adapter wrapper class is loadable, because the result
        // is cast to that class below.
        if (!ClassAvailability.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseWrapper")) {
            return null
        }
        // The LevelPlay ad id serves as the zone id. It selects the registry entry and also
        // filters the adapter keys, and missing ad info gives null.
        val rewardedVideoZoneId =
            AdReflectionHelper.getLevelPlayAdInfo(params.adView)?.adId ?: return null

        // Takes the second element of the pair returned by findByKey as the adapter map, and
        // yields null when the zone is not found.
        val adapters = (ReflectionSearch.findByKey(
            AdReflectionHelper.getAdapterRegistry(), rewardedVideoZoneId, 0
        )?.second ?: return null) as Map<*, *>

        // Adapter keys carry both the ad id and the ad unit name
        val adapterWrapper = adapters.filterKeys {
            // Both substrings must appear, so a key holding the zone id and rewardedVideo-UnityAds
            // matches, while a key for another unit does not. When several keys match, the first
            // one wins.
            it.toString().contains(rewardedVideoZoneId)
                    && it.toString().contains("rewardedVideo-UnityAds")
        }.values.firstOrNull()

        return AdReflectionHelper.extractAd((adapterWrapper as AdapterBaseWrapper).adapterBaseInterface)
    }

    private fun resolveGamRewarded(): Any? {
        return when {
            ClassAvailability.isClassAvailable("com.google.android.gms.ads.rewarded.RewardedAd") -> {
                val config =
                    AdConfigRepository.getInstance()
                        .getConfig(AdSdk.GAM, AdFormat.REWARDED) as GamRewardedConfig
                // Passes the GAM config's md value as it is, which may be null here, unlike the
                // InMobi path that defaults it to 0.
                AdObjectFactory2.findCachedObject(
                    AdObjectType.GAM_REWARDED_OBJECT,
                    RewardedAd::class.java, params.adView,
                    config.details?.md
                )
            }

            else -> null
        }
    }

    private fun resolveAdMobRewarded(): Any? {
        return when {
            ClassAvailability.isClassAvailable("com.google.android.gms.ads.rewarded.RewardedAd") -> {
                // Searches the view directly with findObject, with no cached lookup and no config.
                AdObjectFactory2.findObject(
                    RewardedAd::class.java, params.adView,
                    3
                )
            }

            else -> null
        }
    }

    private fun resolveIronSourceZone(): Any? {
        // With a handle, zone data is recorded only when the handle has no raw tag. The returned
        // ad always comes from resolveIronSourceRewarded, whether or not data was recorded.
        if (params.hasHandle()) {
            if (
                params.handle?.hasRawTag() == false &&
                AdReflectionHelper.hasZoneData(params.adView)
            ) {
                // Stores the matching ad data; the ad itself comes from the adapter below
                wrapInCallback(
                    AdReflectionHelper.findAdData(
                        params.adView, "zoneId", this::isCorrectAdData
                    )
                )
            }
            return resolveIronSourceRewarded()
        }

        // Without a handle but with zone data, this path returns wrapInCallback's result, which is
        // always null, so it only records the data.
        if (AdReflectionHelper.hasZoneData(params.adView)) {
            return wrapInCallback(
                AdReflectionHelper.findAdData(
                    params.adView, "zoneId", this::isCorrectAdData
                )
            )
        }

        // With neither a handle nor zone data, the GAM-mediated ad found in the view is walked
        // through its adapters.
        val ad = AdReflectionHelper.findMediatedAd(params.adView, AdSdk.GAM)
        return findAdFromAdapter(ad)
    }

    /**
     * A zone matches when it equals either the placement id or the ad unit id.
     */
    private fun isCorrectAdData(zoneId: String): Boolean {
        return zoneId == params.mediatorExtraData.placementId ||
                zoneId == params.mediatorExtraData.adUnitId
    }

    /**
     * Chains three lookups, and any null along the way ends in null. They find the object named
     * AdMob inside ad, then its mAdUnitAdapters map, then that map's rewarded-video entry.
     */
    private fun findRewardedVideoAdapter(ad: Any?): Any? {
        return ad
            ?.let {
                AdObjectFactory2.findObjectByName(it, "AdMob", 0)
            }
            ?.let {
                ReflectionUtils
                    .getField(it.first, "mAdUnitAdapters", Map::class.java)
            }
            ?.get(IronSource.AD_UNIT.REWARDED_VIDEO)
    }

    private fun findFirstListener(rewardedVideoAdapter: Any?): Any? {
        val map = ReflectionUtils.findField(
            rewardedVideoAdapter, "mAdUnitIdToListener", 2, Map::class.java
        )

        // Only the first listener in mAdUnitIdToListener is used, so the map's iteration order
        // decides which one when there are several.
        map?.values?.firstOrNull()?.let {
            return AdReflectionHelper.extractAd(it)
        }

        return null
    }

    private fun findAdFromAdapter(adapterWithListener: Any?): Any? {
        if (!ClassAvailability.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter")) {
            return null
        }

        val rewardedVideoAdapter = findRewardedVideoAdapter(adapterWithListener) ?: return null
        val firstListener = findFirstListener(rewardedVideoAdapter)

        // The rewarded-video adapter is looked up a second time, starting from the BaseAdAdapter
        // reached through the first listener. That adapter's mAdUnitIdToAd map holds the ad.
        val adapterByListener = findRewardedVideoAdapter(
            AdObjectFactory2.findObject(
                BaseAdAdapter::class.java, firstListener, 0
            )
        ) ?: return null
        val valuesAds =
            ReflectionUtils.findField(
                adapterByListener, "mAdUnitIdToAd", 0, Map::class.java
            )

        // Returns the first ad value, or null when the map is missing or empty.
        return valuesAds?.values?.firstOrNull()
    }

    private fun wrapInCallback(handle: Any?): Any? {
        return runCatchingSafely {
            // A found handle marks params active and stores it as ad data, while null marks params
            // inactive and clears the data.
            handle?.let {
                params.setActive(true)
                params.setAdData(it)
            } ?: run {
                params.setActive(false)
                params.setAdData(null)
            }
            // The block always yields null, so callers that return this value return null.
            null
        }
    }
}
