/*
 * Tracks IronSource rewarded ads. The constructor builds a feature manager over the IronSource
 * activity list without a player config, loads the rewarded config, and then calls initAd. On
 * display it records an AdNetworkHook that carries the config's JSON metadata value. Verification
 * state decides two things: whether diagnosis must be waited for, and whether a not-verified
 * listener is told the ad will only be validated on display.
 */
package p.haeg.adnetwork;

import android.app.Activity;

import com.mibefen.sdk.adapter.DirectMediationAdNotVerifyReason;
import com.mibefen.sdk.adapter.VerificationStatus;
import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import org.json.JSONObject;

public class IronSourceRewardedAdapter extends BaseAdAdapter2 {
    public IronSourceRewardedConfig rewardedAd;

    public IronSourceRewardedAdapter(AdNetworkParams params) {
        super(params,
                new FeatureManager2(
                        new FeaturesParams(params.getEventBus(), params.getDispatcher(),
                                AdSdk.IRONSOURCE, IronSourceActivityList.INSTANCE.getActivities(), AdFormat.REWARDED,
                                params.getMediatorExtraData().getMediationSdk(),
                                params.getMediatorExtraData().getAdUnitId(), null, null)
                ),
                false);
        // Must run before any display hook, because notifyRewardedDisplayed reads metadata from
        // rewardedAd.
        initRewardedAd();
        initAd(params.getAdView(), params.getMediatorExtraData(), null);
    }

    @Override
    public Object createAd(Object data, String type) {
        // Returns the incoming data as the ad object, without changes.
        return data;
    }

    @Override
    public void onActivityDisplayed(Activity activity) {
        super.onActivityDisplayed(activity);
        // A null activity still goes to the base class but records no hook.
        if (activity != null) {
            notifyRewardedDisplayed(activity);
        }
    }

    public final void notifyRewardedDisplayed(Activity activity) {
        this.getHookManager().addHook(new AdNetworkHook(this.getParams().getDispatcher(), AdObjectType.IRONSOURCE_REWARDED_WEBVIEW, activity, this.rewardedAd.getMetadata().getJsonMD().intValue(), this.adId, IronSourceRewardedAdapter.class, "onAdDisplayed", null));
    }

    @Override
    public JSONObject getAdJsonData(Object ad) {
        AdResponseData responseData = this.adSession.getResponseData();
        // Returns null when there is no response or no data. Data of any type other than
        // JSONObject makes the cast throw.
        if (responseData == null) {
            return null;
        }
        Object data = responseData.getData();
        return data == null ? null : (JSONObject)data;
    }

    @Override
    public Object getAdPayload(Object ad) {
        return null;
    }

    @Override
    public VerificationStatus getVerificationStatus() {
        // Waits only when the ad came through another mediator and the ad state is unverified. For
        // example, an unverified ad mediated by MAX gives WAIT_FOR_DIAGNOSING, while a direct
        // IronSource ad gives DO_NOT_WAIT.
        return (getParams().getMediatorExtraData().getMediationSdk() != AdSdk.IRONSOURCE && !getAdState().isVerified()) ? VerificationStatus.WAIT_FOR_DIAGNOSING : VerificationStatus.DO_NOT_WAIT;
    }

    @Override
    public void onAdLoaded(Object ad) {
        super.onAdLoaded(ad);
        // Mediated rewarded ads are only verified on display; report that to the listener
        if (getParams().getNotVerifiedListener() == null || getParams().getMediatorExtraData().getMediationSdk() == AdSdk.IRONSOURCE || getParams().isVerified()) {
            return;
        }
        getParams().getNotVerifiedListener().onAdNotVerified(getParams().getMediatorExtraData().getMediatorId(), AdFormat.REWARDED, AdSdk.IRONSOURCE, getParams().getMediatorExtraData().getAdUnitId(), DirectMediationAdNotVerifyReason.AD_VALIDATED_ON_DISPLAY, this.getParams().getExtraData());
    }

    public final void initRewardedAd() {
        // The cast requires the repository to hold an IronSourceRewardedConfig for IronSource
        // rewarded ads.
        this.rewardedAd = (IronSourceRewardedConfig) AdConfigRepository.getInstance().getConfig(AdSdk.IRONSOURCE, AdFormat.REWARDED);
    }

    @Override
    public void createAdSession(Object ad, AdLoadListener adLoadListener) {
        try {
            // Passes the params' verified flag into the session. If construction throws, the
            // exception is only logged and adSession is left unchanged.
            this.adSession = new IronSourceRewardedAd(ad, this.getAdContext(), adLoadListener, this.getEventHub(), (AdAdapterBase) this.getParams().getAdAdapter(), this.getParams().isVerified());
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    public void handleDisplay(Object object) {
        processAd(object);
    }
}
