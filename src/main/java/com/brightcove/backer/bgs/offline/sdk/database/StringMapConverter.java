package com.brightcove.backer.bgs.offline.sdk.database;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.lang.reflect.Type;
import java.util.Map;

@Instrumented
    public class StringMapConverter {
    /**
     * @param json : The JSON string to be converted into a map
     * @return The map parsed from the JSON string
     */
    public static Map<String, String> stringToMap(String json) {
        // The anonymous subclass keeps Map<String, String> as the runtime type, so Gson reads
        // every value as a string instead of inferring its type.
        Type typeOfHashMap = new TypeToken<Map<String, String>>() { }.getType();
        Map<String, String> newMap = GsonInstrumentation.fromJson(new Gson(),json, typeOfHashMap);
        return newMap;
    }

    /**
     * @param modifiableMap : The Key Value pair that will be converted into a JSON string
     * @return The JSON string for the map
     */
    public static String mapToString(Map<String, String> modifiableMap) {
        // Inverse of stringToMap; the result can be passed back to it.
        String json = GsonInstrumentation.toJson(new Gson(), modifiableMap);
        return json;
    }
}
