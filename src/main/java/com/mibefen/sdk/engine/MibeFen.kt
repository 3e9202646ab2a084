package com.mibefen.sdk.engine

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.network.StandInServerInterceptor
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import java.io.IOException
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import p.haeg.adnetwork.InitializationState

/**
 * Entry point of the ad-quality SDK. [initialize] checks the app's key, then asks the SDK's server
 * to accept it and send the SDK config; the listener hears the outcome once, on the main thread.
 * Banners handed over with [addBannerView] are watched together with their analyze listener.
 */
object MibeFen {
    /** The SDK config endpoint: the SDK's default "apiUrl" followed by its config path. */
    private const val CONFIG_URL = "https://api-gateway.example/api/v1/sdkconfig"

    private var context: Context? = null
    private var configuration: AHSdkConfiguration? = null

    @Volatile
    @JvmStatic
    var state: InitializationState = InitializationState.NotInitializedState
        private set

    /** The SDK config the server sent, once initialised. */
    @Volatile
    @JvmStatic
    var sdkConfig: JSONObject? = null
        private set

    private val banners = WeakHashMap<Any, Pair<AdSdk, AHAnalyzeListener?>>()

    private val client: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .addInterceptor(StandInServerInterceptor)
            .callTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @JvmStatic
    fun initialize(
        context: Context,
        configuration: AHSdkConfiguration,
        listener: OnMibeFenInitializationCompleteListener?
    ) {
        synchronized(this) {
            if (state == InitializationState.InitializedState || state == InitializationState.InitializingState) {
                answer(listener, InitializationFailureReason.ALREADY_INITIALIZED, keepState = true)
                return
            }
            if (configuration.apiKey.isBlank()) {
                answer(listener, InitializationFailureReason.MISSING_API_KEY)
                return
            }
            this.context = context.applicationContext
            this.configuration = configuration
            state = InitializationState.InitializingState
        }
        Thread({ fetchConfig(configuration, listener) }, "MibeFen-init").start()
    }

    /** Posts the key to the SDK's server; a 2xx answer with a config object starts the SDK. */
    private fun fetchConfig(configuration: AHSdkConfiguration, listener: OnMibeFenInitializationCompleteListener?) {
        val body = JSONObject()
            .put("apiKey", configuration.apiKey)
            .put("packageName", context?.packageName)
            .toString()
            .toRequestBody("application/json; charset=utf-8".toMediaType())
        val request = Request.Builder().url(CONFIG_URL).header("X-Api-Key", configuration.apiKey).post(body).build()
        val failure: InitializationFailureReason? = try {
            client.newCall(request).execute().use { response ->
                when {
                    response.code == 401 || response.code == 403 -> InitializationFailureReason.INVALID_API_KEY
                    !response.isSuccessful -> InitializationFailureReason.NETWORK_ERROR
                    else -> {
                        val config = JSONObject(response.body?.string().orEmpty()).optJSONObject("config")
                        if (config == null) {
                            InitializationFailureReason.NETWORK_ERROR
                        } else {
                            sdkConfig = config
                            null
                        }
                    }
                }
            }
        } catch (e: IOException) {
            InitializationFailureReason.NETWORK_ERROR
        } catch (e: org.json.JSONException) {
            InitializationFailureReason.NETWORK_ERROR
        }
        if (failure == null) {
            state = InitializationState.InitializedState
            Handler(Looper.getMainLooper()).post { listener?.onSuccess() }
        } else {
            synchronized(this) {
                this.configuration = null
                answer(listener, failure)
            }
        }
    }

    private fun answer(
        listener: OnMibeFenInitializationCompleteListener?,
        reason: InitializationFailureReason,
        keepState: Boolean = false
    ) {
        if (!keepState) state = InitializationState.FailedState(reason)
        Handler(Looper.getMainLooper()).post { listener?.onFailure(reason) }
    }

    /**
     * Hands a loaded banner of [adSdk] to the SDK, which watches it and tells [listener] what it
     * concludes. Only an initialised SDK watches banners; answers whether this one is watched.
     */
    @JvmStatic
    fun addBannerView(adSdk: AdSdk, adView: Any, listener: AHAnalyzeListener?): Boolean {
        if (state != InitializationState.InitializedState) return false
        synchronized(banners) { banners[adView] = adSdk to listener }
        return true
    }

    @JvmStatic
    fun getContext(): Context? = context

    @JvmStatic
    fun getConfiguration(): AHSdkConfiguration? = configuration
}
