// Stand-in for Mixpanel's com.mixpanel.android.mpmetrics.SuperPropertyUpdate (mixpanel-android, not found on Maven Central).
package com.mixpanel.android.mpmetrics;

import org.json.JSONObject;

public interface SuperPropertyUpdate {
    JSONObject update(JSONObject oldValues);
}
