package tv.melsadex.sdk.internal

import org.json.JSONObject

/**
 * Bridge that sends JavaScript commands through the given executor.
 */
internal class ScriptBridge(private val executor: JsExecutor) : EventReporter {
  /**
   * delay is the setTimeout value in milliseconds. It is written into the script as-is.
   */
  override fun postHeightCheck(delay: Int) {
    val jsCode = "setTimeout(function() {OBBridge.resizeHandler.getCurrentHeight();},$delay)"
    executor.evaluate(jsCode)
  }

  override fun loadMore() {
    executor.evaluate("OBR.viewHandler.loadMore(); true;")
    // The height is re-read 500 ms after loadMore is issued.
    postHeightCheck(500)
  }

  /**
   * payload is inserted through JSONObject.toString, so it lands as a JavaScript object literal.
   */
  override fun dispatchEvent(event: String, payload: JSONObject) {
    // The event name is escaped as a JSON string so it cannot break out of the script
    val jsCode = "OBBridgeCommunicator.bridgeEventsDispatcher({\"event\":${JSONObject.quote(event)},\"payload\":$payload});"
    executor.evaluate(jsCode)
  }

  override fun toggleDarkMode(enabled: Boolean) {
    val jsCode = "OBBridge.darkModeHandler.setDarkMode($enabled);"
    executor.evaluate(jsCode)
  }

  override fun dispatchUnsnapRequest() {
    val jsCode = "window.dispatchEvent(new Event('obBridgeUnsnapRequest'));"
    executor.evaluate(jsCode)
  }

  /**
   * The four ints are interpolated directly as call arguments.
   */
  override fun setViewData(x: Int, y: Int, width: Int, height: Int) {
    val jsCode = "OBBridge.viewHandler.setViewData($x, $y, $width, $height)"
    executor.evaluate(jsCode)
  }
}
