/*
 * Extracts a JSON description of a Facebook banner ad view using the Facebook banner config, and
 * keeps it so the getters can read creative id, markup and request id from it. clear drops the
 * stored data and reload fetches the config again.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.AdSdk
import com.mibefen.sdk.engine.adformat.AdFormat
import java.lang.ref.WeakReference
import org.json.JSONObject

class FacebookBannerTracker(private val mediationSdk: AdSdk) : AdAdapterBase<Any>() {

    private var dataJson: JSONObject? = null
    private var bannerConfig: FacebookBannerConfig? = null

    init {
        loadConfig()
    }

    override fun trackAdView(adView: WeakReference<Any?>) {
        // With no config loaded, tracking is skipped and dataJson keeps its previous value.
        bannerConfig?.let {
            this.dataJson = JsonDataExtractor2.extract(
                CacheStructure.FACEBOOK_BANNER_JSON,
                adView.get(),
                it.getDetails().me,
                it.getDetails().keys,
                it.getDetails().getActualMd(mediationSdk, AdFormat.BANNER)
            )
        }
    }

    override fun reload() {
        loadConfig()
    }

    override fun getRenderType(): AdDataType = AdDataType.MRAID

    override fun getAdType(): AdType = AdType.HTML

    /**
     * Returns an empty string when nothing has been extracted yet.
     */
    override fun getCreativeId(): String = dataJson?.optString("ct") ?: ""

    override fun getMarkup(): String? = dataJson?.optString("markup")

    override fun clear() {
        this.dataJson = null
    }

    override fun getData(): JSONObject? = dataJson

    fun getRequestId(): String? = dataJson?.optString("request_id")

    private fun loadConfig() {
        bannerConfig = ConfigManager.getInstance().getConfig(AdSdk.FACEBOOK, AdFormat.BANNER) as FacebookBannerConfig
    }

}
