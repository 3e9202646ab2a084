package com.mibefen.sdk.engine

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.mibefen.sdk.configuration.AHSdkConfiguration
import com.mibefen.sdk.engine.listeners.OnMibeFenInitializationCompleteListener
import com.mibefen.sdk.engine.mediators.AHAnalyzeListener
import java.util.WeakHashMap
import org.json.JSONObject
import p.haeg.adnetwork.EndPoint
import p.haeg.adnetwork.InitializationState
import p.haeg.adnetwork.SdkConfigStore
import p.haeg.adnetwork.SdkContext
import p.haeg.adnetwork.report

/**
 * Entry point of the ad-quality SDK. [initialize] checks the app's key, then has the SDK config
 * fetched from the SDK's server, which accepts only a licensed key; the listener hears the outcome
 * once, on the main thread.
 * Banners handed over with [addBannerView] are watched together with their analyze listener.
 */
object MibeFen {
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
        Thread({ fetchConfig(listener) }, "MibeFen-init").start()
    }

    /**
     * Fetches the SDK config through [SdkConfigStore]: its end point posts the key to the SDK's
     * server, which answers the config for a licensed key and refuses any other (401).
     */
    private fun fetchConfig(listener: OnMibeFenInitializationCompleteListener?) {
        val store = SdkConfigStore()
        val failure: InitializationFailureReason? = try {
            store.refresh()
            if (store.getConfig().length() == 0) InitializationFailureReason.NETWORK_ERROR else null
        } catch (e: EndPoint.RequestRefusedException) {
            InitializationFailureReason.INVALID_API_KEY
        } catch (e: Exception) {
            e.report()
            InitializationFailureReason.NETWORK_ERROR
        }
        if (failure == null) {
            sdkConfig = store.getConfig()
            SdkContext.setSettings(store.getConfig().optJSONObject("settings"))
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
