// Stand-in for Google IMA SDK (com.google.ads.interactivemedia.v3.api.ImaSdkSettings).
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkSettings {
    private String ppid = "";

    public String getPpid() {
        return ppid;
    }

    public void setPpid(String ppid) {
        this.ppid = ppid;
    }
}
