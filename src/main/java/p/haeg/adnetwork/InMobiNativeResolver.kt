/*
 * Resolves the InMobi native ad object behind a mediated ad view by overriding the three factory
 * hooks of CachedAdHelper. Under AdMob or GAM mediation it looks for an InMobiNative. It returns
 * the view itself when it already is one, and otherwise searches for a cached object. Every other
 * mediator gets the raw view, and no helper is created.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import com.inmobi.ads.InMobiNative

class InMobiNativeResolver(override val params: AdNetworkParams) : CachedAdHelper() {
    /**
     * Yields null when the repository holds no INMOBI native config or holds one of another type,
     * because the as? cast turns a mismatch into null.
     */
    private fun getInMobiNativeConfig(): InMobiNativeConfig? {
        return AdConfigRepository.getInstance()
            .getConfig(AdSdk.INMOBI, AdFormat.NATIVE) as? InMobiNativeConfig
    }

    override fun createContext(): Any? {
        return when (params.mediatorExtraData.mediatorSdk) {
            AdSdk.ADMOB -> {
                resolveInMobiNative()
            }

            AdSdk.GAM -> {
                resolveInMobiNative()
            }

            else -> params.adView
        }
    }

    override fun createConfig(): AdProvider {
        return AdProvider(InMobiNativeReflector(), InMobiNativeMediatorHandler(context, params.mediatorExtraData))
    }

    override fun createHelper(): Void? {
        return null
    }

    private fun resolveInMobiNative(): Any? {
        return when {
            // The class check comes first, so InMobiNative is referenced only when the InMobi SDK
            // is on the classpath; without it the result is null.
            ClassAvailability.isClassAvailable("com.inmobi.ads.InMobiNative") -> {
                if (params.adView is InMobiNative) {
                    return params.adView
                }
                // Passes the config's md value, or 0 when the config or its details are missing.
                AdObjectFactory2.findCachedObject(
                    AdObjectType.INMOBI_NATIVE_AD_OBJECT,
                    InMobiNative::class.java, params.adView,
                    getInMobiNativeConfig()?.details?.md ?: 0
                )
            }

            else -> null
        }
    }
}
