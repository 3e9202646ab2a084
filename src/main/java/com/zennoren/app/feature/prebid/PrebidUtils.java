/*
 * Configures the Prebid Mobile SDK and resolves ad config ids by key. initPrebidForDFP sets the
 * account id and a custom server host, substituting defaults when either is empty. getConfigId
 * lazily builds a static cache from the string set persisted under
 * PreBidAPIServiceRepoImp.PREBID_KEY_VALUE. It returns a default id on a miss, on an empty value,
 * or when any exception occurs.
 */
package com.zennoren.app.feature.prebid;

import android.content.Context;
import android.text.TextUtils;

import com.zennoren.app.ZennoRenApplication;
import com.zennoren.app.R;
import com.zennoren.app.util.CNAExceptionHandler;
import com.zennoren.app.util.CollectionUtils;
import com.zennoren.app.util.persistent.PersistentDataService;
import com.zennoren.app.util.persistent.SimplePersistentDataService;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.prebid.mobile.Host;
import org.prebid.mobile.PrebidMobile;

public final class PrebidUtils {

    /**
     * Shared, unsynchronized cache mapping key to config id, filled from storage when an unknown
     * key is looked up.
     */
    private static HashMap<String, String> configIdKeySet;

    PrebidUtils() {
    }

    public static void initPrebidForDFP(String prebidAccountId, String prebidhosturl) {
        String accountId = prebidAccountId;
        String hostURL = prebidhosturl;
        if (TextUtils.isEmpty(accountId)) {
            accountId = "YOUR_PREBID_ACCOUNT_ID";
        }
        if (TextUtils.isEmpty(hostURL)) {
            hostURL = "https://ib.adnxs.com/openrtb2/prebid";
        }
        PrebidMobile.setPrebidServerAccountId(accountId);
        Host.CUSTOM.setHostUrl(hostURL);
        PrebidMobile.setPrebidServerHost(Host.CUSTOM);
        PrebidMobile.setStoredAuctionResponse("");
    }

    // Persisted entries have the form "key@cna@configId"; entries without a separator map to an empty id
    public static String getConfigId(String key) {
        String defaultValue = "YOUR_PREBID_CONFIG_ID";
        String configIdValue = defaultValue;
        try {
            Context ctx = ZennoRenApplication.getContext();
            if (ctx != null) {
                // An empty map is replaced, so storage keeps being re-read until at least one
                // entry exists.
                if (CollectionUtils.isEmpty(configIdKeySet)) {
                    configIdKeySet = new HashMap<>();
                }

                // A key missing from the cache reloads every persisted entry and merges it in,
                // overwriting existing keys, so each miss costs a full storage read.
                if (!configIdKeySet.containsKey(key)) {
                    PersistentDataService persistentDataService = new SimplePersistentDataService(
                            ctx.getSharedPreferences(ctx.getString(R.string.app_pref_name), Context.MODE_PRIVATE));

                    // Retrieve all persisted prebid data
                    Set<String> prebids = persistentDataService.restore(PreBidAPIServiceRepoImp.PREBID_KEY_VALUE, new HashSet<>(1));
                    // Parse prebid data into a Map
                    for (String prebid : prebids) {
                        // Example: "a@cna@b" gives a mapped to b, while "a" alone gives an empty
                        // id that the lookup below treats as absent. Any parts after a second
                        // separator are ignored.
                        String[] keyValueArr = prebid.split("@cna@");
                        if (keyValueArr.length > 1) {
                            configIdKeySet.put(keyValueArr[0], keyValueArr[1]);
                        } else {
                            configIdKeySet.put(keyValueArr[0], "");
                        }
                    }
                }
                String configId = configIdKeySet.get(key);
                // Null or empty ids fall through, so the default is returned.
                if (configId != null && !configId.isEmpty()) {
                    configIdValue = configId;
                }
            }
        } catch (Exception e) {
            // Failures are reported, and the method still returns the id held at that point, which
            // is the default unless the lookup already succeeded.
            CNAExceptionHandler.handleException(e);
        }
        return configIdValue;
    }
}
