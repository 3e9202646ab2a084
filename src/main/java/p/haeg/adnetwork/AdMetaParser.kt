/*
 * Pulls metadata out of a com.my.target ad object by reflection once an ad view is bound: the ad's
 * type, its id, and either its HTML source or a JSON bundle of landing page, title, description
 * and media URLs. bindAdView is the entry point; it builds a config object and then calls
 * resolveDataType before parseId, because parseId branches on the dataType that step sets.
 * buildLandingData creates a fresh JSON object, and parseVideo, addMedia and addImages only add
 * keys to it. resolveFormatType then reads the videoUrl that parseVideo stored. The getters expose
 * this state, and clearData resets only data and source.
 */
package p.haeg.adnetwork

import com.mibefen.sdk.engine.adformat.AdFormat
import com.my.target.common.BaseAd
import com.my.target.common.models.ImageData
import com.my.target.common.models.VideoData
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.ArrayList

class AdMetaParser(
    private val adFormat: AdFormat,
    private val adConfig: AdConfig?,
) : AdAdapterBase<Any>() {

    private var source: String? = null
    private var data: JSONObject? = null
    private var videoUrl: String? = null
    private var adId: String = ""
    private var adType: NativeAdType = NativeAdType.NATIVE_AD
    private var renderType: AdType = AdType.NORMAL
    private var dataType: AdDataType = AdDataType.UNKNOWN

    override fun bindAdView(adView: WeakReference<Any>) {
        // Binding stops once a non-blank id has been parsed, and also when the BaseAd class is not
        // on the classpath, so a parsed ad is not read a second time.
        if (adId.isNotBlank() || !ClassChecker.isAvailable("com.my.target.common.BaseAd")) return

        // Banners accept any referent, while other formats need a BaseAd; a cleared reference or a
        // wrong type ends the bind without touching state.
        val view = when (adFormat) {
            AdFormat.BANNER -> adView.get()
            else -> adView.get() as? BaseAd
        } ?: return

        // Missing config details, or a null factory result, leaves every field unchanged.
        val details = adConfig?.getStringConfigDetails() ?: return
        val config =
            AdObjectFactory2.create(
                cacheStructure = details.key,
                parent = view,
                mtd = details.md,
            ) ?: return

        resolveDataType(config)
        parseId(config)
    }

    override fun onDetached() = Unit

    override fun getData(): JSONObject? = data

    override fun getAdId(): String = adId

    override fun getRenderType(): AdType = renderType

    override fun getAdType(): NativeAdType = adType

    override fun getSource(): String? = source

    override fun clearData() {
        data = null
        source = null
    }

    fun isJsonType(): Boolean = dataType == AdDataType.JSON

    fun resolveDataType(adInstance: Any) {
        val typeField =
            ReflectionUtils.getField<String>(
                parent = adInstance,
                name = "type",
                level = 2,
            ) ?: return
        // The match ignores case, so "HTML5" also selects MRAID with HTML rendering. Any other
        // value selects JSON. A missing field leaves dataType UNKNOWN, which parseId handles the
        // same way as JSON.
        if (typeField.startsWith("html", ignoreCase = true)) {
            renderType = AdType.HTML
            dataType = AdDataType.MRAID
        } else {
            dataType = AdDataType.JSON
        }
    }

    fun parseId(adInstance: Any) {
        // A missing id becomes "", so a later bindAdView call will try again.
        adId = ReflectionUtils.getField<String>(adInstance, "id", 2) ?: ""
        if (dataType == AdDataType.MRAID) {
            source = ReflectionUtils.getField<String>(adInstance, "source", 2)
        } else {
            buildLandingData(adInstance)
        }
    }

    fun buildLandingData(adInstance: Any) {
        val landingPage: String? =
            ReflectionUtils.getField(
                parent = adInstance,
                name = "trackingLink",
                level = 2,
            )

        // Each call replaces the previous object. A key whose value is null is left out, so
        // missing fields are simply absent rather than stored as null.
        data =
            JSONObject().apply {
                put("landing_page", landingPage)
                put(
                    "description",
                    ReflectionUtils.getField<String>(adInstance, "description", 2),
                )

                put(
                    "title",
                    ReflectionUtils.getField<String>(adInstance, "title", 2),
                )
            }
        // parseVideo must run first, because resolveFormatType picks the native type from the
        // videoUrl that parseVideo sets.
        parseVideo(adInstance)
        resolveFormatType()
    }

    fun parseVideo(adInstance: Any) {
        // If either model class is missing, no media keys are added and renderType stays as it
        // was.
        if (!ClassChecker.isAvailable("com.my.target.common.models.VideoData") ||
            !ClassChecker.isAvailable("com.my.target.common.models.ImageData")
        ) {
            return
        }
        val videoBanner = AdObjectFactory2.create("videoBanner", adInstance, 1)
        // Without a video banner the image assets are used instead
        if (videoBanner == null) {
            addMedia(adInstance)
            return
        }
        val videoData =
            AdObjectFactory2.create(
                cacheStructure = CacheStructure.MYTARGET_VIDEO_DATA_OBJECT,
                returnType = VideoData::class.java,
                parent = videoBanner,
                mtd = adConfig?.getStringConfigDetails()?.ml,
            )
        // A null URL leaves the "video" key out, but renderType still becomes VIDEO because a
        // video banner exists.
        videoUrl = videoData?.url
        data?.put("video", videoUrl)
        renderType = AdType.VIDEO
    }

    fun addMedia(adInstance: Any) {
        val iconUrl = extractImage(adInstance, "icon")
        val imageUrl = extractImage(adInstance, "image")
        data?.apply {
            iconUrl?.let { put("icon", it) }
            imageUrl?.let { put("image", it) }
        }
        addImages(adInstance)
    }

    fun extractImage(
        adInstance: Any,
        fieldName: String,
    ): String? {
        val imageData =
            ReflectionUtils.getField<ImageData>(
                parent = adInstance,
                name = fieldName,
                level = 2,
            )
        // A blank URL counts as no image.
        return imageData?.url?.takeIf { it.isNotBlank() }
    }

    fun isHasVideoUrl(): Boolean = !videoUrl.isNullOrBlank()

    fun resolveFormatType() {
        adType =
            when (adFormat) {
                AdFormat.INTERSTITIAL -> {
                    // For example, an interstitial with a non-blank video URL becomes
                    // INTERSTITIAL_VAST; without one it becomes INTERSTITIAL_AD_JSON.
                    if (isHasVideoUrl()) NativeAdType.INTERSTITIAL_VAST else NativeAdType.INTERSTITIAL_AD_JSON
                }

                AdFormat.REWARDED -> {
                    if (isHasVideoUrl()) {
                        NativeAdType.REWARDED_AD_JSON
                    } else {
                        NativeAdType.REWARDED_AD_JSON_2
                    }
                }

                AdFormat.NATIVE -> {
                    if (isHasVideoUrl()) NativeAdType.UNIFIED_NATIVE_AD_WITH_VIDEO else NativeAdType.NATIVE_AD
                }

                else -> {
                    NativeAdType.NATIVE_AD
                }
            }
    }

    fun addImages(adInstance: Any) {
        val hasIcon = data?.has("icon") == true
        val hasImage = data?.has("image") == true
        // The gallery lists are a fallback used only when neither icon nor image was found; if an
        // icon exists, no gallery URL is added.
        if (hasIcon || hasImage) return

        // The landscape list is tried only when the portrait list is missing or empty, when its
        // first entry is not ImageData, or when that entry's URL is blank.
        val url =
            extractFirstImage(adInstance, "portraitImages")
                ?: extractFirstImage(adInstance, "landscapeImages")
        url?.let { data?.put("image", it) }
    }

    fun extractFirstImage(
        adInstance: Any,
        fieldName: String,
    ): String? {
        val images = ReflectionUtils.getField<ArrayList<*>>(adInstance, fieldName, 0)
        // Only the first element is examined; a later valid image in the list is ignored.
        val imageData = images?.getOrNull(0) as? ImageData
        return imageData?.url?.takeIf { it.isNotBlank() }
    }
}
