/*
 * One-shot background flag: setting overwrites it, and withdrawWasInBackgroundStatus returns the
 * value while resetting it to false atomically, so each true is seen by only one reader.
 */
package com.zennoren.app.util;

import java.util.concurrent.atomic.AtomicBoolean;

public class WasInBackgroundHolder {

    private AtomicBoolean wasInBackground = new AtomicBoolean();

    public void setWasInBackground(boolean isInBackground) {
        this.wasInBackground.set(isInBackground);
    }

    public boolean withdrawWasInBackgroundStatus() {
        return this.wasInBackground.getAndSet(false);
    }
}
