/*
 * Reads a rewarded ad's creative id by extracting JSON from the view with JsonDataExtractor2. The
 * lookup uses the config's me, keys and an md resolved for ADCOLONY rewarded. The id is taken from
 * info.metadata.raw_ad_creative_id. The getters then report whatever the tracker holds.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference

class CreativeIdTracker(
    private val reflectionId: AdObjectType,
    private val config: RewardedJsonAd,
) : AdAdapterBase<Any>() {

    private var creativeIdValue: String = ""
    private var dataValue: String? = null
    private var isVideo: Boolean = false

    override fun trackView(adView: WeakReference<Any>) {
        val view = adView.get() ?: return
        // Extraction repeats on each call until both a creative id and data are held.
        if (creativeIdValue.isBlank() || dataValue == null) {
            extractedData(view)
        }
    }


    private fun extractedData(view: Any) {
        // If the extractor, info or metadata is missing, the stored creative id is left unchanged.
        // Metadata without the key sets it to an empty string.
        JsonDataExtractor2.extract(
            reflectionId,
            view,
            config.data.me,
            config.data.keys,
            config.data.getActualMd(AdSdk.ADCOLONY, AdFormat.REWARDED)
        )?.let { result ->
            result.optJSONObject("info")?.let { info ->
                info.optJSONObject("metadata")?.let { importantData ->
                    creativeIdValue = importantData.optString("raw_ad_creative_id", "")
                }
            }

        }
    }

    override fun getData(): String? {
        return dataValue
    }

    override fun getSourceType(): Nothing? {
        return null
    }

    /**
     * Only the data is cleared; the creative id survives, so it is still reported after a clear.
     */
    override fun clearData() {
        dataValue = null
    }

    override fun getAdType(): AdType {
        return if (isVideo) AdType.VIDEO else AdType.NORMAL
    }

    override fun getCreativeId(): String {
        return creativeIdValue
    }

    override fun release() {
        // No actions of the stored views
    }
}
