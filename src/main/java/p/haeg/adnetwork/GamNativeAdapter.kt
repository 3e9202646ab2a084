/*
 * Pulls ad data out of a GAM native ad object for one mediation SDK and ad format, guided by a GAM
 * native config taken from a shared repository. bindAdView builds the JSON by reflecting over the
 * ad view, then sets the native type from it and extracts a markup string through the config's
 * finder and a regex. clearState drops the JSON, the markup and the config. After that, bindAdView
 * extracts nothing until refreshConfig reloads the config.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

class GamNativeAdapter(
    private val mediationSdk: AdSdk,
    private val adFormat: AdFormat,
    private val reflectionIds: NativeAdReflectionIds
) : AdAdapterBase<Any>() {

    private var adJson: JSONObject? = null
    private var adMarkup: String? = null
    private var nativeAdType: AdType = AdType.UNKNOWN

    private var gamConfig: GamNativeConfig? = null

    /**
     * The config loads at construction, so a first bindAdView can extract without calling
     * refreshConfig first.
     */
    init {
        loadGamConfig()
    }

    override fun refreshConfig() {
        loadGamConfig()
    }

    override fun getDataFormat(): AdDataType = AdDataType.JSON

    override fun getData(): JSONObject? = adJson

    override fun getMarkup(): String = adMarkup.orEmpty()

    /**
     * VIDEO is set only by parseNativeJson. UNKNOWN and NORMAL both map to the plain unified type.
     */
    override fun getNativeAdFormat(): NativeAdType = when(nativeAdType){
        AdType.VIDEO -> NativeAdType.UNIFIED_NATIVE_AD_WITH_VIDEO
        else -> NativeAdType.UNIFIED_NATIVE_AD
    }

    override fun clearState() {
        adJson = null
        adMarkup = null
        gamConfig = null
    }


    override fun bindAdView(adView:WeakReference<Any?> ) {
        // Extraction runs once: later calls keep the first JSON and also skip markup extraction
        // until clearState nulls it.
        if (adJson != null) return

        val actualMd = gamConfig?.getJsonDetails()?.getActualMd(
            mediationSdk,
            adFormat
        )

        gamConfig?.let { config ->
            adJson = JsonDataExtractor2.extract(
                ids = reflectionIds.getIds(),
                adRootObj = adView.get(),
                excludedKeys = config.getJsonDetails().me,
                suspiciousKeys = config.getJsonDetails().keys,
                md = actualMd
            )
        }

        parseNativeJson()

        extractMarkup(adView.get())
    }

    fun parseNativeJson(): JSONObject? {
        return JsonUtils2.runCatchingSafely {
            adJson?.apply {
                // For example, {"video":{"vast_xml":"..."}} gives VIDEO, while {"video":{}} or no
                // video key gives NORMAL. A null adJson leaves the type as it was.
                nativeAdType = if (has("video") && optJSONObject("video")?.has("vast_xml") == true) {
                    AdType.VIDEO
                } else {
                    AdType.NORMAL
                }
            }
        }
    }

    fun extractMarkup(nativeAdObj: Any?) {
        // A non-empty markup is kept. An empty one, stored when the regex yields nothing, lets a
        // later call try again.
        if (adMarkup?.isNotEmpty() == true) return
        gamConfig?.let { config ->
            config.findMarkup(nativeAdObj, mediationSdk, adFormat)?.let { s ->
                adMarkup = extractValue(s) ?: ""
            }
        }
    }

    /**
     * If the regex matches "id=abc=x", the split gives ["id", "abc", "x"] and this returns "abc".
     * A matched text without '=' gives null.
     */
    fun extractValue(input: String): String? {
        gamConfig?.getStringDetails()?.let { details ->
            val pattern = details.getReg()
            // The regex is compiled from the config pattern on each call. A malformed pattern
            // throws PatternSyntaxException here.
            val regex = Regex(pattern)
            val matchResult = regex.find(input)

            matchResult?.also { match ->
                val value = match.groupValues[0]
                // Part after the first '=' of the matched text, trailing empty parts ignored
                val parts = value.split("=").dropLastWhile { it.isEmpty() }

                // This returns from extractValue itself, so any match ends the function here, even
                // when it yields null.
                return parts.getOrNull(1)
            }
        }


        // This is reached when there is no config, no string details, or no regex match.
        return null

    }

    /**
     * A null or other config type from the repository leaves gamConfig null.
     */
    fun loadGamConfig() {
        gamConfig = AdConfigRepository.getInstance()
            .getConfig(AdSdk.GAM, AdFormat.NATIVE) as? GamNativeConfig
    }

}
