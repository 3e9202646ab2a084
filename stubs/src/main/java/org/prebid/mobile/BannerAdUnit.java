// Stand-in for Prebid Mobile's BannerAdUnit (not served by Maven Central): holds its config and size only.
package org.prebid.mobile;

public class BannerAdUnit {
    private final String configId;
    private final int width;
    private final int height;

    public BannerAdUnit(String configId, int width, int height) {
        this.configId = configId;
        this.width = width;
        this.height = height;
    }

    public String getConfigId() {
        return configId;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
