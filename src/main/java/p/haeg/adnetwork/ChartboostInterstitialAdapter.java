/*
 * Tracks Chartboost interstitial ads. The constructor passes a FeatureManager2 to the base class,
 * loads the interstitial config, and then calls initAd. Load and display callbacks each record an
 * AdNetworkHook tagged with their event name. On display the code also looks for the ad's
 * SurfaceView and posts it to the event hub for the player. Ad sessions are built as ChartboostAd
 * objects marked as VAST interstitials.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.view.View;

import kotlinx.coroutines.Dispatchers;

import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

public class ChartboostInterstitialAdapter extends AdNetworkAdapter {
    public ImageGalleryBinding2 interstitialAd;

    public ChartboostInterstitialAdapter(AdNetworkParams params) {
        super(params, createAdObject(params), false);
        // Must run before any reportEvent call, because reportEvent reads metadata from
        // interstitialAd.
        initInterstitialAd();
        initAd(params.getAdView(), params.getMediatorExtraData(), null);
    }

    /**
     * Watches two Chartboost activities, the impression screen and the embedded browser. The
     * mediation SDK and ad unit id come from the mediator extra data.
     */
    public static FeatureManager2 createAdObject(AdNetworkParams networkParams) {
        return new FeatureManager2(
                new FeaturesParams(networkParams.getEventBus(), networkParams.getDispatcher(),
                        AdSdk.CHARTBOOST,
                        JsonUtils2.listOfStrings("com.chartboost.sdk.view.CBImpressionActivity",
                                "com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity"),
                        AdFormat.INTERSTITIAL, networkParams.getMediatorExtraData().getMediationSdk(),
                        networkParams.getMediatorExtraData().getAdUnitId(), createPlayerConfig(networkParams), null)
        );
    }

    public static PlayerConfig createPlayerConfig(AdNetworkParams networkParams) {
        // Sets the player up for VAST data, with work on the Default and Main dispatchers and the
        // AD owner.
        return new MediaPlayerConfig(new PlayerParams(AdSdk.CHARTBOOST, AdFormat.INTERSTITIAL, AdDataType.VAST, networkParams.getDispatcher(), AdObjectType.CHARTBOOST_INTERSTITIAL_MEDIA_PLAYER, Dispatchers.getDefault(), Dispatchers.getMain(), null, PlayerConfigOwner.AD, null));
    }

    @Override
    public void onActivityDisplayed(Activity activity) {
        // The base display handling runs first, then the surface lookup, then the hook labelled
        // onAdDisplayed.
        super.onActivityDisplayed(activity);
        notifyPlayerDataReady(activity);
        reportEvent(activity, "onAdDisplayed");
    }

    // Hands the ad's video surface to the player once the ad is shown
    public final void notifyPlayerDataReady(Activity activity) {
        // Finds a view by the SurfaceView class name; if none is found, no event is posted.
        View view = ViewFinder.findView(activity, new String[]{"android.view.SurfaceView"});
        if (view != null) {
            getEventHub().a(AdEvent.ON_AD_PLAYER_DATA_READY, view);
        }
    }

    @Override
    public void onAdLoaded(Object ad) {
        super.onAdLoaded(ad);
        reportEvent(ad, "onAdLoaded");
    }

    public final void initInterstitialAd() {
        // The cast requires the repository to hold an ImageGalleryBinding2 for Chartboost
        // interstitials, otherwise it throws ClassCastException.
        this.interstitialAd = (ImageGalleryBinding2) AdConfigRepository.getInstance().getConfig(AdSdk.CHARTBOOST, AdFormat.INTERSTITIAL);
    }

    @Override
    public void createAdSession(Object ad, AdLoadListener adLoadListener) {
        try {
            this.adSession = new ChartboostAd(ad, this.getAdContext(), adLoadListener, NativeAdType.INTERSTITIAL_VAST, (AdAdapterBase) this.getParams().getAdAdapter(), this.getEventHub());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void handleDisplay(Object object) {
        processAd(object);
    }

    public final void reportEvent(Object ad, String from) {
        // The from label names the callback that made the hook, and the VAST metadata value is
        // unboxed with intValue.
        this.getHookManager().addHook(new AdNetworkHook(this.getParams().getDispatcher(), AdObjectType.CHARTBOOST_INTERSTITIAL_VAST_WEBVIEW, ad, this.interstitialAd.getMetadata().getVastMD().intValue(), this.adId, ChartboostInterstitialAdapter.class, from, null));
    }
}
