/*
 * Pulls the creative id and VAST or MRAID markup out of a Bigo Ad object through ReflectionLookup,
 * driven by the config's keys and md values. Banners try only MRAID, and other formats try MRAID
 * only when VAST yields nothing. A successful VAST lookup sets VIDEO/VAST and a successful MRAID
 * lookup sets HTML/MRAID for ad and render type. clearData drops only the markup and keeps
 * creative id and types.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import sg.bigo.ads.api.Ad

internal class BigoAdMarkupTracker(
    private val adFormat: AdFormat,
    private val config: BigoNativeConfig,
    private val dataRefId: BigoRefIds,
) : AdAdapterBase<Any>() {

    private var vastMarkupValue: String? = null
    private var mraidMarkupValue: String? = null
    private var creativeIdValue: String = ""
    private var adTypeValue = AdType.UNKNOWN
    private var renderTypeValue = AdDataType.UNKNOWN

    override fun trackView(adView: WeakReference<Any>) {
        val resolvedCreativeId = !creativeIdValue.isBlank()
        val resolvedAdType = adTypeValue != AdType.UNKNOWN
        val resolvedRenderType = renderTypeValue != AdDataType.UNKNOWN

        // Returns early only when all three are known. For example, if a creative id is found but
        // neither markup is found, the types stay UNKNOWN and every call repeats the lookups.
        if (resolvedCreativeId && resolvedAdType && resolvedRenderType) return

        val view = adView.get() ?: return
        ClassAvailability.check("sg.bigo.ads.api.Ad")
        val ad = view as? Ad ?: return
        // A null creative id is stored as empty, which keeps resolvedCreativeId false for the next
        // call.
        creativeIdValue = ad.creativeId ?: ""

        if (adFormat == AdFormat.BANNER) {
            tryMraid(ad)
            return
        }

        if (!tryVast(ad)) {
            tryMraid(ad)
        }
    }

    override fun getMraidMarkup(): String? = mraidMarkupValue
    override fun getVastMarkup(): String? = vastMarkupValue
    override fun getCreativeId(): String = creativeIdValue
    override fun getAdType(): AdType = adTypeValue
    override fun getRenderType(): AdDataType = renderTypeValue
    /**
     * Source type is fixed and does not follow which markup was actually found.
     */
    override fun getSourceType(): NativeAdType = NativeAdType.REWARDED_AD_VAST
    override fun getData(): Nothing? = null

    private fun tryVast(ad: Ad): Boolean {
        vastMarkupValue = extractMarkup(
            dataRefId.vastStructure(),
            ad,
            config.vastData.key,
            config.vastData.md.toInt()
        )
        val hasVast = vastMarkupValue.isNullOrBlank().not()
        if (hasVast) {
            adTypeValue = AdType.VIDEO
            renderTypeValue = AdDataType.VAST
        }
        return hasVast
    }

    private fun tryMraid(ad: Ad): Boolean {
        mraidMarkupValue = extractMarkup(
            dataRefId.dataStructure(),
            ad,
            config.data.key,
            config.data.md.toInt()
        )

        // Second attempt uses config.data.reg as the lookup key instead of config.data.key, with
        // the same structure and md.
        if (mraidMarkupValue.isNullOrBlank()) {
            mraidMarkupValue = extractMarkup(
                dataRefId.dataStructure(),
                ad,
                config.data.reg,
                config.data.md.toInt()
            )
        }

        val hasMraid = mraidMarkupValue.isNullOrBlank().not()
        if (hasMraid) {
            adTypeValue = AdType.HTML
            renderTypeValue = AdDataType.MRAID
        }
        return hasMraid
    }

    private fun extractMarkup(
        type: AdObjectType,
        ad: Ad,
        key: String,
        md: Int
    ): String? {
        // Yields null when the lookup finds nothing, which the callers treat the same as blank
        // markup.
        return ReflectionLookup.lookup(type, ad, key, md)?.value
    }

    override fun clearData() {
        vastMarkupValue = null
        mraidMarkupValue = null
    }

    override fun release() {
        // No actions of the stored views
    }
}
