/*
 * Base for fluent event builders: set stores a name/value pair and returns the subclass type for
 * chaining, and build returns that same live map.
 */
package com.altetra.android.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Event builder.
 */
public abstract class EventBuilder<T extends EventBuilder> {

    private Map<String, String> params = new HashMap<String, String>();

    public T set(String name, String value) {
        params.put(name, value);
        return (T) this;
    }

    public Map<String, String> build() {
        return params;
    }
}
