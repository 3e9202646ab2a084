/*
 * Adapter for AppLovin rewarded ads that carry VAST video. The constructor builds a feature
 * manager that watches the two AppLovin full-screen activities with a player config suited to the
 * device, then loads the rewarded configuration and sets up the ad manager. When the activity is
 * displayed, the adapter publishes the player view and starts a VAST web view hook. The loaded ad
 * is kept as a weak reference from onAdLoaded until handleDisplay wraps it in a holder, and
 * destroy releases both.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.view.View;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AppLovinRewardedAdapter extends AdNetworkAdapter {

    /**
     * AppLovin rewarded configuration taken from the shared repository; it supplies the VAST
     * player keys, the VastMD value for the hook and the reporting config.
     */
    public RewardedConfigHolder rewardedAd;
    public FeaturedTopStorySection rewardedAdObjectHolder;
    /**
     * Weak reference to the last loaded ad, so the adapter does not keep the ad alive; set in
     * onAdLoaded and read by handleDisplay.
     */
    public WeakReference<Object> adObjectRef;
    public final VastReporter vastReporter;

    public AppLovinRewardedAdapter(AdNetworkParams params) {
        // The feature manager comes from a static method because it must exist before the
        // superclass constructor runs; false is passed as the third argument.
        super(params, createFeatureManager(params), false);
        vastReporter = new VastReporter(params.getMediatorExtraData().getVastConfig());
        // The rewarded configuration is loaded in the constructor, so it is already in place for
        // the display and stop callbacks that read it.
        setupRewardedAd();

        // The mediator extra data object is passed in the load listener's position, and no
        // callback is given.
        setupAd(params.getAdView(), params.getMediatorExtraData(), null);
    }

    public static FeatureManager2 createFeatureManager(AdNetworkParams params) {
        FeaturesParams featuresParams = new FeaturesParams(
                params.getEventBus(),
                params.getDispatcher(),
                AdSdk.APPLOVIN,
                getDisplayActivityClassNames(),
                AdFormat.REWARDED,
                params.getMediatorExtraData().getVastConfig(),
                params.getMediatorExtraData().getAdUnitId(),
                createPlayerConfig(params),
                null
        );
        return new FeatureManager2(featuresParams);
    }

    public static PlayerConfig createPlayerConfig(AdNetworkParams params) {
        // When BiddingDataBuilder reports audio track support for AppLovin, an audio-track based
        // player config is used; otherwise a media-player based one is used. The params for the
        // two differ only in object type.
        if (BiddingDataBuilder.INSTANCE.isAudioTrackSupported(AdSdk.APPLOVIN)) {
            PlayerParams audioTrackParams =
                    createPlayerParams(params, AdObjectType.APPLOVIN_REWARDED_VAST_AUDIO_TRACK);
            return new AudioTrackMuter(audioTrackParams);
        } else {
            PlayerParams mediaPlayerParams =
                    createPlayerParams(params, AdObjectType.APPLOVIN_REWARDED_VAST_MEDIA_PLAYER);
            return new MediaPlayerConfig(mediaPlayerParams);
        }
    }

    /**
     * Returns the two AppLovin full-screen activity class names that the feature manager receives
     * as display activities.
     */
    public static List<String> getDisplayActivityClassNames() {
        ArrayList<String> activityClassNames = new ArrayList<>();
        activityClassNames.add("com.applovin.adview.AppLovinFullscreenActivity");
        activityClassNames.add("com.applovin.adview.AppLovinFullscreenThemedActivity");
        return activityClassNames;
    }

    @Override
    public void onActivityDisplayed(Activity activity) {
        super.onActivityDisplayed(activity);
        showVastPlayer(activity);
    }

    public final void showVastPlayer(Activity activity) {
        // A null activity returns at once, before any view lookup or hook is started.
        if (activity == null) {
            return;
        }
        // The VAST player package keys pick the player view. If a view is found it is published as
        // player data, and the session timer then starts a hook on the VAST web view that receives
        // the configured VastMD value as an int.
        View view = ViewFinder.findViewByPackageKeys(activity, rewardedAd.getVastConfig(AdDataType.VAST).getPlayerViewPackageKeys().toArray(new String[0]));
        if (view != null) {
            getListener().publish(AdEvent.ON_AD_PLAYER_DATA_READY, view);
        }
        getSessionTimer().start(
                new AdNetworkHook(
                        getParams().getDispatcher(),
                        AdObjectType.APPLOVIN_REWARDED_VAST_WEBVIEW,
                        activity,
                        rewardedAd.getConfig().getVastMD().intValue(),
                        verificationTracker,
                        AppLovinRewardedAdapter.class,
                        "onAdDisplayed",
                        null
                )
        );
    }

    @Override
    public void onAdLoaded(Object ad) {
        super.onAdLoaded(ad);
        // Stored weakly so handleDisplay can wrap the same ad later; if no ad was loaded first,
        // adObjectRef is still null when handleDisplay reads it.
        adObjectRef = new WeakReference<>(ad);
    }

    @Override
    public void onAdStopped() {
        // Reports VAST data using the rewarded reporting config and the mediator extra data.
        vastReporter.report(rewardedAd.getReportingConfig(), getParams().getMediatorExtraData());
    }

    public final void releaseRewardedObject() {
        // Releases and drops the holder; a second call does nothing because the field is then
        // null.
        if (rewardedAdObjectHolder != null) {
            rewardedAdObjectHolder.release();
            rewardedAdObjectHolder = null;
        }
    }

    public final void setupRewardedAd() {
        rewardedAd = (RewardedConfigHolder) AdConfigRepository.getInstance().getAdConfig(
                AdSdk.APPLOVIN,
                AdFormat.REWARDED
        );
    }

    public static PlayerParams createPlayerParams(AdNetworkParams params, AdObjectType mediaPlayer) {
        return new PlayerParams(
                AdSdk.APPLOVIN,
                AdFormat.REWARDED,
                AdDataType.VAST,
                params.getDispatcher(),
                mediaPlayer,
                kotlinx.coroutines.Dispatchers.getDefault(),
                kotlinx.coroutines.Dispatchers.getMain(),
                mediaPlayer.toString(),
                PlayerConfigOwner.AD,
                null
        );
    }

    @Override
    public void initAdManager(Object adView, AdLoadListener loadListener) {
        List<String> placements = getPlacements();
        AdDataHolder adDataHolder = getParams().getAdResponseData();
        // Throws NullPointerException when no ad response data was supplied; otherwise the holder
        // must be an AppLovinRewardedAdData, or the cast fails.
        Objects.requireNonNull(adDataHolder);
        adManager = new RewardedAdManager(
                adView,
                placements,
                loadListener,
                NativeAdType.REWARDED_AD_VAST,
                (AppLovinRewardedAdData) adDataHolder,
                getListener()
        );
    }

    @Override
    public void handleDisplay(Object ad) {
        // The holder is built from the reference stored in onAdLoaded before onAdShown is called.
        createRewardedObject(adObjectRef);
        onAdShown(ad);
    }

    public final void createRewardedObject(WeakReference<Object> adObjectRef) {
        // Any exception from building the holder is logged and swallowed, and
        // rewardedAdObjectHolder keeps its previous value.
        try {
            rewardedAdObjectHolder = new FeaturedTopStorySection(
                    getListener(),
                    adObjectRef,
                    AdFormat.REWARDED,
                    AdObjectType.APPLOVIN_REWARDED_OBJECT,
                    (AdAdapterBase) adManager.getAdDataHolder()
            );
        } catch (Exception e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public void destroy() {
        // After the base teardown, the holder is released and the weak reference is cleared and
        // dropped.
        super.destroy();
        releaseRewardedObject();
        if (adObjectRef != null) {
            adObjectRef.clear();
            adObjectRef = null;
        }
    }

}
