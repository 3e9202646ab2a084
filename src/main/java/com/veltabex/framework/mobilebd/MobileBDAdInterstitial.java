/*
 * Loads one full-screen interstitial ad for an ad unit id and reports the outcome to a listener.
 * loadAdInterstitialWithAdUnitId stores the id and asks the shared AdUnitManager for the unit. The
 * package-private load methods then build one of three things, chosen by the unit: an MRAID
 * interstitial from an HTML URL, a Google AdMob interstitial or a DFP interstitial. Every outcome
 * goes through the notify methods, which deliver listener calls on the main thread. show displays
 * whichever interstitials were built, but only while loaded is true and shown is false.
 */
package com.veltabex.framework.mobilebd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.veltabex.framework.mobilebd.adunit.AdUnitManager;
import com.veltabex.framework.mobilebd.adunit.MraidAdUnit;
import com.veltabex.framework.mobilebd.adunit.ThirdPartyAdUnit;
import com.veltabex.framework.mobilebd.error.MobileBDError;
import com.veltabex.framework.mobilebd.error.MobileBDErrorSource;
import com.veltabex.framework.mobilebd.error.MobileBDErrorType;
import com.veltabex.framework.mobilebd.utils.PlayServicesUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.nexage.sourcekit.mraid.MRAIDInterstitial;

public class MobileBDAdInterstitial {
    private String adUnitId;
    /**
     * Package-private so other classes in this package can reach it; every Google ad object and
     * the MRAID interstitial are built from this context, and it is passed to the Play Services
     * check.
     */
    Context context;
    /**
     * Bound to the main looper, so runnables posted from other threads run on the UI thread.
     */
    private Handler handler;
    private MobileBDAdInterstitialListener listener;
    private MRAIDInterstitial mraidInterstitial;
    private InterstitialAd admobInterstitial;
    private PublisherInterstitialAd dfpInterstitial;
    /**
     * Optional caller-supplied request builders; null means a fresh default request is built at
     * load time.
     */
    private AdRequest.Builder admobRequestBuilder;
    private PublisherAdRequest.Builder dfpRequestBuilder;

    /**
     * Both flags start false, and show does nothing unless loaded is true and shown is false;
     * neither flag is set anywhere in this class.
     */
    AtomicBoolean loaded;
    AtomicBoolean shown;

