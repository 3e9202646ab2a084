/*
 * Hosts a Google Ad Manager inline adaptive banner in a frame that sits over a WebView inside a
 * RelativeLayout parent, and reports load, failure, impression and click events as JSON through
 * the EventReporter. The ad unit id from setAdUnitId2 must be set before the ad view is built,
 * because setUpAdView reads it then. loadAd2 sizes and positions this frame, then starts a
 * background thread that initializes MobileAds and posts setUpAdView to the main looper. The ad
 * listener resizes the frame to the served ad's height and tags every event with the widget index
 * stored by loadAd2.
 */
package tv.melsadex.sdk.internal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

@Instrumented
@SuppressLint("ViewConstructor")
class GoogleBannerView extends FrameLayout {

    private static final String TAG = "OBSDK-GMA";
    /**
     * Event names passed to the reporter, followed by the JSON keys used in their payloads.
     */
    private final String adLoadedEvent = "onNativeGoogleAdsAdLoaded";
    private final String adLoadFailedEvent = "onNativeGoogleAdsLoadFailed";
    private final String adImpressionEvent = "onNativeGoogleAdsAdImpression";
    private final String adClickEvent = "onNativeGoogleAdsAdClick";
    private final String heightKey = "height";
    private final String widgetIndexKey = "widgetIdx";
    private final String reasonKey = "reason";

    /**
     * Set on the first loadAd2 call that has a live context and never cleared, so each instance
     * requests at most one ad.
     */
    private final AtomicBoolean adRequested = new AtomicBoolean(false);
    /**
     * Held weakly so this view does not keep the context or WebView alive, and each get() may
     * return null.
     */
    private final WeakReference<Context> contextRef;
    private final WeakReference<WebView> webViewRef;

    private final EventReporter reporter;

    /**
     * Stays null until setAdUnitId2 is called; it is read only when setUpAdView runs on the main
     * thread.
     */
    private String adUnitId = null;

    private AdManagerAdView adView;

    /**
     * Set by loadAd2 and echoed in every event payload so the receiver can tell which widget the
     * event belongs to.
     */
    private int widgetIndex;


    public GoogleBannerView(Context context, WebView webView, EventReporter reporter) {
        super(context);
        LogInstrumentation.i(TAG, "Acme init GoogleBannerView");
        this.contextRef = new WeakReference<>(context);
        this.webViewRef = new WeakReference<>(webView);
        this.reporter = reporter;

    }

    /**
     * Takes dp and converts to px. It does nothing before layout params exist, and the cast
     * requires a RelativeLayout parent.
     */
    public void setTopMargin(int topMargin) {
        Context context = getContext();
        int topMarginPx = DimensionUtils.convertDpToPx(context, topMargin);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        if (layoutParams != null) {
            layoutParams.topMargin = topMarginPx;
            setLayoutParams(layoutParams);
        }
    }


    /**
     * Sizes are in dp, and an adWidth of zero or less means use the device width. Returning early
     * on a null context leaves adRequested unset, so a later call can still load.
     */
    public void loadAd2(int topMargin, int adWidth, int adHeight, int widgetIdx) {
        final Context context = contextRef.get();
        if (context == null) {
            LogInstrumentation.e(TAG, "GoogleBannerView is missing ctx");
            return;
        }

        // getAndSet returns the previous value, so only the first caller sees false and continues,
        // even if calls race.
        if (adRequested.getAndSet(true)) {
            LogInstrumentation.i(TAG, "tryToLoadAd() already called");
            return;
        }

        this.widgetIndex = widgetIdx;

        int adHeightInPx = DimensionUtils.convertDpToPx(getContext(), adHeight);
        int topMarginPIx = DimensionUtils.convertDpToPx(getContext(), topMargin);

        // Unlike setTopMargin there is no null check, so this frame must already be attached to a
        // RelativeLayout parent.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
        layoutParams.height = adHeightInPx;

        // Aligning to the WebView's top makes topMargin an offset from the WebView. If the WebView
        // has been collected, neither the rule nor the margin is applied.
        if (webViewRef.get() != null) {
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, webViewRef.get().getId());
            layoutParams.topMargin = topMarginPIx;
        }

        setLayoutParams(layoutParams);

        // Sets the process-wide request configuration to builder defaults, which affects every ad
        // request in the app, not just this banner.
        RequestConfiguration configuration =
                new RequestConfiguration.Builder()
                        .build();
        MobileAds.setRequestConfiguration(configuration);

