/*
 * Supplies CachedAdHelper with a handler, the params and a context object for an AppLovin rewarded
 * ad. The context depends on the mediator. AdMob, GAM, AdMost and Gravite get the AppLovin
 * mediation adapter or the AppLovinSdk instance. ironSource and LevelPlay get a listener found by
 * reflection through two zone-keyed maps. Any other mediator gets adView. Each lookup path returns
 * null as soon as a class, object or map entry is missing.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.MibeFen
import com.applovin.sdk.AppLovinSdk
import com.google.ads.mediation.applovin.AppLovinMediationAdapter
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter

class AppLovinRewardedNetwork(private val adNetworkParams: AdNetworkParams) : CachedAdHelper() {

    override fun createHelper(): AdNetworkAdapter2 {
        return AppLovinRewardedHandler().createHandler(adNetworkParams)
    }

    override fun createConfig() = null

    override fun createContext(): Any? {
        return when (adNetworkParams.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB,
            AdSdk.GAM,
            AdSdk.ADMOST,
            AdSdk.GRAVITE -> getAppLovinAdapterObject()

            AdSdk.IRONSOURCE, AdSdk.LEVELPLAY -> getIronSourceListener()
            else -> adNetworkParams.adView
        }
    }

    override fun getParams(): AdNetworkParams {
        return adNetworkParams
    }

    private fun getAppLovinAdapterObject(): Any? {
        // The mediation adapter is used only when contentId names it and its class can be loaded.
        // Otherwise the SDK instance is used, but only if an app context is available.
        return if (adNetworkParams.contentId.contains("AppLovinMediationAdapter") &&
            ClassAvailability.isClassAvailable("com.google.ads.mediation.applovin.AppLovinMediationAdapter")
        ) {
            AdObjectFactory2.create(
                AppLovinMediationAdapter::class.java, adNetworkParams.adView, 7
            )
        } else if (ClassAvailability.isClassAvailable("com.applovin.sdk.AppLovinSdk") && MibeFen.getContext() != null) {
            AppLovinSdk.getInstance(MibeFen.getContext())
        } else {
            null
        }
    }

    private fun getIronSourceListener(): Any? {
        // Chain: mediator instance, then its rewarded listener for this ad unit, then that
        // listener's adapter wrapped as BaseAdAdapter, then the AppLovin listener stored in that
        // adapter's own zone map.
        val result = if (ClassAvailability.isClassAvailable("com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter")) {
            val mediator = AdReflectionHelper.getMediatorInstance()

            val mediatorListener = getExtra(mediator, "mZoneIdToRewardedVideoSmashListener")

            val mediatorListenerAdapter = mediatorListener?.let {
                AdReflectionHelper.getAdapterInstance(it)
            }

            val adapter = mediatorListenerAdapter?.let {
                AdObjectFactory2.create(BaseAdAdapter::class.java, it, 0)
            }

            adapter?.let {
                getExtra(it, "mZoneIdToAppLovinRewardedVideoListener")
            }
        } else {
            null
        }
        return result
    }

    /**
     * Wraps the instance, reads the named field as a Map and returns the entry keyed by the
     * mediator ad unit ID. Returns null for a null instance, a failed wrap, a missing field or a
     * missing key.
     */
    fun getExtra(instance: Any?, name: String?): Any? {
        val result = instance?.let { freeInstance ->
            val adObject = AdObjectFactory2.create(freeInstance, "AppLovin", 0)
            adObject?.let { freeAdObject ->
                ReflectionFieldReader.getFieldValue(freeAdObject.value, name, Map::class.java)
                    ?.get(getParams().mediatorExtraData.mediatorAdUnitId)
            }
        }
        return result
    }

}
