package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK's per-network, per-format configs (and the adapters built from them), which the ad
 * handlers look up while they watch an ad. A network and format without an entry is one the SDK
 * does not watch: lookups give null and [isSdkEnabled] false. Entries come with the config of a
 * licensed key.
 */
class AdConfigRepository private constructor() {
    private val configs = ConcurrentHashMap<Pair<AdSdk, AdFormat>, Any>()
    private val adapterVersions = ConcurrentHashMap<AdSdk, String>()
    private val blockedKeywords = mutableListOf<String>()
    private var validClickUrlPattern: String? = null

    fun register(adSdk: AdSdk, adFormat: AdFormat, config: Any) {
        configs[adSdk to adFormat] = config
    }

    fun getConfig(adSdk: AdSdk?, adFormat: AdFormat?): Any? =
        if (adSdk == null || adFormat == null) null else configs[adSdk to adFormat]

    fun getAdNetworkConfig(adSdk: AdSdk?, adFormat: AdFormat?): Any? = getConfig(adSdk, adFormat)

    fun getAdapter(adSdk: AdSdk?, adFormat: AdFormat?): Any? = getConfig(adSdk, adFormat)

    fun isSdkEnabled(adSdk: AdSdk?, adFormat: AdFormat?): Boolean = getConfig(adSdk, adFormat) != null

    fun isAllowed(adSdk: AdSdk?, adFormat: AdFormat?): Boolean = isSdkEnabled(adSdk, adFormat)

    fun getAdapterVersion(adSdk: AdSdk?): String? = adSdk?.let { adapterVersions[it] }

    fun getBlockedKeywords(): List<String> = synchronized(blockedKeywords) { blockedKeywords.toList() }

    fun getValidClickUrlPattern(): String? = validClickUrlPattern

    companion object {
        private val repository = AdConfigRepository()

        @JvmStatic
        fun getInstance(): AdConfigRepository = repository

        fun instance(): AdConfigRepository = repository

        @get:JvmName("instanceField")
        val instance: AdConfigRepository
            get() = repository
    }
}