        // Initialization is moved off the calling thread, and view creation returns to the main
        // thread inside initAds.
        new Thread(() -> initAds(context, adWidth)).start();
    }

    private void createBannerView(Context context, int width) {
        setUpAdView(context, width);
    }

    public void setAdUnitId2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    private void sendGoogleAdEvent(String eventName, JSONObject data) {
        LogInstrumentation.i(TAG, "reportGoogleAdEvent - event: " + eventName);
        reporter.sendEvent(eventName, data);
    }

    private void initAds(Context context, int width) {
        // The banner is posted right away rather than from the initialization callback, so loading
        // does not wait for initialization to complete.
        MobileAds.initialize(context, status -> onMobileAdsInitialized(status));
        new Handler(Looper.getMainLooper()).post(() -> createBannerView(context, width));
    }

    /**
     * The context is looked up again at send time, so it may be null if the context has since been
     * collected.
     */
    private void reportEventOnUiThread(String eventName, JSONObject data) {
        DimensionUtils.runOnUiThread(contextRef.get(), () -> sendGoogleAdEvent(eventName, data));
    }

    public static void onMobileAdsInitialized(InitializationStatus status) {
    }

    /**
     * Runs on the main thread via the post in initAds. The width is in dp: for example, 360 gives
     * a maximum height of 360 × 0.8333333 = 299.99998, truncated to 299.
     */
    private void setUpAdView(Context context, int width) {
        adView = new AdManagerAdView(context);
        adView.setAdUnitId(adUnitId);

        int adWidth;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        int deviceWidthInDp = DimensionUtils.convertPxToDp(getContext(), displayMetrics.widthPixels);

        if (width > 0) {
            adWidth = width;
        } else {
            adWidth = deviceWidthInDp;
        }

        // This logs the requested width; the width actually used is logged two lines below.
        LogInstrumentation.i(TAG, "getInlineAdaptiveBannerAdSize adWidth: " + width);
        LogInstrumentation.i(TAG, "getInlineAdaptiveBannerAdSize deviceWidthInDp: " + deviceWidthInDp);
        LogInstrumentation.i(TAG, "getInlineAdaptiveBannerAdSize adSizeWidth: " + adWidth);

        // Maximum banner height is five sixths of its width
        AdSize adSize = AdSize.getInlineAdaptiveBannerAdSize(adWidth, (int) (adWidth * 0.8333333));
        LogInstrumentation.i(TAG, "getInlineAdaptiveBannerAdSize ad size: " + adSize);

        adView.setAdSize(adSize);
        // The ad fills this frame's width and keeps its own height, centred vertically when the
        // frame is taller.
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        adView.setLayoutParams(layoutParams);
        // Clearing the frame keeps the new ad view as its only child.
        removeAllViews();
        addView(adView);
        adView.setAdListener(new AdListener() {

            // Reapplying the already changed params and requesting layout makes the parent
            // re-measure this frame at the new height.
            private void updateLayout(RelativeLayout.LayoutParams layoutParams) {
                setLayoutParams(layoutParams);
                requestLayout();
            }

            // The frame is made visible before the size check, so a null ad size leaves it shown
            // but sends no loaded event. The payload reports the height in dp, while the frame
            // height is set in px.
            @Override
            public void onAdLoaded() {
                LogInstrumentation.i(TAG, "Google Ad loaded successfully.");
                setVisibility(View.VISIBLE);
                JSONObject data = new JSONObject();

                AdSize adSize = adView.getAdSize();

                if (adSize != null) {
                    int height = adSize.getHeight();
                    int adWidth = adSize.getWidth();

                    WebView webView = webViewRef.get();
                    // The WebView width is used only for the log lines below.
                    int webViewWidth = webView != null ? webView.getWidth() : 0;
                    int adHeightInPx = DimensionUtils.convertDpToPx(adView.getContext(), height);
                    int adWidthInPx = DimensionUtils.convertDpToPx(adView.getContext(), adWidth);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getLayoutParams();
                    layoutParams.height = adHeightInPx;
                    LogInstrumentation.i(TAG, "Ad size in DP: " + adWidth + "x" + height);
                    LogInstrumentation.i(TAG, "Ad size in Px: " + adWidthInPx + "x" + adHeightInPx);

                    LogInstrumentation.i(TAG, "WebView width DP: " + DimensionUtils.convertPxToDp(adView.getContext(), webViewWidth));
                    LogInstrumentation.i(TAG, "WebView width PX: " + webViewWidth);


                    // The params object was changed in place above; this post applies it on the UI
                    // thread.
                    DimensionUtils.runOnUiThread(contextRef.get(), () -> updateLayout(layoutParams));

                    try {
                        data.put(heightKey, height);
                        data.put(widgetIndexKey, widgetIndex);
                        reportEventOnUiThread(adLoadedEvent, data);
                    } catch (JSONException e) {
                        LogInstrumentation.e(TAG, "onAdLoaded: " + e.getLocalizedMessage());
                    }
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError adError) {
                LogInstrumentation.e(TAG, "Google Ad failed to load: " + adError.getMessage());
                JSONObject data = new JSONObject();
                try {
                    data.put(widgetIndexKey, widgetIndex);
                    data.put(reasonKey, adError.getMessage());
                    reportEventOnUiThread(adLoadFailedEvent, data);
                } catch (JSONException e) {
                    LogInstrumentation.e(TAG, "onAdFailedToLoad: " + e.getLocalizedMessage());
                }

            }

            // Impressions and clicks send only the widget index.
            @Override
            public void onAdImpression() {
                super.onAdImpression();
                LogInstrumentation.i(TAG, "Google Ad impression.");
                JSONObject data = new JSONObject();
                try {
                    data.put(widgetIndexKey, widgetIndex);
                    reportEventOnUiThread(adImpressionEvent, data);
                } catch (JSONException e) {
                    LogInstrumentation.e(TAG, "onAdImpression: " + e.getLocalizedMessage());
                }

            }

            @Override
            public void onAdOpened() {
                LogInstrumentation.i(TAG, "Google Ad opened.");

            }

            @Override
            public void onAdClicked() {
                LogInstrumentation.i(TAG, "Google Ad clicked.");
                JSONObject data = new JSONObject();
                try {
                    data.put(widgetIndexKey, widgetIndex);
                    reportEventOnUiThread(adClickEvent, data);
                } catch (JSONException e) {
                    LogInstrumentation.e(TAG, "onAdClicked: " + e.getLocalizedMessage());
                }
            }

            @Override
            public void onAdClosed() {
                LogInstrumentation.i(TAG, "Google Ad closed.");
            }
        });

        // A default request with no targeting. The test-device check is only logged and does not
        // change the request.
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        LogInstrumentation.i(TAG, "Test device hash: " + adRequest.isTestDevice(getContext()));
        LogInstrumentation.i(TAG, "GoogleBannerView - loadAd()");

        // Loading is asynchronous, and its outcome arrives through the listener set above.
        adView.loadAd(adRequest);
    }

}
