package p.haeg.adnetwork

import com.mibefen.sdk.configuration.model.adnetworks.RefJsonConfigAdNetworksDetails
import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import java.lang.ref.WeakReference

/**
 * Extracts values from ad views.
 *
 * This class is used to extract a specific value from ad views
 * using the configuration from ad network settings.
 *
 * @property config The ad network configuration holding the extraction details
 * @property mediationSdk The mediation SDK
 * @property adFormat The ad format
 * @property refId The reference ID passed to the extractor
 */
class AdViewValueExtractor(
    val config: AdNetworkConfig3?,
    val mediationSdk: AdSdk,
    val adFormat: AdFormat,
    val refId: CacheStructure
) : AdAdapterBase<Any>() {

    /**
     * Null until bindAdView extracts something, and reset to null by clearData so the next bind
     * extracts again.
     */
    var value: String? = null

    /**
     * This extractor never has an ad id of its own, so it always reports an empty string.
     */
    override val adId: String
        get() = ""

    override val source: String?
        get() = value

    override val data: Nothing?
        get() = null

    override fun bindAdView(adView: WeakReference<Any?>) {
        // A value that was already extracted is kept
        value?.let { if (it.isNotBlank()) return }
        // A null or blank value is extracted again on every bind. A missing config, a collected
        // view or absent details leave it unchanged.
        config?.let { config ->
            adView.get()?.let { ad ->
                config.getDetails()?.let { details ->
                    value = JsonDataExtractor2.extract(
                        refId,
                        ad,
                        details.me,
                        details.keys,
                        details.getActualMd(mediationSdk, adFormat)
                    )?.optString(details.value)
                }
            }
        }
    }

    override fun onDetached() {}

    override fun clearData() {
        value = null
    }
}
