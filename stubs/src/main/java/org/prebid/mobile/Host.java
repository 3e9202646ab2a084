// Stand-in for Prebid Mobile's org.prebid.mobile.Host (prebid-mobile-sdk, not served here): the Prebid Server address.
package org.prebid.mobile;

public enum Host {
    APPNEXUS,
    RUBICON,
    CUSTOM;

    private String hostUrl = "";

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String url) {
        this.hostUrl = url;
    }
}
