// Stand-in for the Lotame CrowdControl Android SDK: CrowdControl. Collects locally, sends nothing.
package com.lotame.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CrowdControl {
    public enum Protocol { HTTP, HTTPS }

    private final int clientId;
    private boolean started;
    private final List<String> pending = new ArrayList<>();

    public CrowdControl(Context context, int clientId, Protocol protocol) {
        this.clientId = clientId;
    }

    public void startSession() {
        started = true;
    }

    public boolean isInitialized() {
        return started;
    }

    public void add(String type, String value) {
        pending.add(type + "=" + value);
    }

    public void bcpAsync() {
        pending.clear();
    }

    /** No audience service here: answers null, as the SDK does when no answer comes in time. */
    public String getAudienceJSON(long timeout, TimeUnit unit) {
        return null;
    }
}
