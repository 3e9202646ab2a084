/*
 * Returns the holder's data only when it is already a JSONObject and null otherwise; extractJson
 * ignores its argument and returns null.
 */
package p.haeg.adnetwork;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads JSON data from an ad data holder.
 */
public class JsonDataExtractor implements AdDataParser {

    @Override
    public JSONObject extractJson(Object ad) throws JSONException {
        return null;
    }

    @Override
    public JSONObject extractJsonFromData(Object ad, AdDataHolder dataHolder) {
        if (dataHolder == null || !(dataHolder.getData() instanceof JSONObject)) {
            return null;
        }
        return (JSONObject) dataHolder.getData();
    }
}