    public MobileBDAdInterstitial(Context context, MobileBDAdInterstitialListener listener) {
        this.context = context;
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());
        loaded = new AtomicBoolean(false);
        shown = new AtomicBoolean(false);
    }

    /**
     * Drops the report when no listener was given. Off the main thread it posts the call to the
     * main-looper handler and returns, so the listener always runs on the main thread; on the main
     * thread it calls straight through. notifyReady, notifyShow and notifyHide follow the same
     * pattern.
     */
    final void notifyFailed(final MobileBDAdInterstitial interstitial, final MobileBDError error) {
        if (listener == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler != null) handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMobileBDAdInterstitialFailed(interstitial, error);
                }
            });
            return;
        }
        listener.onMobileBDAdInterstitialFailed(interstitial, error);
    }

    void loadMraidAdUnit(MraidAdUnit mraidAdUnit) {
        // Only interstitial-type MRAID units are accepted; any other type becomes an
        // INVALID_PARAMS failure that names the current adUnitId.
        if (mraidAdUnit.isInterstitial()) {
            loadMraidHtml(mraidAdUnit.getHtmlUrl());
        } else {
            notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                    MobileBDErrorType.INVALID_PARAMS,
                    "Attempt to load a non-interstitial type for adUnitId=" + adUnitId));
        }
    }

    void loadThirdPartyAdUnit(ThirdPartyAdUnit thirdPartyAdUnit) {
        // The network string picks the SDK: "google_admob" uses InterstitialAd and "google_dfp"
        // uses PublisherInterstitialAd; anything else, including null, becomes an INVALID_PARAMS
        // failure because the literal is the receiver of equals.
        if ("google_admob".equals(thirdPartyAdUnit.getAdNetwork())) {
            // Play Services is checked before any Google object is created; when it is missing,
            // the failure source is GOOGLE_AD_SDK rather than MOBILE_BD_SDK.
            if (PlayServicesUtils.isPlayServicesAvailable(context)) {
                try {
                    admobInterstitial = new InterstitialAd(context);
                    admobInterstitial.setAdUnitId(thirdPartyAdUnit.getNetworkAdUnitId());
                    admobInterstitial.setAdListener(new AdMobInterstitialListener(this));
                    // A request with default settings is loaded first. A second loadAd then uses
                    // the custom builder's request if one was set, or another default request
                    // otherwise.
                    AdRequest preFetchAdRequest = new AdRequest.Builder().build();
                    admobInterstitial.loadAd(preFetchAdRequest);

                    if (admobRequestBuilder != null) {
                        admobInterstitial.loadAd(admobRequestBuilder.build());
                    } else {
                        admobInterstitial.loadAd(new AdRequest.Builder().build());
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                                MobileBDErrorType.GOOGLE_AD_FAILED,
                                "Some error occurred while loading AdMob interstitial. Exception: " +
                                        e.getMessage()));
                    } else {
                        notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                                MobileBDErrorType.GOOGLE_AD_FAILED,
                                "Some unknown error occurred while loading AdMob interstitial."));
                    }
                }
            } else {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.GOOGLE_AD_SDK,
                        MobileBDErrorType.PLAY_SERVICES_UNAVAILABLE,
                        "Google Play Services in not available."));
            }
        } else if ("google_dfp".equals(thirdPartyAdUnit.getAdNetwork())) {
            if (PlayServicesUtils.isPlayServicesAvailable(context)) {
                try {
                    dfpInterstitial = new PublisherInterstitialAd(context);
                    dfpInterstitial.setAdUnitId(thirdPartyAdUnit.getNetworkAdUnitId());
                    dfpInterstitial.setAdListener(new DfpInterstitialListener(this));
                    // Only one request is loaded here: the custom builder's, or a default
                    // PublisherAdRequest.
                    if (dfpRequestBuilder != null) {
                        dfpInterstitial.loadAd(dfpRequestBuilder.build());
                    } else {
                        dfpInterstitial.loadAd(new PublisherAdRequest.Builder().build());
                    }
                } catch (Exception e) {
                    if (e.getMessage() != null) {
                        notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                                MobileBDErrorType.GOOGLE_AD_FAILED,
                                "Some error occurred while loading DFP interstitial. Exception: " +
                                        e.getMessage()));
                    } else {
                        notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                                MobileBDErrorType.GOOGLE_AD_FAILED,
                                "Some unknown error occurred while loading DFP interstitial."));
                    }
                }
            } else {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.GOOGLE_AD_SDK,
                        MobileBDErrorType.PLAY_SERVICES_UNAVAILABLE,
                        "Google Play Services in not available."));
            }
        } else {
            notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                    MobileBDErrorType.INVALID_PARAMS,
                    "Unknown third-party Ad"));
        }
    }

    private void loadMraidHtml(String htmlUrl) {
        // Null or zero-length URLs are rejected with INVALID_PARAMS before any MRAID object is
        // made. Otherwise the interstitial is kept in mraidInterstitial so show can display it. It
        // is built with the feature set from MraidProperties and with wrapper listeners bound to
        // this instance.
        if (htmlUrl != null && htmlUrl.length() != 0) {
            mraidInterstitial = new MRAIDInterstitial(context, htmlUrl, MraidProperties.SUPPORTED_NATIVE_FEATURES,
                    new InterstitialMraidListener(this), new InterstitialNativeFeatureListener(this));
        } else {
            notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                    MobileBDErrorType.INVALID_PARAMS,
                    "The html url for interstitial is invalid (empty / null)."));
        }
    }

    final void notifyReady(final MobileBDAdInterstitial interstitial) {
        if (listener == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler != null) handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMobileBDAdInterstitialReady(interstitial);
                }
            });
            return;
        }
        listener.onMobileBDAdInterstitialReady(interstitial);
    }

    final void notifyShow(final MobileBDAdInterstitial interstitial) {
        if (listener == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler != null) handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMobileBDAdInterstitialShow(interstitial);
                }
            });
            return;
        }
        listener.onMobileBDAdInterstitialShow(interstitial);
    }

    final void notifyHide(final MobileBDAdInterstitial interstitial) {
        if (listener == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler != null) handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMobileBDAdInterstitialHide(interstitial);
                }
            });
            return;
        }
        listener.onMobileBDAdInterstitialHide(interstitial);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * The id is stored before the request, so failure messages and getAdUnitId already report it;
     * loading itself is handed to the AdUnitManager singleton with a callback bound to this
     * instance.
     */
    public void loadAdInterstitialWithAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
        AdUnitManager.getInstance().loadAdUnit(context, this.adUnitId, new InterstitialAdUnitCallback(this));
    }

    /**
     * The builder is read, and build called on it, at each load, so it must be set before loading
     * to take effect, and the same builder then serves every later load.
     */
    public void setCustomAdMobRequestBuilder(AdRequest.Builder builder) {
        this.admobRequestBuilder = builder;
    }

    public void setCustomDfpRequestBuilder(PublisherAdRequest.Builder builder) {
        this.dfpRequestBuilder = builder;
    }

    public void show() {
        // Returns quietly before loading completes or once the ad was shown. Each non-null
        // interstitial field then gets a show call; none of these fields is cleared in this class.
        if (!loaded.get() || shown.get()) return;
        if (mraidInterstitial != null) {
            mraidInterstitial.show();
        }

        if (admobInterstitial != null) {
            admobInterstitial.show();
        }

        if (dfpInterstitial != null) {
            dfpInterstitial.show();
        }
    }
}
