/*
 * Hosts one banner ad at a time for an ad unit id and reloads it on a timer.
 * loadAdViewFromAdUnitId moves the state to LOADING and asks the shared AdUnitManager for the
 * unit. The package-private load methods then hop to the UI thread, clear any previous child, and
 * add either an HTML view or a Google AdMob or DFP banner, hidden and centered. The unit's refresh
 * interval drives a one-shot Timer; scheduleRefresh, pause, resume, destroy and window visibility
 * start or stop it. Listener reports go through notify methods that deliver on the main thread.
 */
package com.veltabex.framework.mobilebd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.veltabex.framework.mobilebd.adunit.AdUnitManager;
import com.veltabex.framework.mobilebd.adunit.MraidAdUnit;
import com.veltabex.framework.mobilebd.adunit.ThirdPartyAdUnit;
import com.veltabex.framework.mobilebd.error.MobileBDError;
import com.veltabex.framework.mobilebd.error.MobileBDErrorSource;
import com.veltabex.framework.mobilebd.error.MobileBDErrorType;
import com.veltabex.framework.mobilebd.utils.MobileBDLogger;
import com.veltabex.framework.mobilebd.utils.PlayServicesUtils;

import java.util.Timer;

public class MobileBDAdView extends RelativeLayout {
    private MobileBDAdViewListener listener;
    private Context context;
    /**
     * Lifecycle state, starting at UNLOADED. Loading is rejected while LOADING or DESTROYED, pause
     * and resume move between PAUSED and RUNNING, and window visibility affects the refresh timer
     * only while LOADED.
     */
    ViewState state;
    private Handler handler;

    /**
     * Seconds between refreshes, taken from the most recently loaded unit; zero or less disables
     * the refresh timer.
     */
    private long refreshIntervalSeconds;
    /**
     * Non-null only while a refresh is pending; cancelRefreshTimer and scheduleRefresh change it
     * under this object's lock.
     */
    private Timer refreshTimer;

    private String adUnitId;
    private AdRequest.Builder admobRequestBuilder;
    private PublisherAdRequest.Builder dfpRequestBuilder;

    /**
     * Package-private Google banner children. At most one is non-null after a load, since every
     * load clears both before building.
     */
    AdView adView;
    PublisherAdView publisherAdView;

    /**
     * All three constructors do the same setup: keep the context, start UNLOADED and bind a
     * handler to the main looper.
     */
    public MobileBDAdView(Context context) {
        super(context);
        this.context = context;
        state = ViewState.UNLOADED;
        handler = new Handler(Looper.getMainLooper());
    }

