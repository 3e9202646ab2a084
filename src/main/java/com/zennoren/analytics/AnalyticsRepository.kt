/*
 * Builds the parameter map for an identity lookup, resolves the identity and segment list, and
 * fetches analytics payloads for pages, articles, live streams, horoscopes and visual stories. A
 * device id is picked in this order: advertising id, then app set id, then the platform's Android
 * id. get360MeId fills the shared mParams map through initialise and sends a copy of it. On
 * success it stores the returned id, notifies the listener and then requests the comma-joined
 * segment list. The analytics calls add the platform prefix and, in most cases, the edition, and
 * write some response fields to preferences.
 */
package com.zennoren.analytics

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.provider.Settings
import app.util.getPlatformPrefix
import app.util.isNotNullOrEmpty
import app.util.orDefault
import app.util.reportException
import app.util.reportMessage
import com.zennoren.analytics.api360.API360MeIdService
import com.zennoren.app_config.AppConfig
import com.zennoren.content.model.analytics.ArticleAnalyticsResponse
import com.zennoren.content.model.analytics.DataHubAnalyticsResponse
import com.zennoren.content.model.analytics.PageAnalyticsResponse
import com.zennoren.content.network.AnalyticsService
import com.zennoren.content.network.DataHubAnalyticsService
import com.zennoren.di.App
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.appset.AppSet
import com.google.gson.JsonObject
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AnalyticsRepository(
    private val context: Context,
    private val analyticsService: AnalyticsService,
    private val dataHubAnalyticsService: DataHubAnalyticsService,
    private val api360MeIdService: API360MeIdService,
    @App
    private val sharedPreferences: SharedPreferences,
    private val appConfig: AppConfig,
) {
    /**
     * meId is shared by every instance and can be changed from outside; the preference "me-id" is
     * the persisted copy, and reads fall back to this field when that key is absent.
     */
    companion object {
        var meId: String = ""
        private const val DEVICE_ID_TYPE_GAID = "GAID"
        private const val DEVICE_ID_TYPE_APPSETID = "APPSETID"
        private const val DEVICE_ID_TYPE_DEVICE = "Device"
        private const val MEID_KEY = "meid"
        /**
         * Sent as the token parameter in both the identity request and the segment request.
         */
        private const val REQUEST_CODE = "YOUR_API360_TOKEN"
        private const val PROPERTY = "cna"
        private const val URL_TOKEN = "token"
        private const val URL_PLATFORM_KEY = "platform"
        private const val URL_UID_KEY = "UniversalID"
        private const val URL_LOTAME_ID_KEY = "LotameID"
        private const val URL_SSO_ID_KEY = "SSOID"
        private const val URL_PROPERTY = "property"
        private const val URL_APP_SET_KEY = "AppSetId"
        const val URL_DEVICE_ID_KEY = "DeviceID"
        const val URL_DEVICE_ID_TYPE = "DeviceIDType"
    }

    /**
     * Request parameters that persist between calls; every write and copy made in this file runs
     * inside synchronized(mParams) when it goes through get360MeId or getMeIdAwait.
     */
    private val mParams = HashMap<String, String>()

    private var selectedBrand = "cna"
    /**
     * The callbacks are invoked on the IO coroutine thread, not the main thread.
     */
    private var onMeIdUpdated: ((String) -> Unit)? = null
    private var onDeviceIdUpdated: ((Pair<String, String>) -> Unit)? = null

    fun setOnMeIdUpdatedListener(listener: (String) -> Unit) {
        onMeIdUpdated = listener
    }

    fun setOnDeviceIdUpdatedListener(listener: (Pair<String, String>) -> Unit) {
        onDeviceIdUpdated = listener
    }

    /**
     * Runs the advertising id lookup once at construction, which also primes the cached DeviceID
     * preference. Exceptions are caught inside getAdvertisingId, so construction does not fail
     * because of them.
     */
    init {
        getAdvertisingId()
    }

    @SuppressLint("HardwareIds")
    @Throws(UnknownHostException::class)
    private fun initialise(lotameId: String?, ssoId: String?) {
        // A blank Lotame id leaves any earlier value in place, but a blank SSO id removes the key.
        // For example, a call with ("L1", "S1") followed by ("", "") keeps LotameID=L1 and drops
        // SSOID.
        if (!lotameId.isNullOrBlank()) {
            mParams[URL_LOTAME_ID_KEY] = lotameId.toString()
        }
        if (!ssoId.isNullOrBlank()) {
            mParams[URL_SSO_ID_KEY] = ssoId.toString()
        }else{
            mParams.remove(URL_SSO_ID_KEY)
        }

        mParams[URL_PLATFORM_KEY] = "Android"
        mParams[URL_TOKEN] = REQUEST_CODE
        mParams[URL_PROPERTY] = PROPERTY
        // Prefers the persisted identity and otherwise uses the in-memory meId.
        mParams[URL_UID_KEY] = sharedPreferences.getString("me-id", meId).toString()
        val advertId = getAdvertisingId()
        val appSetId = fetchAppSetId(context)
        // If the advertising id is null or empty (limited tracking on newer SDKs, or a lookup
        // failure), the app set id is tried next. If that is also empty, the Android id is used
        // and the type becomes Device.
        val pair = when {
            advertId.isNotNullOrEmpty() -> DEVICE_ID_TYPE_GAID to
                    (advertId ?: "")
            appSetId.isNotNullOrEmpty() -> DEVICE_ID_TYPE_APPSETID to
                    (appSetId ?: "")
            else -> DEVICE_ID_TYPE_DEVICE to
                    Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        }
        mParams[URL_DEVICE_ID_TYPE] = pair.first
        mParams[URL_DEVICE_ID_KEY] = pair.second
        // Only the id type is persisted here; the advertising id value itself is persisted by
        // fetchAdvertisementId under the DeviceID key.
        sharedPreferences.edit().apply {
            putString(URL_DEVICE_ID_TYPE, pair.first)
            apply()
        }

        onDeviceIdUpdated?.invoke(pair)
    }

    /**
     * Returns the meId value at call time, because the request runs later on an IO coroutine. The
     * new value arrives through the onMeIdUpdated listener and the "me-id" preference.
     */
    fun get360MeId(lotameId: String, ssoId: String): String {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Waits for an advertising id lookup on the same coroutine before building the
                // parameters. initialise then performs its own lookup.
                val asyncTask = async { getAdvertisingId() }
                awaitAll(asyncTask)
                // Builds and copies the map under one lock so the request cannot see a
                // half-updated map from a concurrent call.
                val params = synchronized(mParams) {
                    initialise(
                        lotameId,
                        ssoId
                    )
                    HashMap(mParams)
                }
                val response = api360MeIdService.get360MeIdService(params)
                // Nothing is stored or notified unless success is exactly true and the returned id
                // is non-blank.
                if (response.success == true) {
                    val localID = response.meId
                    if (!localID.isNullOrBlank()) {
                        meId = localID.orEmpty()
                        sharedPreferences.edit().putString("me-id", meId).apply()
                        onMeIdUpdated?.invoke(meId)
                        getMeIdSeg(meId)
                    }
                }
            } catch (e: Exception) {
                reportException(e)
            }
        }
        return meId
    }

    // Returns the cached id; the listener stores a fresh one when it arrives
    private fun fetchAppSetId(context: Context): String? {
        // Starts from the cached value, or an empty string on first run. On the first call,
        // initialise therefore sees an empty app set id until the async listener has saved one.
        var id = sharedPreferences.getString(URL_APP_SET_KEY, "")
        AppSet.getClient(context)
            .appSetIdInfo
            .addOnSuccessListener { info ->
                id = info.id
                sharedPreferences.edit().apply {
                    putString(URL_APP_SET_KEY, id)
                    apply()
                }
            }
        return id
    }

    /* Advertising Id */
    @Throws(UnknownHostException::class)
    internal fun getAdvertisingId(): String? {
        // Any failure, including a missing services library or an I/O error, is reported and turns
        // into null, which makes initialise fall back to the app set id.
        return try {
            val advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            // Only on SDK levels above R (API 31 and newer) does the limit-ad-tracking flag
            // suppress the id. On older levels, the cached or current id is returned either way.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                val advertisingId = advertisingIdInfo
                return if (advertisingId.isLimitAdTrackingEnabled) {
                    null
                } else {
                    fetchAdvertisementId(advertisingIdInfo)
                }
            } else {
                fetchAdvertisementId(advertisingIdInfo)
            }
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    /**
     * Once a DeviceID value is stored, it is returned on every later call, even if the platform's
     * current advertising id changes.
     */
    private fun fetchAdvertisementId(advertisingId: AdvertisingIdClient.Info): String {
        var isLAT = sharedPreferences.getString(URL_DEVICE_ID_KEY, "")
        return if (isLAT.isNullOrEmpty()) {
            isLAT = advertisingId.id
            sharedPreferences.edit().apply {
                putString(URL_DEVICE_ID_KEY, isLAT)
                apply()
            }
            isLAT
        } else {
            isLAT
        }
    }

    /**
     * A null context is stored as an empty string, which overwrites any earlier value.
     */
    private fun storeValueInPreference(adSafetyContext: String?) {
        sharedPreferences.edit().putString("adSafetyContext", adSafetyContext ?: "").apply()
    }

    /* Get segmentation id */
    private fun getMeIdSeg(meId: String): String {
        var meIdSeg = ""
        try {
            val request = HashMap<String, String>()
            request[URL_TOKEN] = REQUEST_CODE
            request[MEID_KEY] = meId

            api360MeIdService.getMeIDSegService(request).enqueue(object : Callback<JsonObject> {
                override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
                    if (response.isSuccessful) {
                        try {
                            // Expects a top-level "meid_seg" array. If it is missing or not an
                            // array, a JSONException is thrown and reported, and nothing is
                            // stored.
                            val jsonObject = JSONObject(response.body().toString())
                            val meIdSegArray = jsonObject.getJSONArray("meid_seg")
                            val meIdSegStringBuilder = StringBuilder()
                            // Joins the entries with commas and no trailing separator. For
                            // example, ["a","b","c"] becomes "a,b,c", and an empty array stores an
                            // empty string.
                            if (meIdSegArray.length() > 0) {
                                for (i in 0 until meIdSegArray.length()) {
                                    meIdSegStringBuilder.append(meIdSegArray.getString(i))
                                    if (i != meIdSegArray.length() - 1) {
                                        meIdSegStringBuilder.append(",")
                                    }
                                }
                            }
                            meIdSeg = meIdSegStringBuilder.toString()
                            sharedPreferences.edit().apply {
                                putString("MEID_SEG", meIdSeg)
                                apply()
                            }
                            return
                        } catch (e: Exception) {
                            reportException(e)
                        }
                    }
                }

                // Network or conversion failures only report their message; the stored MEID_SEG
                // keeps its previous value.
                override fun onFailure(call: Call<JsonObject>, t: Throwable) {
                    reportMessage(t.message)
                }
            })
        } catch (e: Exception) {
            reportException(e)
        }
        return meIdSeg
    }

    /**
     * Returns the persisted or in-memory id when either is non-empty. Otherwise it requests one
     * using a copy of the current mParams, which holds only what earlier initialise calls put
     * there.
     */
    suspend fun getMeIdAwait(): String {
        val savedMeId = sharedPreferences.getString("me-id", meId)
        if (!savedMeId.isNullOrEmpty()) {
            return savedMeId
        }
        return try {
            // The result is not persisted here, unlike in get360MeId.
            api360MeIdService.get360MeIdService(synchronized(mParams) { HashMap(mParams) }).meId
        } catch (e: Exception) {
            reportException(e)
            // On failure, returns the empty saved value rather than throwing.
            savedMeId!!
        }
    }

    suspend fun getPageAnalyticsData(
        lotameId: String,
        ssoId: String,
        url: String,
        contentType: String,
    ): PageAnalyticsResponse? {
        // Reads the first emitted edition outside the try, so a failure here reaches the caller
        // instead of returning null. A null edition becomes "sg".
        val edition = appConfig.selectedEditionDivision.first().orDefault("sg")
        return try {
            val platform = context.getPlatformPrefix()
            val pageAnalyticsResponse =
                analyticsService.getPageAnalytics(lotameId, ssoId, url, platform, contentType, edition)

            // Overwrites adSafetyContext even when the response or the field is null.
            storeValueInPreference(pageAnalyticsResponse?.adSafetyContext)
            pageAnalyticsResponse
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    suspend fun getArticleAnalyticsData(
        articleId: Int,
        lotameId: String,
        ssoId: String,
        url: String,
        contentType: String,
        section: String,
    ): ArticleAnalyticsResponse? {
        return try {
            // Unlike the page variant, the edition read is inside the try, so its failures are
            // reported and return null.
            val edition = appConfig.selectedEditionDivision.first().orDefault("sg")
            val platform = context.getPlatformPrefix()
            val articleAnalyticsResponse =
                analyticsService.getArticleAnalytics(
                    articleId,
                    lotameId,
                    ssoId,
                    url,
                    platform,
                    contentType,
                    section,
                    edition
                )

            // Stores both keywords and safety context, each defaulting to an empty string, so
            // stale values from a previous article are cleared.
            sharedPreferences.edit().apply {
                val cmsKeywords = articleAnalyticsResponse?.omniture?.cmKeywords ?: ""
                putString("cms_keywords", cmsKeywords).apply()
                val adSafetyContext = articleAnalyticsResponse?.adSafetyContext ?: ""
                putString("adSafetyContext", adSafetyContext).apply()
            }
            articleAnalyticsResponse
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    suspend fun getLiveStreamLandingAnalyticsService(
        lotameId: String,
        ssoId: String,
        locationId: Int,
        url: String,
        path: String,
        title: String,
    ): PageAnalyticsResponse? {
        return try {
            val platform = context.getPlatformPrefix()
            // Sends no edition; title is passed before platform, matching the service's parameter
            // order.
            val pageAnalyticsResponse = analyticsService.getLiveStreamLandingAnalyticsService(
                lotameId, ssoId, locationId, url, title, platform, path
            )
            storeValueInPreference(pageAnalyticsResponse?.adSafetyContext)
            pageAnalyticsResponse
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    suspend fun getHoroscopeAnalyticsData(
        locationId: Int,
        lotameId: String,
        ssoId: String,
    ): ArticleAnalyticsResponse? {
        // The edition read sits outside the try, as in getPageAnalyticsData.
        val edition = appConfig.selectedEditionDivision.first().orDefault("sg")
        return try {
            val platform = context.getPlatformPrefix()
            val articleAnalyticsResponse = analyticsService.getHoroscopeAnalyticsService(
                    locationId,
                    lotameId,
                    ssoId,
                    platform,
                    edition,
                )
            storeValueInPreference(articleAnalyticsResponse?.adSafetyContext)
            articleAnalyticsResponse
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    suspend fun getVisualStoriesAnalyticsData(
        articleId: Int,
        vsWebViewUrl: String,
    ): DataHubAnalyticsResponse? {
        return try {
            // Lowercases the edition, so "SG" becomes "sg". No preferences are written for this
            // response.
            val edition = appConfig.selectedEditionDivision.first().orDefault("sg").lowercase()
            val platform = context.getPlatformPrefix()
            dataHubAnalyticsService.getVisualStoriesAnalytics(
                articleId,
                vsWebViewUrl,
                platform,
                selectedBrand,
                edition,
            )
        } catch (e: Exception) {
            reportException(e)
            null
        }
    }

    /**
     * Maps brand indexes 0 to 3 to brand strings. Any other index, such as 7 or -1, falls back to
     * the same value as 0. The result is used only by getVisualStoriesAnalyticsData.
     */
    fun updateSelectedBrand(selectedBrand: Int) {
        this.selectedBrand = when (selectedBrand) {
            0 -> "cna"
            1 -> "cnalifestyle"
            2 -> "cnaluxury"
            3 -> "today"
            else -> "cna"
        }
    }

    fun getSelectedBrand() = selectedBrand

}
