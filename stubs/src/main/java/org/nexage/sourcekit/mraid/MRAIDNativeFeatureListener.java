// Stand-in for the Nexage MRAID library's native-feature listener (not served by any registry): the
// calls an ad's page makes to open a link, dial or text.
package org.nexage.sourcekit.mraid;

public interface MRAIDNativeFeatureListener {
    void mraidNativeFeatureOpenBrowser(String url);

    void mraidNativeFeatureCallTel(String url);

    void mraidNativeFeatureSendSms(String url);
}