    public MobileBDAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        state = ViewState.UNLOADED;
        handler = new Handler(Looper.getMainLooper());
    }

    public MobileBDAdView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        state = ViewState.UNLOADED;
        handler = new Handler(Looper.getMainLooper());
    }

    private void clearAdViews() {
        // Removes every child, including an HTML view. It then hides and destroys each Google
        // banner and nulls its field, so pause, resume and later loads skip it.
        this.removeAllViews();
        if (adView != null) {
            adView.setVisibility(GONE);
            adView.destroy();
            adView = null;
        }

        if (publisherAdView != null) {
            publisherAdView.setVisibility(GONE);
            publisherAdView.destroy();
            publisherAdView = null;
        }
    }

    /**
     * Skipped when no listener is set. Off the main thread the call is posted to the main-looper
     * handler, and the listener field is read only when the runnable runs, so a listener set in
     * between receives it. notifyReady works the same way.
     */
    void notifyFailed(final MobileBDAdView adView, final MobileBDError error) {
        if (listener == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler != null) handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMobileBDAdViewFailed(adView, error);
                }
            });
            return;
        }
        listener.onMobileBDAdViewFailed(adView, error);
    }

    void loadHtmlAdUnit(final MraidAdUnit mraidAdUnit) {
        // Off the UI thread the method re-runs itself through runOnUiThread. This requires the
        // context to be an Activity; otherwise the cast throws ClassCastException.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadHtmlAdUnit(mraidAdUnit);
                }
            });
            return;
        }

        // Get refresh time, create html view and load html stuff.
        refreshIntervalSeconds = mraidAdUnit.getRefreshInterval();
        this.clearAdViews();
        HtmlAdUnitView htmlAdUnitView = new HtmlAdUnitView(context);
        // The view is added hidden, wrap-content and centered, and loading starts with a listener
        // bound to this instance.
        htmlAdUnitView.setVisibility(GONE);
        RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        adParam.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.addView(htmlAdUnitView, adParam);
        htmlAdUnitView.loadAdUnit(mraidAdUnit, new HtmlAdUnitViewListener(this));
    }

    void loadThirdPartyAdUnit(final ThirdPartyAdUnit thirdPartyAdUnit) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadThirdPartyAdUnit(thirdPartyAdUnit);
                }
            });
            return;
        }
        // The interval is recorded before the network checks, so it changes even when the load
        // then fails.
        refreshIntervalSeconds = thirdPartyAdUnit.getRefreshInterval();
        if ("google_admob".equals(thirdPartyAdUnit.getAdNetwork())) {
            // The ad type must map to a Google AdSize. A null mapping fails with INVALID_PARAMS
            // before Play Services is even checked, and the DFP branch keeps the same order.
            AdSize adSize = thirdPartyAdUnit.getAdType().toAdSize();
            if (adSize == null) {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                        MobileBDErrorType.INVALID_PARAMS,
                        "Cannot map the adType to any supported Google AdSize."));
            } else if (PlayServicesUtils.isPlayServicesAvailable(context)) {
                loadAdMobBanner(thirdPartyAdUnit.getNetworkAdUnitId(), adSize);
            } else {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.GOOGLE_AD_SDK,
                        MobileBDErrorType.PLAY_SERVICES_UNAVAILABLE,
                        "Google Play Services in not available."));
            }
        } else if ("google_dfp".equals(thirdPartyAdUnit.getAdNetwork())) {
            AdSize adSize = thirdPartyAdUnit.getAdType().toAdSize();
            if (adSize == null) {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                        MobileBDErrorType.INVALID_PARAMS,
                        "Cannot map the adType to any supported Google AdSize."));
            } else if (PlayServicesUtils.isPlayServicesAvailable(context)) {
                loadDfpBanner(thirdPartyAdUnit.getNetworkAdUnitId(), adSize);
            } else {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.GOOGLE_AD_SDK,
                        MobileBDErrorType.PLAY_SERVICES_UNAVAILABLE,
                        "Google Play Services in not available."));
            }
        } else {
            // Any network other than "google_admob" or "google_dfp", including null, ends here.
            notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                    MobileBDErrorType.INVALID_PARAMS,
                    "Unknown third-party ad type."));
        }
    }

    private void loadAdMobBanner(String adUnitId, AdSize adSize) {
        try {
            // The old children are cleared inside the try, so the previous ad is gone even when
            // building the new banner throws. The new banner starts hidden and centered, and the
            // custom request builder is used when set, a default request otherwise.
            this.clearAdViews();
            adView = new AdView(context);
            adView.setVisibility(GONE);
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitId);
            adView.setAdListener(new AdMobBannerListener(this));
            RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            adParam.addRule(CENTER_IN_PARENT, TRUE);
            this.addView(adView, adParam);

            if (admobRequestBuilder != null) {
                adView.loadAd(admobRequestBuilder.build());
            } else {
                adView.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                        MobileBDErrorType.GOOGLE_AD_FAILED,
                        "Some error occurred while loading AdMob banner. Exception: " +
                                e.getMessage()));
            } else {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                        MobileBDErrorType.GOOGLE_AD_FAILED,
                        "Some unknown error occurred while loading AdMob banner."));
            }
        }
    }

    private synchronized void cancelRefreshTimer() {
        if (refreshTimer == null) return;
        // purge drops cancelled tasks from the queue; nulling the field is what scheduleRefresh
        // and the early return above rely on.
        refreshTimer.cancel();
        refreshTimer.purge();
        refreshTimer = null;
    }

    private void loadDfpBanner(String adUnitId, AdSize adSize) {
        try {
            this.clearAdViews();
            publisherAdView = new PublisherAdView(context);
            publisherAdView.setVisibility(GONE);
            // Same steps as the AdMob banner, but DFP takes its size through setAdSizes and its
            // request from dfpRequestBuilder.
            publisherAdView.setAdSizes(adSize);
            publisherAdView.setAdUnitId(adUnitId);
            publisherAdView.setAdListener(new DfpBannerListener(this));
            RelativeLayout.LayoutParams adParam = new RelativeLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            adParam.addRule(CENTER_IN_PARENT, TRUE);
            this.addView(publisherAdView, adParam);

            if (dfpRequestBuilder != null) {
                publisherAdView.loadAd(dfpRequestBuilder.build());
            } else {
                publisherAdView.loadAd(new PublisherAdRequest.Builder().build());
            }
        } catch (Exception e) {
            if (e.getMessage() != null) {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                        MobileBDErrorType.GOOGLE_AD_FAILED,
                        "Some error occurred while loading DFP banner. Exception: " +
                                e.getMessage()));
            } else {
                notifyFailed(this, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                        MobileBDErrorType.GOOGLE_AD_FAILED,
                        "Some unknown error occurred while loading DFP banner."));
            }
        }
    }

    final synchronized void scheduleRefresh() {
        // Cancelling first means at most one timer exists, and the countdown restarts from zero on
        // every call. The task is scheduled once, not repeating, so a further refresh needs
        // another scheduleRefresh call. Example: an interval of 30 gives 30 × 1000 = 30000 ms, and
        // the task runs on the Timer's own background thread.
        cancelRefreshTimer();
        if (refreshTimer == null && refreshIntervalSeconds > 0) {
            refreshTimer = new Timer();
            refreshTimer.schedule(new RefreshTimerTask(this),
                    refreshIntervalSeconds * DateUtils.SECOND_IN_MILLIS);
        }
    }

    /**
     * Reloads the current adUnitId through the public load path, so the DESTROYED and LOADING
     * checks apply; any exception is logged and swallowed rather than thrown to the caller.
     */
    final void refresh() {
        try {
            MobileBDLogger.debug("MobileBDSdk.AdView", String.format("Refresh MobileBDAdView(adUnitId=%s)", adUnitId));
            this.loadAdViewFromAdUnitId(adUnitId);
        } catch (Exception e) {
            MobileBDLogger.error("MobileBDSdk.AdView", String.format("Failed to refresh MobileBDAdView(adUnitId=%s)", adUnitId), e);
        }
    }

    final void notifyReady(final MobileBDAdView adView) {
        if (listener == null) return;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            if (handler != null) handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onMobileBDAdViewReady(adView);
                }
            });
            return;
        }

        listener.onMobileBDAdViewReady(adView);
    }

    /**
     * A second call returns at once. Marking DESTROYED turns later loads, pauses and resumes into
     * no-ops; the timer is cancelled, the banners are destroyed and adUnitId becomes null.
     */
    public synchronized void destroy() {
        if (state == ViewState.DESTROYED) return;
        MobileBDLogger.info("MobileBDSdk.AdView", String.format("MobileBDAdView(adUnitId=%s) will be destroyed", adUnitId));
        this.state = ViewState.DESTROYED;
        this.adUnitId = null;
        this.cancelRefreshTimer();
        this.clearAdViews();
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public synchronized void loadAdViewFromAdUnitId(final String adUnitId) {
        if (this.state == ViewState.DESTROYED) {
            MobileBDLogger.warn("MobileBDSdk.AdView", "MobileBDAdView(adUnitId=" + this.adUnitId + ") is DESTROYED.");
            return;
        }
        // A second load while one is running is dropped, not queued; the requested id is only
        // logged.
        if (this.state == ViewState.LOADING) {
            MobileBDLogger.warn("MobileBDSdk.AdView",
                    "MobileBDAdView(adUnitId=" + this.adUnitId + ") is already loading. " +
                            "loadAdViewFromAdUnitId(" + adUnitId + ") is ignored.");
            return;
        }
        this.adUnitId = adUnitId;
        this.state = ViewState.LOADING;
        // Cancelling the timer keeps a pending refresh from firing during this load.
        this.cancelRefreshTimer();
        AdUnitManager.getInstance().loadAdUnit(context, adUnitId, new AdViewAdUnitCallback(this));
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        // Only a LOADED view reacts: becoming visible restarts the full refresh countdown, and any
        // other visibility stops it. Because resume sets RUNNING, this no longer acts after a
        // pause and resume.
        if (state != ViewState.LOADED) return;
        if (visibility == View.VISIBLE) {
            this.scheduleRefresh();
        } else {
            this.cancelRefreshTimer();
        }
    }

    public synchronized void pause() {
        if (this.state == ViewState.DESTROYED) {
            MobileBDLogger.warn("MobileBDSdk.AdView", "MobileBDAdView(adUnitId=" + adUnitId + ") is DESTROYED.");
            return;
        }

        MobileBDLogger.info("MobileBDSdk.AdView", String.format("MobileBDAdView(adUnitId=%s) pauses", adUnitId));
        // Allowed from any state except DESTROYED, including LOADING. It stops the timer, pauses
        // whichever Google banner is present and always ends in PAUSED.
        cancelRefreshTimer();
        if (adView != null) adView.pause();
        if (publisherAdView != null) publisherAdView.pause();
        this.state = ViewState.PAUSED;
    }

    public synchronized void resume() {
        if (this.state == ViewState.DESTROYED) {
            MobileBDLogger.warn("MobileBDSdk.AdView", "MobileBDAdView(adUnitId=" + adUnitId + ") is DESTROYED.");
            return;
        }

        // Only a PAUSED view resumes: it becomes RUNNING, resumes its Google banner and restarts
        // the refresh countdown.
        if (this.state == ViewState.PAUSED) {
            MobileBDLogger.info("MobileBDSdk.AdView", String.format("MobileBDAdView(adUnitId=%s) resumes", adUnitId));
            this.state = ViewState.RUNNING;
            if (adView != null) adView.resume();
            if (publisherAdView != null) publisherAdView.resume();
            scheduleRefresh();
        }
    }

    public void setAdViewListener(MobileBDAdViewListener adViewListener) {
        this.listener = adViewListener;
    }

    /**
     * The builder is read whenever a banner is built, so one set later applies from the next load
     * or refresh.
     */
    public void setCustomAdMobRequestBuilder(AdRequest.Builder builder) {
        this.admobRequestBuilder = builder;
    }

    public void setCustomDfpRequestBuilder(PublisherAdRequest.Builder builder) {
        this.dfpRequestBuilder = builder;
    }
}
