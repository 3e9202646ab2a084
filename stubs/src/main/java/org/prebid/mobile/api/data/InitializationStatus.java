// Stand-in for Prebid Mobile's org.prebid.mobile.api.data.InitializationStatus (prebid-mobile-sdk, not served here).
package org.prebid.mobile.api.data;

public enum InitializationStatus {
    SUCCEEDED,
    SERVER_STATUS_WARNING,
    FAILED;

    private String description = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
