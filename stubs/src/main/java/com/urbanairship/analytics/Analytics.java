// Stand-in for Airship's com.urbanairship.analytics.Analytics (urbanairship-core, not served): keeps associated identifiers in memory.
package com.urbanairship.analytics;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    /**
     * Kept in memory only; Airship persists associated identifiers across launches.
     */
    private final Map<String, String> identifiers = new HashMap<>();

    public Editor editAssociatedIdentifiers() {
        return new Editor();
    }

    public Map<String, String> getAssociatedIdentifiers() {
        return identifiers;
    }

    public class Editor {
        private final Map<String, String> pending = new HashMap<>();

        public Editor addIdentifier(String key, String value) {
            pending.put(key, value);
            return this;
        }

        public void apply() {
            identifiers.putAll(pending);
        }
    }
}
