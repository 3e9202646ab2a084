/*
 * Supplies CachedAdHelper with a PangleRewardedAdapter, no config, and a context object found by
 * reflection according to the mediator SDK. Under ADMOB, GAM, MAX, ADMOST and GRAVITE, it looks up
 * a cached PAGRewardedAd in the ad view, with a search depth taken from PangleRewardedConfig.
 * Under LEVELPLAY and IRONSOURCE, it walks from the registered "Pangle" adapter through two
 * listener maps. Other mediators get the ad view itself. Both reflective paths first check that
 * the classes they refer to are loadable, and return null otherwise.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd
import com.ironsource.mediationsdk.AbstractAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter

class RewardedMediationAdHelper(
    private val adNetworkParams: AdNetworkParams
) : CachedAdHelper() {

    override val params: AdNetworkParams
        get() = adNetworkParams

    fun getAdapterListenerValue(adapter: AbstractAdapter, fieldName: String): Any? {
        // Reads the named field as a Map and returns its first value in iteration order. With
        // several slot IDs only one listener is taken; the result is null when the lookup yields
        // null or the map is empty.
        return ReflectionUtils.getFieldValue(adapter, fieldName, Map::class.java)?.values?.run {
            firstOrNull()
        }
    }

    override fun createContext(): Any? {
        return params.mediatorExtraData.mediatorSdk.run {
            when (this) {
                AdSdk.ADMOB, AdSdk.GAM, AdSdk.MAX, AdSdk.ADMOST, AdSdk.GRAVITE -> {
                    getPangleRewardedObject()
                }
                AdSdk.LEVELPLAY, AdSdk.IRONSOURCE -> {
                    getIronSourceRewardedObject()
                }
                else -> {
                    params.adView
                }
            }
        }
    }

    override fun createHelper() = PangleRewardedAdapter(params)

    override fun createConfig() = null

    fun getIronSourceRewardedObject(): Any? {
        if (ClassChecker.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter") &&
            ClassChecker.isClassAvailable("com.ironsource.mediationsdk.AbstractAdapter")
        ) {
            // Finds the "Pangle" adapter among ironSourceAdapters and takes the first value of its
            // mSlotIdToRewardedVideoListener map. It unwraps that value, finds a BaseAdAdapter in
            // it, then an AbstractAdapter inside that. The result is the first value of that
            // adapter's mSlotIdToRewardedVideoAdListener map. A miss at any step ends at null.
            AdObjectFactory.findAdapterByName(
                AdReflectionHelper.ironSourceAdapters(),
                "Pangle",
                0
            )?.also { mIron ->
                getAdapterListenerValue(mIron.getObject() as AbstractAdapter, "mSlotIdToRewardedVideoListener")
                    ?.also { listener ->
                        AdObjectFactory.findObject(
                            BaseAdAdapter::class.java,
                            AdReflectionHelper.getWrappedObject(listener),
                            0
                        )?.also { baseAdapter ->
                            AdObjectFactory.findObject(AbstractAdapter::class.java, baseAdapter, 0)
                                ?.let { mAb ->
                                    return getAdapterListenerValue(mAb, "mSlotIdToRewardedVideoAdListener")
                                }
                        }
                    }
            }
        }
        return null
    }

    fun getPangleRewardedObject(): Any? {
        if (!ClassChecker.isClassAvailable("com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAd")) {
            return null
        }
        // The cast throws if the repository holds anything other than a PangleRewardedConfig for
        // PANGLE rewarded.
        val config = AdConfigRepository.instance().getConfig(AdSdk.PANGLE, AdFormat.REWARDED) as PangleRewardedConfig

        val objectCacheType: CacheStructure
        val reflectionDepth: Int
        // Only MAX uses the maxObject depth and the PANGLE_MAX_OBJECT slot; ADMOB, GAM, ADMOST and
        // GRAVITE all share the googleObject settings.
        when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.MAX -> {
                reflectionDepth = config.maxObject.md
                objectCacheType = CacheStructure.PANGLE_MAX_OBJECT
            }
            else -> {
                objectCacheType = CacheStructure.PANGLE_GOOGLE_OBJECT
                reflectionDepth = config.googleObject.md
            }
        }

        // Searches the ad view for a PAGRewardedAd down to reflectionDepth and caches it under the
        // chosen slot.
        return AdObjectFactory.findCachedObject(
            objectCacheType,
            PAGRewardedAd::class.java,
            params.adView,
            reflectionDepth
        )
    }

}
