/*
 * Turns each MRAID page request into an implicit intent on the given URI: view for a link, dial
 * for a phone number, or send-to for a text. Each intent is started from the interstitial's
 * context through start().
 */
package com.veltabex.framework.mobilebd;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.veltabex.framework.mobilebd.utils.MobileBDLogger;

import org.nexage.sourcekit.mraid.MRAIDNativeFeatureListener;

/**
 * Carries out what an MRAID interstitial's page asks for (open a link, dial, text) by starting the
 * device's app for it.
 */
class InterstitialNativeFeatureListener implements MRAIDNativeFeatureListener {
    private final MobileBDAdInterstitial interstitial;

    InterstitialNativeFeatureListener(MobileBDAdInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    @Override
    public void mraidNativeFeatureOpenBrowser(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void mraidNativeFeatureCallTel(String url) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user must still place
        // the call.
        start(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
    }

    @Override
    public void mraidNativeFeatureSendSms(String url) {
        start(new Intent(Intent.ACTION_SENDTO, Uri.parse(url)));
    }

    private void start(Intent intent) {
        // This flag lets startActivity work even when the context is not an Activity, which
        // Android otherwise refuses.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            interstitial.context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Only a missing handler app is caught, and it is logged only while SDK logging is
            // enabled.
            MobileBDLogger.error("MobileBDSdk.Interstitial", "No app for " + intent.getData(), e);
        }
    }
}
