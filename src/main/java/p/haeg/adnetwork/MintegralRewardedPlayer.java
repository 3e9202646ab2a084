/*
 * Adapter for Mintegral rewarded ads that ties the ad to a player hook. The constructor builds a
 * feature manager that holds the player config, loads the rewarded config, and then attaches the
 * ad view. When an Activity is shown or loaded, dispatchAdDisplayed registers a hook on it. For
 * loads, the superclass onAdLoaded runs only once the hook hands back a WebView. Player JSON is
 * read from the ad handler, and player data comes from the feature manager.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.webkit.WebView;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import org.json.JSONObject;

public class MintegralRewardedPlayer extends BaseAdAdapter {


    public MintegralRewardedConfig rewardedAd;

    public MintegralRewardedPlayer(AdNetworkParams adNetworkParams) {
        // createAdConfig is static because arguments to super cannot use instance members.
        // rewardedAd is loaded before attachAd because createAdHandler and dispatchAdDisplayed
        // read it.
        super(adNetworkParams, MintegralRewardedPlayer.createAdConfig(adNetworkParams), false);
        initRewardedAd();
        attachAd(adNetworkParams.getAdView(), adNetworkParams.getMediatorExtraData(), null);
    }

    /**
     * Bundles the player settings: Mintegral, REWARDED, JSON data, the params' dispatcher, the
     * default and main coroutine dispatchers, the object type's name as a tag, and AD as the
     * config owner.
     */
    public static PlayerHandler createPlayerConfig(AdNetworkParams adNetworkParams) {
        return new SectionBarBinding(
                new PlayerParams(
                        AdSdk.MINTEGRAL,
                        AdFormat.REWARDED,
                        AdDataType.JSON,
                        adNetworkParams.getDispatcher(),
                        AdObjectType.MINTEGRAL_REWARDED_PLAYER,
                        kotlinx.coroutines.Dispatchers.getDefault(),
                        kotlinx.coroutines.Dispatchers.getMain(),
                        AdObjectType.MINTEGRAL_REWARDED_PLAYER.toString(),
                        PlayerConfigOwner.AD,
                        null
                )
        );
    }

    @Override
    public Object getAdObject(Object bannerView, String tag) {
        return bannerView;
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public void onActivityShown(Activity activity) {
        // The superclass method runs even for a null activity; only the event post and the hook
        // registration are skipped.
        super.onActivityShown(activity);
        if (activity == null) return;
        getEventBus().post(AdEvent.ON_AD_PLAYER_DATA_READY, activity);
        // Passes no result handler, so this path never reaches onWebViewLoaded.
        dispatchAdDisplayed(activity, null);
    }

    public final void initRewardedAd() {
        // The cast assumes the repository holds a MintegralRewardedConfig for this SDK and format
        // pair. A null result leaves rewardedAd null.
        rewardedAd = (MintegralRewardedConfig) AdConfigRepository.getInstance().getConfig(AdSdk.MINTEGRAL, AdFormat.REWARDED);
    }

    public static FeatureManager2 createAdConfig(AdNetworkParams adNetworkParams) {
        // Both Mintegral reward-video activity class names are passed as a JSON array.
        // getMediatorExtraData must be non-null, because its mediation SDK and ad unit id are read
        // here.
        return new FeatureManager2(new FeaturesParams(
                adNetworkParams.getEventBus(),
                adNetworkParams.getDispatcher(),
                AdSdk.MINTEGRAL,
                JsonUtils2.toJsonArray(
                        "com.mbridge.msdk.reward.player.MBRewardVideoActivity",
                        "com.mbridge.msdk.newreward.player.MBRewardVideoActivity"
                ),
                AdFormat.REWARDED,
                adNetworkParams.getMediatorExtraData().getMediationSdk(),
                adNetworkParams.getMediatorExtraData().getAdUnitId(),
                createPlayerConfig(adNetworkParams),
                null));
    }

    @Override
    public void createAdHandler(Object entity, AdLoadListener listener) {
        // Sets the inherited adHandler that getPlayerJson reads, so getPlayerJson needs this to
        // have run first.
        adHandler = new MintegralRewardedHandler(entity, getAdStatusListener(), listener, rewardedAd, getEventBus());
    }

    @Override
    public void onAdShown(Object instance) {
        handleAdShown(instance);
    }

    @SuppressWarnings({"ConstantConditions"})
    @Override
    public JSONObject getPlayerJson(Object instance) {
        // Returns null when the holder has no data. Any non-null data is cast to JSONObject, and
        // instance is ignored.
        JSONObject playerJsonObject = null;
        Object data = adHandler.getDataHolder().getData();
        if (data != null)
            playerJsonObject = (JSONObject) data;
        return playerJsonObject;
    }

    @Override
    public Object getPlayerData(Object instance) {
        return getFeatureManager().getPlayer().getPlayerData();
    }

    @Override
    public void onAdLoaded(Object instance) {
        // For an Activity, the superclass callback is deferred until the hook hands back a
        // WebView. Any other object goes straight to the superclass.
        if (instance instanceof Activity) {
            Activity activity = (Activity) instance;
            dispatchAdDisplayed(activity, this::onWebViewLoaded);
        } else {
            super.onAdLoaded(instance);
        }
    }

    /**
     * Returns Unit so the method reference fits the Kotlin function type used as the hook's result
     * handler. It forwards the WebView as the loaded instance.
     */
    public final kotlin.Unit onWebViewLoaded(WebView webView) {
        super.onAdLoaded(webView);
        return kotlin.Unit.INSTANCE;
    }

    // The hook reports back through the "onAdDisplayed" method of this class
    public final void dispatchAdDisplayed(Activity activity, ax.l_2<WebView, kotlin.Unit> hookResultHandler) {
        // hookResultHandler may be null, as onActivityShown passes it. The hook reads getJsonMD
        // from rewardedAd's player config, so rewardedAd must already be set.
        AdNetworkHook hook = new AdNetworkHook(
                getFeatureManager().getDispatcher(),
                AdObjectType.MINTEGRAL_REWARDED_JSON_WEBVIEW,
                activity,
                rewardedAd.getPlayerConfig().getJsonMD(),
                adObjectReference,
                MintegralRewardedPlayer.class,
                "onAdDisplayed",
                hookResultHandler);
        getHookManager().register(hook);
    }

}
