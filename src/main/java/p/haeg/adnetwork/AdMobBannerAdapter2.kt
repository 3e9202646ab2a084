/*
 * Pulls ad data out of an AdMob banner ad object using extraction settings from the shared config
 * repository, which are loaded at construction and again on refresh. loadFromAdView first tries a
 * generic JSON extraction. If that yields an object, the response is marked JSON and a value is
 * parsed from the ad markup. While the type is still MRAID, it falls back to the AdMob-specific
 * extraction, which fills adValue. Results stay cached in the fields until reset clears them, and
 * isProcessing keeps the fallback extraction from starting while another run is flagged as in
 * progress.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class AdMobBannerAdapter2(
    private val mediatorSdk: AdSdk,
) : AdAdapterBase<Any?>() {

    private var config: AdMobBannerConfig? = null
    private var adValue: String? = null
    private var responseData: JSONObject? = null
    private val isProcessing = AtomicBoolean(false)
    /**
     * Starts as MRAID, so the AdMob-specific extraction runs unless the JSON path succeeds first.
     */
    private var responseType: AdDataType = AdDataType.MRAID
    private var parsedValue: String = ""

    init {
        loadConfig()
    }

    override fun loadFromAdView(adView: WeakReference<Any?>) {
        val rawAdView = adView.get()

        // Extraction is skipped when the weak reference has been cleared, or when a previous call
        // already stored response data or an ad value, until reset clears them.
        if (rawAdView != null && responseData == null && adValue == null) {
            val jsonConfig = config?.getJsonConfig()
            val jsonData = if (jsonConfig != null) {
                JsonDataExtractor2.extractJson(
                    adObjectType = AdObjectType.ADMOB_BANNER_DATA,
                    subject = rawAdView,
                    clazz = jsonConfig.getMe(),
                    methods = jsonConfig.getKeys(),
                    dataJsonPath = jsonConfig.getMd()
                )
            } else {
                null
            }

            if (jsonData != null) {
                responseType = AdDataType.JSON
                responseData = jsonData
                extractMarkup(rawAdView)
            }

            if (responseType == AdDataType.MRAID) {
                extractAdMobData(rawAdView)
            }
        }
    }

    override fun refresh() {
        loadConfig()
    }

    fun extractMarkup(adMarkup: Any?) {
        // A non-empty parsedValue counts as already parsed, while an empty one means not parsed
        // yet or parse failed, so a failed parse is retried on the next call.
        if (parsedValue.isNotEmpty()) return
        parsedValue = config?.getAdMarkup(adMarkup, mediatorSdk, AdFormat.BANNER)
            ?.let { extractValue(it) } ?: ""
    }

    fun extractAdMobData(rawAdView: Any?) {
        // Returns without work while another extraction has the flag set; the flag is cleared at
        // the end of the run.
        if (isProcessing.get()) return
        isProcessing.set(true)

        val admobConfig = config?.getAdMobJsonConfig()

        admobConfig?.let {
            rawAdView ?: return
            var admobDetailsObject =
                JsonDataExtractor2.extractJson(
                    adObjectType = AdObjectType.ADMOB_BANNER_JSON,
                    subject = rawAdView,
                    clazz = it.getMe(),
                    methods = it.getKeys(),
                    dataJsonPath = it.getActualMd(mediatorSdk, AdFormat.BANNER)
                )

            // Retries with a second object type, using the same class, keys and data path, when
            // the first type yields nothing.
            if (admobDetailsObject == null) {
                admobDetailsObject =
                    JsonDataExtractor2.extractJson(
                        adObjectType = AdObjectType.ADMOB_BANNER_JSON_2,
                        subject = rawAdView,
                        clazz = it.getMe(),
                        methods = it.getKeys(),
                        dataJsonPath = it.getActualMd(mediatorSdk, AdFormat.BANNER)
                    )
            }

            adValue = admobDetailsObject?.optString(it.getValue())
            // An empty string is turned into null, so getAdValue reports "no value" the same way
            // as a failed extraction.
            if (adValue?.isEmpty() == true) adValue = null
        }

        isProcessing.set(false)
    }

    override fun getParsedValue() = parsedValue

    override fun getAdFormat(): NativeAdType = NativeAdType.NATIVE_BANNER_AD

    override fun getAdValue(): String? = adValue


    override fun reset() {
        adValue = null
        responseData = null
        parsedValue = ""
        isProcessing.set(false)
    }

    override fun getData(): JSONObject? = responseData

    fun loadConfig() {
        // The hard cast throws when the repository returns null or another config type, and
        // because init calls this, construction fails the same way.
        config = AdConfigRepository.getInstance().getAdNetworkConfig(
            AdSdk.ADMOB,
            AdFormat.BANNER
        ) as AdMobBannerConfig
    }

    fun extractValue(adMarkup: String): String? {
        val str = config?.getRegexConfig() ?: return null
        // Takes the whole match and returns the text after the first "=": a match of "bid=abc"
        // splits to ["bid","abc"] and gives "abc", a match of "a=b=c" gives "b", and a match
        // without "=" gives null.
        val bidMatch = Regex(str.getReg()).find(adMarkup)
        return bidMatch?.groupValues
            ?.get(0)?.split("=")?.dropLastWhile { it.isEmpty() }?.getOrNull(1)
    }
}
