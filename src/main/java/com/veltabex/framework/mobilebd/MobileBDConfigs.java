/*
 * Holds process-wide SDK settings in one lazily created instance whose defaults are filled in on
 * the first getConfigs call; setters change that shared instance for every later reader.
 */
package com.veltabex.framework.mobilebd;

public class MobileBDConfigs {
    private static MobileBDConfigs instance;
    private boolean logEnabled;
    private long adUnitRequestTimeout;
    private int maxConcurrentAdUnitRequest;
    private long cacheTimeout;
    private long retryDelay;
    /**
     * Final with no setter, so getSdkVersion always returns this constant.
     */
    private final String sdkVersion = "2.3(1)";

    private MobileBDConfigs() {}

    /**
     * The defaults are assigned only when the instance is first created, so values changed through
     * setters persist for later calls.
     */
    public static MobileBDConfigs getConfigs() {
        if (instance == null) {
            instance = new MobileBDConfigs();
            instance.logEnabled = false;
            instance.adUnitRequestTimeout = 10000;
            instance.maxConcurrentAdUnitRequest = 10; // count
            instance.cacheTimeout = 30000;
            instance.retryDelay = 500;
        }
        return instance;
    }

    public long getAdUnitRequestTimeout() {
        return adUnitRequestTimeout;
    }

    public int getMaxConcurrentAdUnitRequest() {
        return maxConcurrentAdUnitRequest;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setAdUnitRequestTimeout(long adUnitRequestTimeout) {
        this.adUnitRequestTimeout = adUnitRequestTimeout;
    }

    public void setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
    }

    public void setMaxConcurrentAdUnitRequest(int maxConcurrentAdUnitRequest) {
        this.maxConcurrentAdUnitRequest = maxConcurrentAdUnitRequest;
    }
}
