/*
 * Adapter for Chartboost interstitial ads whose data arrives as JSON in the ad response. It builds
 * a feature manager that watches Chartboost's impression and embedded browser activities with a
 * JSON-type player config, then loads the interstitial configuration and sets up the ChartboostAd
 * manager through the base class. On load the base verifies the response JSON, and on both load
 * and display a JSON web view hook is started on the session timer. When the activity is
 * displayed, the first SurfaceView is published as the player view.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.view.View;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import org.json.JSONObject;

public class ChartboostInterstitialAdapter3 extends BaseAdAdapter2 {

    /**
     * Chartboost interstitial configuration from the shared repository; its JsonMD value is passed
     * to every JSON web view hook.
     */
    public ImageGalleryBinding2 interstitialAd;

    public ChartboostInterstitialAdapter3(AdNetworkParams params) {
        // The false flag only affects the handler's full-screen mode and the blocked-view choice
        // in the base; the trigger subscriptions depend on the format instead.
        super(params, createFeatureManager(params), false);
        // Loaded before setupAd so the configuration is present when reportJsonWebView reads it
        // from the load and display callbacks.
        setupInterstitialAd();
        setupAd(params.getAdView(), params.getMediatorExtraData(), null);
    }

    public static FeatureManager2 createFeatureManager(AdNetworkParams params) {
        FeaturesParams featuresParams = new FeaturesParams(
                params.getEventBus(),
                params.getDispatcher(),
                AdSdk.CHARTBOOST,
                JsonUtils2.listOfStrings(
                        "com.chartboost.sdk.view.CBImpressionActivity",
                        "com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity"),
                AdFormat.INTERSTITIAL,
                params.getMediatorExtraData().getVastConfig(),
                params.getMediatorExtraData().getAdUnitId(),
                createPlayerConfig(params),
                null
        );
        return new FeatureManager2(featuresParams);
    }

    public static PlayerConfig createPlayerConfig(AdNetworkParams params) {
        PlayerParams playerParams =
                new PlayerParams(
                        AdSdk.CHARTBOOST,
                        AdFormat.INTERSTITIAL,
                        AdDataType.JSON,
                        params.getDispatcher(),
                        AdObjectType.CHARTBOOST_INTERSTITIAL_MEDIA_PLAYER,
                        kotlinx.coroutines.Dispatchers.getDefault(),
                        kotlinx.coroutines.Dispatchers.getMain(),
                        null,
                        PlayerConfigOwner.AD,
                        null
                );
        // The JSON-type player params are wrapped in PrebidAdapterParams and used as the player
        // config.
        return new PrebidAdapterParams(playerParams);
    }

    @Override
    public void onActivityDisplayed(Activity activity) {
        super.onActivityDisplayed(activity);

        // Publishes the first SurfaceView found as the player view; nothing is published when no
        // SurfaceView exists.
        View playerView = ViewFinder.findView(activity, new String[]{"android.view.SurfaceView"});
        if (playerView != null) {
            getListener().publish(AdEvent.ON_AD_PLAYER_DATA_READY, playerView);
        }
    }

    @Override
    public JSONObject extractJsonObject(Object ad) {
        // Returns null when adManager was not created, has no holder, or holds null data; non-null
        // data must be a JSONObject, or the cast throws.
        AdDataHolder adResponseData = adManager != null ? adManager.getAdDataHolder() : null;
        if (adResponseData == null) {
            return null;
        }
        Object adData = adResponseData.getData();
        return adData != null ? (JSONObject) adData : null;
    }

    @Override
    public Object extractAdObject(Object ad) {
        // Always null, so the base display path calls adManager.onAdLoaded(null) and skips
        // verification there.
        return null;
    }

    @Override
    public void onAdLoaded(Object ad) {
        super.onAdLoaded(ad);
        // The hook starts after the base load handling and is tagged with the callback name.
        reportJsonWebView(ad, "onAdLoaded");
    }

    public final void setupInterstitialAd() {
        interstitialAd = (ImageGalleryBinding2) AdConfigRepository.getInstance().getAdConfig(
                AdSdk.CHARTBOOST,
                AdFormat.INTERSTITIAL
        );
    }

    public final void reportJsonWebView(Object ad, String jsonWebViewFrom) {
        // Each call starts a new hook on the session timer for the given ad, and the string names
        // the callback that triggered it.
        getSessionTimer().start(
                new AdNetworkHook(
                        getParams().getDispatcher(),
                        AdObjectType.CHARTBOOST_INTERSTITIAL_JSON_WEBVIEW,
                        ad,
                        interstitialAd.getConfig().getJsonMD().intValue(),
                        verificationTracker,
                        ChartboostInterstitialAdapter3.class,
                        jsonWebViewFrom,
                        null
                )
        );
    }

    @Override
    public void initAdManager(Object adView, AdLoadListener loadListener) {
        // A failure here is only logged and leaves adManager null, yet setupAdHandler, which runs
        // next in setupAd, reads adManager.
        try {
            adManager = new ChartboostAd(
                    adView,
                    getPlacements(),
                    loadListener,
                    NativeAdType.INTERSTITIAL_AD_JSON,
                    (AdAdapterBase) getParams().getAdResponseData(),
                    getListener()
            );
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public Object createAd(Object ad, String placements) {
        // The ad argument is ignored; the loaded object is the ad response data's payload, or null
        // when there is no response data.
        AdDataHolder adData = getParams().getAdResponseData();
        return adData != null ? adData.getData() : null;
    }

    @Override
    public void handleDisplay(Object ad) {
        // Base display handling runs first, then a hook tagged "onAdDisplayed".
        super.handleDisplay(ad);
        reportJsonWebView(ad, "onAdDisplayed");
    }
}
