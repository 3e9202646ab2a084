// Stand-in for Airship's com.urbanairship.iam.InAppMessaging (urbanairship-automation, not served): keeps its paused flag.
package com.urbanairship.iam;

public class InAppMessaging {
    private boolean paused;

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
