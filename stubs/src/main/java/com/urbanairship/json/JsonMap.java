// Stand-in for Airship's com.urbanairship.json.JsonMap (urbanairship-core, not served).
package com.urbanairship.json;

import org.json.JSONObject;

public class JsonMap {
    private final JSONObject map;

    JsonMap(JSONObject map) {
        this.map = map;
    }

    /** The value under key; JSON null when absent. */
    public JsonValue opt(String key) {
        return new JsonValue(map.opt(key));
    }
}
