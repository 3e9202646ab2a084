// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.Ad).
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    double getDuration();
}
