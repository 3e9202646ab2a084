// Stand-in for Airship's com.urbanairship.actions.DeepLinkListener (urbanairship-core, not served).
package com.urbanairship.actions;

public interface DeepLinkListener {
    boolean onDeepLink(String deepLink);
}
