/*
 * Controller for one interstitial of the AdSdk.CHARTBOOST network. The constructor builds the
 * feature and MRAID player config, fetches the format binding from AdConfigRepository and then
 * reports the load through onAdLoadedWithHolder. When an activity is shown it publishes any
 * SurfaceView as player data and registers a hook for the display callback. bindAd wraps the raw
 * ad object in a ChartboostAd stored in adNetwork, which the display hook later reads.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.view.View;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.configuration.model.adnetworks.player.PlayerConfigOwner;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

public class ChartboostInterstitialAdapter4 extends AbstractAdController  {

    public ImageGalleryBinding2 interstitialAd;

    public ChartboostInterstitialAdapter4(AdNetworkParams data) {
        super(data, createAdData(data), false);
        // The binding must be in place before any display callback, because trackAdDisplayed
        // dereferences interstitialAd without a check.
        loadInterstitialAd();
        onAdLoadedWithHolder(null, data.getMediatorExtraData(), null, null);
    }


    /**
     * The two class names are passed to FeaturesParams alongside the mediator's SDK and ad unit
     * id, so data.getMediatorExtraData() must be non-null here.
     */
    public static FeatureManager2 createAdData(AdNetworkParams data) {
        return new FeatureManager2(new FeaturesParams(
                data.getEventBus(),
                data.getDispatcher(),
                AdSdk.CHARTBOOST,
                JsonUtils2.listOfStrings("com.chartboost.sdk.view.CBImpressionActivity", "com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity"),
                AdFormat.INTERSTITIAL,
                data.getMediatorExtraData().getSdk(),
                data.getMediatorExtraData().getAdUnitId(),
                createPlayerConfig(data),
                null
        ));
    }

    /**
     * Player config for MRAID content; the size values come from PlayerSettings.AdSizeProvider at
     * the time of construction.
     */
    public static PlayerConfig createPlayerConfig (AdNetworkParams data) {
        return new PrebidAdapterParams(new PlayerParams(
                AdSdk.CHARTBOOST,
                AdFormat.INTERSTITIAL,
                AdDataType.MRAID,
                data.getDispatcher(),
                AdObjectType.CHARTBOOST_INTERSTITIAL_MEDIA_PLAYER,
                PlayerSettings.AdSizeProvider.getPrimaryValue(),
                PlayerSettings.AdSizeProvider.getSecondaryValue(),
                null,
                PlayerConfigOwner.AD,
                null
        ));
    }

    @Override
    public void onActivityDisplayed(Activity resumedActivity) {
        super.onActivityDisplayed(resumedActivity);
        // The SurfaceView lookup gets the activity as passed, even null; only the hook
        // registration below is skipped for a null activity.
        reportPlayerDataReady(resumedActivity);

        if (resumedActivity != null) {
            trackAdDisplayed(resumedActivity);
        }
    }

    public final void reportPlayerDataReady(Activity resumedActivity) {
        // An event is published only when a SurfaceView is found; otherwise nothing is reported
        // for this activity.
        View view = ViewFinder.findView(resumedActivity, new String[]{"android.view.SurfaceView"});
        if (view != null) {
            getEventBus().publish(AdEvent.ON_AD_PLAYER_DATA_READY, view);
        }
    }

    public final void trackAdDisplayed(Object context) {
        AdNetworkHook hook = new AdNetworkHook(
                getAdHolder().getAdObject(),
                AdObjectType.CHARTBOOST_INTERSTITIAL_WEBVIEW,
                context,
                interstitialAd.getBinding().getActualMd(adNetwork.getAdSdkInfo(), AdFormat.INTERSTITIAL).intValue(),
                adLoader,
                ChartboostInterstitialAdapter4.class,
                "onAdDisplayed",
                null);
        getHookBus().addHook(hook);
    }

    @Override
    public void onAdLoaded(Object adObject) {
        super.onAdLoaded(adObject);

        // Validation on display is reported only when the holder already has an ad view.
        if (getAdHolder().getAdView() != null) {
            getAdHolder().getAdView().onAdValidated(getAdHolder().getAdInfo().getAdUnitId(), AdFormat.INTERSTITIAL, AdSdk.CHARTBOOST, getAdHolder().getAdInfo().getPlacement(), DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY, getAdHolder().getAdJsonType());
        }
    }

    public final void loadInterstitialAd() {
        interstitialAd = (ImageGalleryBinding2) AdConfigRepository.getInstance().getBinding(AdSdk.CHARTBOOST, AdFormat.INTERSTITIAL);
    }

    @Override
    public void onAdPaused() {
        // Refetches the binding so the next display uses whatever the repository holds at that
        // point.
        loadInterstitialAd();
    }

    @Override
    public void bindAd(Object adObject, AdLoadListener adData) {
        try {
            adNetwork = new ChartboostAd(adObject, getAdMetadata(), adData, null, (AdAdapterBase<Object>) getAdHolder().getListener(), getEventBus());
        } catch (Exception ex) {
            ErrorLogger.logError(ex);
        }
    }
}
