/*
 * Data source for an interstitial: the ad object is held weakly through the base controller,
 * request and placement data come from adInfo, and per-ad state lives in a MintegralAdHolder built
 * with adInfo's SDK. getSdk is fixed to MINTEGRAL while getNetworkSdk reports the SDK from adInfo,
 * and both are passed to adInfo when resolving the ad source. release tears down the base, the
 * holder and adInfo in that order.
 */
package p.haeg.adnetwork;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;

public class MintegralInterstitialAdapter extends AdBaseController implements AdDataSource {

    public final AdLoadListener adInfo;
    public final MintegralAdHolder adapter;

    public MintegralInterstitialAdapter(Object adObject, List<String> eventBus, AdLoadListener adInfo, MintegralAdapter listener, AdNetworkContext bus) {
        super(eventBus, bus);
        // The ad object is stored weakly, so the controller does not keep it alive.
        this.setObjectRef(new WeakReference<Object>(adObject));
        this.adInfo = adInfo;
        this.adapter = new MintegralAdHolder(listener, adInfo.getSdk(), AdFormat.INTERSTITIAL, AdObjectType.MINTEGRAL_INTERSTITIAL_OBJECT);
    }

    @Override
    public void release() {
        super.release();
        adapter.release();
        adInfo.release();
    }

    @Override
    public ViewGroup getAdView() {
        if(adInfo.getView() instanceof ViewGroup) {
            return (ViewGroup) adInfo.getView();
        }
        return null;
    }

    @Override
    public String getAdUnitId() {
        return adInfo.getAdUnitId();
    }

    @Override
    public AdRequest getAdConfig() {
        return adInfo.getAdConfig(AdFormat.INTERSTITIAL);
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public String getPlacement() {
        return adInfo.getPlacement();
    }

    @Override
    public AdSdk getSdk() {
        return AdSdk.MINTEGRAL;
    }

    @Override
    public AdSdk getNetworkSdk() {
        return adInfo.getSdk();
    }

    @Override
    public void onAdLoaded(Object adS) {
        // The loaded object replaces the holder's ad reference, again held weakly.
        adapter.setAdObject(new WeakReference<Object>(adS));
    }

    @Override
    public void destroyAd() {
        adapter.destroyAd();
    }

    @Override
    public AdType getAdObject() {
        return adapter.getAdType();
    }

    @Override
    public AdDataHolder<?> getAdHolder() {
        return adapter;
    }

    @Override
    public String getAdId() {
        return adapter.getAdId();
    }

    @Override
    public String getPlacementId() {
        return adapter.getPlacementId();
    }

    @Override
    public NativeAdType getAdJsonType() {
        return NativeAdType.INTERSTITIAL_AD_JSON;
    }

    @Override
    public String getAdSource(Object externalRef) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to the holder's raw
        // response; a non-empty source such as "abc" is returned instead.
        if(!TextUtils.isEmpty(adInfo.getAdSource(getNetworkSdk(), getSdk()))){
            return adInfo.getAdSource(getNetworkSdk(), getSdk());
        }
        return adapter.getRawResponse();
    }
}
