/*
 * Forwards two details to an AdLoadListener. One is the credentials of the adapter that served a
 * Google Mobile Ads response. The other is the winning buyer network, found inside a label value
 * read reflectively from an ad object. Both methods are static and share no state. Each returns
 * without calling the listener when input is missing or nothing matches.
 */
package p.haeg.adnetwork;

import com.google.android.gms.ads.AdapterResponseInfo;
import com.google.android.gms.ads.ResponseInfo;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdapterResponseHelper {

    /**
     * Compares each adapter response's class name with the mediation adapter class name and passes
     * only the first match's credentials on; with no match the listener is never called.
     */
    public static void dispatchAdapterCredentials(
            ResponseInfo ri,
            AdLoadListener listener
    ) {
        if (ri == null || ri.getAdapterResponses() == null) return;

        String mediation  = ri.getMediationAdapterClassName();
        List<AdapterResponseInfo> list = ri.getAdapterResponses();


        for (AdapterResponseInfo r : list) {
            if (r.getAdapterClassName().equals(mediation)) {
                listener.onCredentials(r.getCredentials());
                break;
            }
        }
    }

    public static void dispatchWinningBuyer(Object adObject, AdLoadListener listener, String adapterClassName) {
        // Only objects served through an adapter whose lowercased class name contains
        // "admobadapter" are inspected, so "AdMobAdapter" in any letter case qualifies.
        if (adObject == null || !adapterClassName.toLowerCase(Locale.US).contains("admobadapter")) return;

        try {
            PangleAdContainer<String> container = ReflectionLookup.readValue(adObject, "external_label", 5);
            if (container != null && container.getValue() != null) {
                // The label value must parse as a JSON object, otherwise the JSONException below
                // ends the method.
                JSONObject json = new JSONObject(container.getValue());
                if (json.has("bidding_data")) {
                    JSONArray biddingDataArray = json.getJSONArray("bidding_data");
                    for (int i = 0; i < biddingDataArray.length(); i++) {
                        JSONObject biddingData = biddingDataArray.getJSONObject(i);
                        // Entries are scanned in array order and the first one labelled "won",
                        // ignoring case, wins; a missing "buyer_network_id" is passed on as an
                        // empty string.
                        if (biddingData.optString("external_label", "").equalsIgnoreCase("won")) {
                            listener.onWinningBuyer(biddingData.optString("buyer_network_id"));
                            break;
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is printed and swallowed, so the caller only sees the listener not
            // being called.
            e.printStackTrace();
        }
    }
}
