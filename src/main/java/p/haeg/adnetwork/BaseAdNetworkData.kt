/*
 * Holds one bid's ad markup and sorts it by format. Construction loads the Prebid config for the
 * mediator SDK and ad format, and the md value from that config keys every later lookup.
 * fetchResponseString blocks on a network task to get markup. parseMarkup then stores it in
 * exactly one of the VAST, JSON or HTML slots and sets markupType and adType to match. The two
 * value helpers read strings from a Bundle or from a reflected map built from the bid object.
 */
package p.haeg.adnetwork

import android.os.Bundle

import com.mibefen.sdk.configuration.model.adnetworks.RefGenericConfigAdNetworksDetails

import java.lang.ref.WeakReference
import java.util.concurrent.ExecutionException

import org.json.JSONObject
import org.prebid.mobile.rendering.networking.BaseNetworkTask

internal abstract class BaseAdNetworkData(
    val adNetworkParams: AdNetworkParams
) : AdDataHolder<Any> {

    var prebidConfig: PlayerState? = null
        private set
    var rawMarkup: String = ""
    var adType = AdType.UNKNOWN
        private set
    var markupType = AdDataType.UNKNOWN
        private set
    var adData: HeaderBiddingProperties? = null
    var htmlData: String? = null
        private set
    var vastData: String? = null
        private set
    private var jsonData: JSONObject? = null

    override val data: JSONObject?
        get() = jsonData
    open val isJson: Boolean get() = markupType == AdDataType.JSON
    open val isVast: Boolean get() = markupType == AdDataType.VAST

    init {
        // Runs at construction, so prebidConfig is set before any fetch or lookup reads its md
        // value.
        loadPrebidConfig()
    }

    fun loadPrebidConfig() {
        // The hard cast throws if the repository returns another config type, and construction
        // fails with it.
        val config =
            AdConfigRepository.getInstance()
                .getConfig(adNetworkParams.mediatorExtraData.mediatorSdk, adNetworkParams.mediatorExtraData.adFormat) as PrebidBaseConfig
        prebidConfig = config.getBidDetails()
    }

    @Throws(InterruptedException::class, ExecutionException::class)
    fun fetchResponseString(adView: WeakReference<Any?>): String? {
        val task = AdObjectFactory2.create(
            CacheStructure.PREBID_STRING,
            BaseNetworkTask::class.java,
            adView.get(),
            prebidConfig?.getMarkupDetails()?.md
        ) as BaseNetworkTask?

        val result = task?.get() as BaseNetworkTask.GetUrlResult?
        return result?.responseString
    }

    fun parseMarkup(markup: String?) {
        // Null markup leaves every field as it was.
        markup ?: return
        try {
            // The choice rests only on the leading characters. For example "<?xml ..." becomes
            // VAST and VIDEO, "{\"a\":1}" becomes JSON and NORMAL, and "<div>" becomes MRAID and
            // HTML.
            when {
                markup.startsWith("<?xml") -> {
                    markupType = AdDataType.VAST
                    vastData = markup
                    adType = AdType.VIDEO
                }

                markup.startsWith("{") -> {
                    markupType = AdDataType.JSON
                    jsonData = JSONObject(markup)
                    adType = AdType.NORMAL
                }

                else -> {
                    markupType = AdDataType.MRAID
                    htmlData = markup
                    adType = AdType.HTML
                }
            }
        } catch (_: Exception) {
            // ignore incorrect object
        }
    }

    fun getPrebidUuidValue(prebidData: Any, key: String): String? {
        val bundle = AdObjectFactory2.create(
            CacheStructure.PREBID_UUID_BUNDLE,
            Bundle::class.java,
            prebidData,
            prebidConfig?.getBidDetails()?.md
        ) as Bundle?

        return bundle?.getString(key)
    }

    fun getUncacheablePrebidValue(prebidData: Any, key: String): String? {
        val reflectionObj = ReflectionLookup.lookup(
            CacheStructure.UNCACHEABLE,
            prebidData,
            key,
            prebidConfig?.getBidDetails()?.md
        )

        // A value is returned only when the reflected value is a Map whose first entry holds a
        // String: {k="v"} gives "v", while an empty map or a non-string value gives null.
        return reflectionObj?.value()
            .takeIf { it is Map<*, *> }
            ?.let { (it as Map<*, *>).toList().firstOrNull()?.second }
            ?.let { it as? String }
    }
}
