/*
 * Relays an MRAIDInterstitial's loaded, show and hide callbacks to the MobileBDAdInterstitial. It
 * sets the loaded or shown flag before each notify call, so the app listener sees the updated
 * state.
 */
package com.veltabex.framework.mobilebd;

import org.nexage.sourcekit.mraid.MRAIDInterstitial;
import org.nexage.sourcekit.mraid.MRAIDInterstitialListener;

/**
 * The MRAID interstitial's outcome, passed on to the MobileBDAdInterstitial's listener; marks it
 * loaded, then shown.
 */
class InterstitialMraidListener implements MRAIDInterstitialListener {
    private final MobileBDAdInterstitial interstitial;

    InterstitialMraidListener(MobileBDAdInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void mraidInterstitialLoaded(MRAIDInterstitial mraidInterstitial) {
        interstitial.loaded.set(true);
        interstitial.notifyReady(interstitial);
    }

    @Override
    public void mraidInterstitialShow(MRAIDInterstitial mraidInterstitial) {
        interstitial.shown.set(true);
        interstitial.notifyShow(interstitial);
    }

    @Override
    public void mraidInterstitialHide(MRAIDInterstitial mraidInterstitial) {
        // Hiding only notifies the listener, and the shown flag stays true.
        interstitial.notifyHide(interstitial);
    }
}
