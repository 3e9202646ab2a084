// Stand-in for Mixpanel's com.mixpanel.android.mpmetrics.MixpanelAPI (mixpanel-android, not found on Maven Central): keeps ids and
// properties in memory and sends nothing.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private String distinctId = UUID.randomUUID().toString();
    private JSONObject superProperties = new JSONObject();
    private final People people = new PeopleImpl();

    public static synchronized MixpanelAPI getInstance(Context context, String token, boolean trackAutomaticEvents) {
        MixpanelAPI instance = instances.get(token);
        if (instance == null) {
            instance = new MixpanelAPI();
            instances.put(token, instance);
        }
        return instance;
    }

    public String getDistinctId() {
        return distinctId;
    }

    public void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public void alias(String alias, String original) {
    }

    /**
     * Events are dropped here; the real track queues them for sending along with the super
     * properties.
     */
    public void track(String eventName, JSONObject properties) {
    }

    public void registerSuperProperties(JSONObject properties) {
        merge(superProperties, properties);
    }

    public JSONObject getSuperProperties() {
        return superProperties;
    }

    public void updateSuperProperties(SuperPropertyUpdate update) {
        JSONObject updated = update.update(superProperties);
        if (updated != null) {
            superProperties = updated;
        }
    }

    public void setEnableLogging(boolean enableLogging) {
    }

    public void flush() {
    }

    public void reset() {
        distinctId = UUID.randomUUID().toString();
        superProperties = new JSONObject();
    }

    public People getPeople() {
        return people;
    }

    private static void merge(JSONObject target, JSONObject source) {
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                target.put(key, source.get(key));
            } catch (JSONException ignored) {
            }
        }
    }

    public interface People {
        void set(JSONObject properties);

        void union(String name, JSONArray value);
    }

    private static class PeopleImpl implements People {
        private final JSONObject properties = new JSONObject();

        @Override
        public void set(JSONObject values) {
            merge(properties, values);
        }

        /**
         * Replaces the stored list here, while the real union adds only the values not already
         * present.
         */
        @Override
        public void union(String name, JSONArray value) {
            try {
                properties.put(name, value);
            } catch (JSONException ignored) {
            }
        }
    }
}
