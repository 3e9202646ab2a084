/*
 * Turns WidgetBridge calls into JavaScript strings run by the executor. Lifecycle hooks become
 * "report-event" messages, which postToWindow wraps as a type plus payload object and posts to the
 * page window. loadAd sends the view rectangle straight to setViewData.
 */
package tv.melsadex.sdk.internal

import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import org.json.JSONObject

/**
 * [WidgetBridge] wrapper around [JsExecutor]. Translates the bridge contract into
 * the `window.postMessage(...)` / `OBBridge.viewHandler.setViewData(...)` calls the
 * OB bridge understands.
 */
@Instrumented
internal class WebViewBridge(private val executor: JsExecutor) : WidgetBridge {

    override fun onPause() = sendReportEvent("interstitialBackground", false)
    override fun onResume() = sendReportEvent("interstitialForeground", false)
    override fun onViewAttached() = sendReportEvent("show", false)
    override fun onViewDetached() = sendReportEvent("render", false)

    override fun sendReportEvent(event: String, isInternal: Boolean, data: JSONObject?) {
        postToWindow("report-event", JSONObject().apply {
            put("event", event)
            // The internal flag is sent under the key "isBI"; the data key is left out entirely
            // when data is null.
            put("isBI", isInternal)
            if (data != null) put("data", data)
        })
    }

    override fun loadAd(left: Int, top: Int, width: Int, height: Int) {
        // The ints are interpolated directly, for example setViewData(0, 120, 320, 480).
        val js = "OBBridge.viewHandler.setViewData($left, $top, $width, $height)"
        executor.execute(js)
    }

    fun postToWindow(type: String, payload: JSONObject) {
        val json = JSONObject()
        json.put("type", type)
        json.put("payload", payload)
        // quote wraps the serialized JSON in quotes and escapes it, so the page receives a string
        // literal it must parse rather than an object.
        executor.execute("window.postMessage(${JSONObject.quote(JSONObjectInstrumentation.toString(json))}, '*');")
    }

    private companion object
}
