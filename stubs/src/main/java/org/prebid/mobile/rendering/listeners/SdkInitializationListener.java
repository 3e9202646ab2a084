// Stand-in for Prebid Mobile's org.prebid.mobile.rendering.listeners.SdkInitializationListener (prebid-mobile-sdk, not served here).
package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.data.InitializationStatus;

public interface SdkInitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
