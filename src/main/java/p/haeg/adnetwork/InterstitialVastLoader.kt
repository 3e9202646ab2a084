/*
 * Finds an identifier and a value for an AdMob interstitial, using the AdMob interstitial config
 * from AdConfigRepository. loadAd caches an identifier taken from the redirect raw tag or from
 * JSON pulled out of the ad view. resolveValue caches the regex result that getAdIdentifier
 * returns, and reset clears both caches and the redirect data.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import java.util.regex.Pattern

internal class InterstitialVastLoader(
    private val mediatorSdk: AdSdk,
    private var redirectData: ScarBiddingRedirectData?,
) : AdAdapterBase<Any>() {

    private var configHolder: AdMobInterstitialConfig? = null
    private var cachedId: String? = null
    private var cachedValue: String = ""

    init {
        loadConfig()
    }

    /**
     * Releasing only reloads the config, and the cached values stay until reset.
     */
    override fun release() {
        loadConfig()
    }

    override fun getProvider(): AdDataType = AdDataType.MRAID
    override fun getAdType(): AdType = AdType.HTML

    override fun getAdIdentifier(): String {
        return cachedValue
    }

    override fun getCachedId(): String? = cachedId

    override fun loadAd(adView: WeakReference<Any>) {
        // Once an identifier is cached, later loads do nothing until reset.
        if (!cachedId.isNullOrBlank()) return
        // A non-blank redirect raw tag is used as it is, and the config is not consulted.
        redirectData?.rawTag?.ifBlank { null }?.let { redirect ->
            cachedId = redirect
            return
        }

        // An empty extracted string is stored as null, so the next loadAd tries again.
        configHolder?.jsonDetails?.let { cfg ->
            cachedId = Json2.extractJson(AdObjectType.JSON_DATA, adView.get(), cfg.me, cfg.keys, cfg.getActualMd(mediatorSdk, AdFormat.INTERSTITIAL))?.optString(cfg.value)?.ifEmpty { null }
        }
    }

    override fun reset() {
        redirectData?.clearRawTag()
        redirectData = null
        cachedId = null
        cachedValue = ""
    }

    override fun getData(): Any? = null

    override fun resolveValue(adObj: Any?): String? {
        // A non-blank cached value is returned without running the config or the regex again.
        if (cachedValue.isNotBlank()) return cachedValue

        configHolder?.extractValue(adObj, mediatorSdk, AdFormat.INTERSTITIAL)?.let { rawValue ->
            cachedValue = extractByPattern(rawValue).orEmpty()
        }

        return cachedValue
    }

    /**
     * Returns the text after the first "=" of the first match. For example, "id=abc" gives "abc",
     * while "id=" gives null once the trailing empty part is dropped. A missing regex also gives
     * null.
     */
    private fun extractByPattern(rawInput: String): String? {
        val pattern =
            Pattern.compile(configHolder?.regexDetails?.reg ?: return null)

        repeat(11) {
            if (pattern.matcher(rawInput).find()) {
                val p = pattern.matcher(rawInput)
                if (p.find()) {
                    return p.group(0)?.split("=")?.dropLastWhile { item -> item.isEmpty() }
                        ?.toTypedArray()?.getOrNull(1)
                }
                return null
            }
        }
        return null
    }

    private fun loadConfig() {
        // The cast yields null when the repository holds a config of another type.
        configHolder = AdConfigRepository.instance.getConfig(AdSdk.ADMOB, AdFormat.INTERSTITIAL) as? AdMobInterstitialConfig
    }
}
