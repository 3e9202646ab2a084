/*
 * Pulls fields out of a bridge result JSON object: settings, the main and optional organic URL,
 * bridge params, events in two shapes, and an error string. Methods that use getString throw
 * JSONException when their key is absent, while the opt-based ones fall back to null, an empty
 * string or an empty object.
 */
package tv.melsadex.sdk.internal

import org.json.JSONObject

/**
 * Parses bridge messages using the default bridge keys.
 */
internal object BridgeMessageParser : BridgeParser {
    override fun getSettings(result: JSONObject): JSONObject? {
        return result.optJSONObject(JsonKey.SETTINGS.key())
    }

    override fun parseUrls(result: JSONObject): BridgeParser.BridgeUrls {
        val url = result.getString(JsonKey.URL.key())
        // The organic URL is kept only when the type is exactly "organic-rec" and the key holds a
        // non-null value; a missing type key throws instead of giving null.
        val orgUrl = if (
            result.getString(JsonKey.TYPE.key()) == "organic-rec" &&
            !result.isNull(JsonKey.ORG_URL.key())
        ) {
            result.getString(JsonKey.ORG_URL.key())
        } else {
            null
        }
        return BridgeParser.BridgeUrls(url = url, organicUrl = orgUrl)
    }

    override fun getBridgeParams(result: JSONObject): String {
        return result.getString(JsonKey.BRIDGE_PARAMS.key())
    }

    override fun parseNamedEvent(result: JSONObject): BridgeParser.BridgeEvent? {
        val event = result.optJSONObject(JsonKey.EVENT.key()) ?: return null
        // An empty or missing name falls back to a placeholder name.
        val name = event.optString(JsonKey.NAME.key()).ifEmpty { "event_name_missing" }
        // Removing the name changes the event object inside result, and that same object becomes
        // the payload, so the payload carries every key except the name.
        event.remove(JsonKey.NAME.key())
        return BridgeParser.BridgeEvent(name = name, payload = event)
    }

    override fun parseEvent(result: JSONObject): BridgeParser.BridgeEvent? {
        val name = result.optString(JsonKey.EVENT.key())
        if (name.isNullOrEmpty()) return null
        val payload = result.optJSONObject(JsonKey.PAYLOAD.key()) ?: JSONObject()
        return BridgeParser.BridgeEvent(name = name, payload = payload)
    }

    override fun formatError(result: JSONObject): String {
        return "Bridge: " + result.optString(JsonKey.ERROR_MSG.key())
    }
}
