// Stand-in for Airship's com.urbanairship.json.JsonValue (urbanairship-core, not served): a JSON value read with org.json.
package com.urbanairship.json;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonValue {
    private final Object value;

    JsonValue(Object value) {
        this.value = value;
    }

    /** A null or empty string is JSON null. */
    public static JsonValue parseString(String json) throws JsonException {
        if (json == null || json.isEmpty()) return new JsonValue(null);
        try {
            return new JsonValue(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new JsonException("Unable to parse string", e);
        }
    }

    /** The object, or an empty map for any other value. */
    public JsonMap optMap() {
        return new JsonMap(value instanceof JSONObject ? (JSONObject) value : new JSONObject());
    }

    /** The string, or "" for any other value. */
    public String optString() {
        return value instanceof String ? (String) value : "";
    }
}
