// Stand-in for Airship's com.urbanairship.push.PushMessage (urbanairship-core, not served): a push's payload, as its extras.
package com.urbanairship.push;

import android.os.Bundle;

public class PushMessage {
    public static final String EXTRA_ALERT = "com.urbanairship.push.ALERT";
    public static final String EXTRA_TITLE = "com.urbanairship.title";
    public static final String EXTRA_STYLE = "com.urbanairship.style";

    private final Bundle pushBundle;

    public PushMessage(Bundle pushBundle) {
        this.pushBundle = pushBundle;
    }

    public Bundle getPushBundle() {
        return pushBundle;
    }

    public String getExtra(String key) {
        return pushBundle.getString(key);
    }

    public String getAlert() {
        return getExtra(EXTRA_ALERT);
    }

    public String getTitle() {
        return getExtra(EXTRA_TITLE);
    }

    /** The style's JSON ("type": "big_picture", ...), or null. */
    public String getStylePayload() {
        return getExtra(EXTRA_STYLE);
    }
}
