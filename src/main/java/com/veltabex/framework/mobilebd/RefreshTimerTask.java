package com.veltabex.framework.mobilebd;

import java.util.TimerTask;

/**
 * The banner's one-shot refresh: reloads the view's ad unit when the timer fires.
 */
class RefreshTimerTask extends TimerTask {
    private final MobileBDAdView adView;

    RefreshTimerTask(MobileBDAdView adView) {
        this.adView = adView;
    }

    @Override
    public void run() {
        adView.refresh();
    }
}
