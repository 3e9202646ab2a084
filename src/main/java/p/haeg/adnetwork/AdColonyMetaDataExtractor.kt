/*
 * Reads a raw creative ID from an AdColony ad object. It passes the ad and the lookup details from
 * the config to JsonDataExtractor2, then reads info.metadata.raw_ad_creative_id from the JSON that
 * comes back. getCreativeId only returns an ID after extractCreativeId has stored one. The status,
 * data and metadata methods always return fixed values.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class AdColonyMetaDataExtractor(
    private val adFormat: AdFormat,
    private val config: AdNetworkConfigParser,
    private val cidReflectionId: AdObjectType
) : AdAdapterBase<Any>() {

    private var rawCreativeId: String? = null

    override fun extractCreativeId(adView: WeakReference<Any>) {
        val details = config.jsonDetails
        val result = JsonDataExtractor2.extract(
            objectType = cidReflectionId,
            adData = adView.get(),
            sourceAdObjectType = details.me,
            keysList = details.keys,
            md = details.getActualMd(AdSdk.ADCOLONY, adFormat)
        )

        // When extraction returns null, or the info or metadata object is missing, rawCreativeId
        // keeps whatever an earlier call stored.
        result?.let {
            it.optJSONObject("info")?.optJSONObject("metadata")?.let { metadata ->
                rawCreativeId = metadata.optString("raw_ad_creative_id")
            }
        }
    }

    override fun getAdStatus(): AdType {
        return AdType.UNKNOWN
    }

    override fun getCreativeId(): String {
        // Returns an empty string until an extraction has stored an ID.
        return rawCreativeId ?: ""
    }

    override fun getData(): Nothing? {
        return null
    }

    override fun getMetaData(): Nothing? {
        return null
    }

    override fun reset() {}

    override fun release() {}
}
