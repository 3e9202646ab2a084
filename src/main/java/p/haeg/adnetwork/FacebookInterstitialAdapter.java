/*
 * Wraps a Facebook interstitial's extended listener so that each callback first does this
 * adapter's own tracking and then passes the same call on to the publisher's listener taken from
 * the mediation parameters. When the load callback reports the ad held in adReference, a fresh
 * FacebookInterstitialController is built around it and told that the ad loaded. Later display,
 * click and dismiss callbacks reach that controller only if one exists, so events that arrive
 * before a matching load go only to the publisher. loadAd and showAd do nothing, and getAd and
 * getAdObject both return the wrapping listener.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.listeners.AHListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdExtendedListener;

public class FacebookInterstitialAdapter extends BaseAdHandler<InterstitialAd> {

    /**
     * Handed out by getAdObject. sdkListener may be null, so every forward to it is guarded.
     */
    public final InterstitialAdExtendedListener adListener = new InterstitialAdExtendedListener() {
        @Override
        public void onInterstitialDisplayed(Ad ad) {
            // markDisplayed runs before any null check, so it is recorded even when no controller
            // has been built yet.
            adReporter.markDisplayed();
            if (adNetworkHandler != null) {
                adNetworkHandler.onAdDisplayed((Object) ad);
            }
            if (sdkListener != null) {
                sdkListener.onInterstitialDisplayed(ad);
            }
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            if (adNetworkHandler != null) {
                adNetworkHandler.onAdClosed();
            }
            if (sdkListener != null) {
                sdkListener.onInterstitialDismissed(ad);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (sdkListener != null) {
                sdkListener.onError(ad, adError);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Identity comparison: only a load for the exact object in adReference rebuilds the
            // controller. A load for any other ad still reaches the publisher but is not tracked.
            if (adReference.get() == ad) {
                // State is reset before adNetworkHandler is replaced, so a second load does not
                // carry over state from the first.
                resetState();
                adNetworkHandler = new FacebookInterstitialController(
                        new AdNetworkParams(adReporter, createAdInfo(adReference.get(), null, null), adReference.get(), eventRegistry, ahListener, inAppBidding));
                adNetworkHandler.onAdLoaded(adReference.get());
            }
            if (sdkListener != null) {
                sdkListener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdClicked(Ad ad) {
            if (adNetworkHandler != null) {
                adNetworkHandler.onAdClicked();
            }
            if (sdkListener != null) {
                sdkListener.onAdClicked(ad);
            }
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            if (sdkListener != null) {
                sdkListener.onLoggingImpression(ad);
            }
        }

        @Override
        public void onInterstitialActivityDestroyed() {
            if (sdkListener != null) {
                sdkListener.onInterstitialActivityDestroyed();
            }
        }

        @Override
        public void onRewardedAdCompleted() {
            if (sdkListener != null) {
                sdkListener.onRewardedAdCompleted();
            }
        }

        @Override
        public void onRewardedAdServerSucceeded() {
            if (sdkListener != null) {
                sdkListener.onRewardedAdServerSucceeded();
            }
        }

        @Override
        public void onRewardedAdServerFailed() {
            if (sdkListener != null) {
                sdkListener.onRewardedAdServerFailed();
            }
        }
    };
    /**
     * Set once in the constructor. The cast there accepts null but throws ClassCastException if
     * the publisher listener has another type.
     */
    public final InterstitialAdExtendedListener sdkListener;
    public final AHListener ahListener;

    public FacebookInterstitialAdapter(MediationParams params) {
        super(params);
        ahListener = params.getAhListener();
        this.sdkListener = (InterstitialAdExtendedListener) params.getPublisherListener();
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void showAd() {
    }

    @Override
    public Object getAd() {
        return getAdObject();
    }

    @Override
    public Object getAdObject() {
        return adListener;
    }

    /**
     * winnerAdNetwork and bidPrice are ignored. The ad is dereferenced for its placement id, so it
     * must be non-null.
     */
    public AdLoadListener createAdInfo(InterstitialAd ad, String winnerAdNetwork, Object bidPrice) {
        return new AdLoadListener(AdSdk.FACEBOOK, ad, AdFormat.INTERSTITIAL, ad.getPlacementId());
    }

}
