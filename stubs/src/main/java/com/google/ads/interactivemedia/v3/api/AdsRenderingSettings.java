// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdsRenderingSettings).
package com.google.ads.interactivemedia.v3.api;

public class AdsRenderingSettings {
    private boolean enablePreloading;

    public boolean getEnablePreloading() {
        return enablePreloading;
    }

    public void setEnablePreloading(boolean enablePreloading) {
        this.enablePreloading = enablePreloading;
    }
}
