// Stand-in for Airship's com.urbanairship.json.JsonException (urbanairship-core, not served).
package com.urbanairship.json;

public class JsonException extends Exception {
    public JsonException(String message, Throwable cause) {
        super(message, cause);
    }
}
