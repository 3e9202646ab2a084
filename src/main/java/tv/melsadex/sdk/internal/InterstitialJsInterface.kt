/*
 * Receives JSON strings posted by the interstitial page's JavaScript and routes each recognized
 * key to the matching callback method. One message can carry several keys, and they are checked in
 * a fixed order (URL, event, error, settings, bridge params), so a single post can fire several
 * callbacks in that order. Value extraction is delegated to the injected parser. A JSONException
 * anywhere in the handling is logged and reported through onError instead of propagating back to
 * the page.
 */
package tv.melsadex.sdk.internal

import android.webkit.JavascriptInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import org.json.JSONException
import org.json.JSONObject

/**
 * JavaScript interface injected into WebView for interstitial bridge communication.
 * Parses messages from the interstitial ad and forwards them via callback.
 */
@Instrumented
internal class InterstitialJsInterface(
    private val callback: InterstitialCallback,
    private val parser: BridgeParser = BridgeMessageParser
) {

    interface InterstitialCallback {
        fun onWidgetEvent(event: String, msg: JSONObject)
        fun onError(error: String)
        fun onSettings(settings: JSONObject)
        fun onBridgeParams(bridgeParams: String)
        fun onUrl(url: String, data: String)
    }

    /**
     * The annotation is what exposes this method to page script; WebView calls it on its own
     * background thread, so the callbacks run there too.
     */
    @JavascriptInterface
    fun postMessage(message: String) {
        try {
            val json = JSONObject(message)
            LogInstrumentation.i("InterstitialJSInterface", "postMessage: $json")

            if (json.has(BridgeMessageKey.URL.key)) {
                val content = parser.parseUrl(json)
                callback.onUrl(content.url, content.data)
            }

            if (json.has(BridgeMessageKey.EVENT.key)) {
                // An object-valued event goes to parseObjectEvent; any other value, such as a
                // plain string, goes to parseStringEvent.
                val event = when {
                    json.optJSONObject(BridgeMessageKey.EVENT.key) != null -> parser.parseObjectEvent(json)
                    else -> parser.parseStringEvent(json)
                }
                // A null parse result means no event callback is fired.
                event?.let { callback.onWidgetEvent(it.name, it.payload) }
            }

            if (json.has(BridgeMessageKey.ERROR_MSG.key)) {
                callback.onError(parser.parseErrorMessage(json))
            }

            if (json.has(BridgeMessageKey.SETTINGS.key)) {
                val settings = parser.parseSettings(json)
                // Settings that parse to null are skipped silently.
                if (settings != null) {
                    callback.onSettings(settings)
                }
            }

            if (json.has(BridgeMessageKey.BRIDGE_PARAMS.key)) {
                callback.onBridgeParams(parser.parseBridgeParams(json))
            }
        } catch (e: JSONException) {
            LogInstrumentation.e("InterstitialJSInterface", "Error parsing JS message: ${e.message}")
            callback.onError("Bridge: JSON parse error - ${e.message}")
        }
    }
}
