// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.AdsManager).
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void release();
}
