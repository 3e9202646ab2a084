/*
 * Gson model of the prebid configuration. The key getter and the value getter both read the first
 * entry of the nested "android" map under "cna".
 */
package com.zennoren.app.feature.content.model.json;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * The prebid configuration file: the account, the server host, and the key/value pair the ad
 * requests carry (under "cna" / "android").
 */
public class PreBid {
    @SerializedName("prebidaccountid")
    private String prebidAccountId;

    @SerializedName("prebidhosturl")
    private String prebidhosturl;

    @SerializedName("cna")
    private Map<String, Map<String, String>> cna;

    public String getPrebidAccountId() {
        return prebidAccountId;
    }

    public String getPrebidhosturl() {
        return prebidhosturl;
    }

    /**
     * Returns null when "cna" is missing, has no "android" map, or that map is empty. When there
     * are several entries, the first one the map's iterator yields is used.
     */
    private Map.Entry<String, String> firstAndroidEntry() {
        Map<String, String> android = cna == null ? null : cna.get("android");
        return android == null || android.isEmpty() ? null : android.entrySet().iterator().next();
    }

    /**
     * Key and value come from two separate lookups, and both are null in the same cases.
     */
    public String getCnaListKey() {
        Map.Entry<String, String> entry = firstAndroidEntry();
        return entry == null ? null : entry.getKey();
    }

    public String getCnaListValue() {
        Map.Entry<String, String> entry = firstAndroidEntry();
        return entry == null ? null : entry.getValue();
    }
}
