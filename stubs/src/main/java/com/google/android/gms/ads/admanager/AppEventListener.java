// Stand-in for Google Mobile Ads' AppEventListener (not served by Maven Central).
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
