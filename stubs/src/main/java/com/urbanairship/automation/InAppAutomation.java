// Stand-in for Airship's com.urbanairship.automation.InAppAutomation (urbanairship-automation, not served):
// one shared instance that shows no in-app messages; only the paused flags are kept.
package com.urbanairship.automation;

import com.urbanairship.iam.InAppMessaging;

public class InAppAutomation {
    private static final InAppAutomation sharedInstance = new InAppAutomation();

    private final InAppMessaging inAppMessaging = new InAppMessaging();
    private boolean paused;

    public static InAppAutomation shared() {
        return sharedInstance;
    }

    public InAppMessaging getInAppMessaging() {
        return inAppMessaging;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }
}
