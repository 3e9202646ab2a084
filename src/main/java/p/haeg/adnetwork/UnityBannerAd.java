/*
 * Tracks a Unity banner ad, holding the ad object weakly and delegating ad ids, content and
 * tracking to a UnityAdTracker, which also serves as the data holder. Ad unit ids, requests and
 * views come from the load listener. release clears the reference and releases both the tracker
 * and the listener.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class UnityBannerAd extends DefaultAdStatus {

    public final WeakReference<Object> adRef;
    public final AdLoadListener adData;
    public final UnityAdTracker sdkTracker;

    public UnityBannerAd(Object adObject, AdLoadListener adData, AdStatusListener adStatusListener) {
        // Held weakly so this holder does not keep the ad object alive. adData must be non-null
        // because its mediation SDK is read here.
        this.adRef = new WeakReference<>(adObject);
        this.adData = adData;
        this.sdkTracker = new UnityAdTracker(adStatusListener, adData.getMediationSdk());
    }

    @Override
    public String getAdId(Object adObject) {
        // The listener's id wins when it is non-empty. Otherwise the tracker is repointed at
        // adObject, replacing any earlier reference, and asked for the id.
        if (!TextUtils.isEmpty(adData.getAdId(getMediationSdk(), getAdSdk()))) {
            return adData.getAdId(getMediationSdk(), getAdSdk());
        }
        sdkTracker.setAdReference(new WeakReference<>(adObject));
        return sdkTracker.getAdId();
    }

    @Override
    public String getCreativeId() {
        return null;
    }

    @Override
    public AdSdk getAdSdk() {
        return AdSdk.UNITY;
    }

    @Override
    public void startTracking() {
        sdkTracker.startTracking();
    }

    @SuppressWarnings("WeakerAccess")
    @Override
    public ViewGroup getAdView() {
        ViewGroup bannerView;
        // Only a ViewGroup ad object counts as the banner view; anything else, including null,
        // gives null.
        if (adData.getAdObject() instanceof ViewGroup) {
            bannerView = (ViewGroup) adData.getAdObject();
        } else {
            bannerView = null;
        }
        return bannerView;
    }

    @Override
    public String getAdUnitId() {
        return adData.getAdUnitId();
    }

    @Override
    public void stopTracking() {
        //do nothing
    }

    @Override
    public AdDataHolder getDataHolder() {
        return sdkTracker;
    }

    @Override
    public String getAdContent() {
        // After release or garbage collection, the tracker receives null.
        return sdkTracker.getAdContent(adRef.get());
    }

    @Override
    public String getClickUrl() {
        return null;
    }

    @Override
    public String getMediationAdUnitId() {
        return adData.getMediationAdUnitId();
    }

    @Override
    public void onAdLoaded(Object object) {
        // Points the tracker back at the constructor's ad object, undoing any reference that
        // getAdId set; the argument is ignored.
        sdkTracker.setAdReference(adRef);
    }

    @Override
    public AdRequest getAdRequest() {
        // Always asks the listener for the BANNER format's request.
        return adData.getAdRequest(AdFormat.BANNER);
    }

    @Override
    public AdSdk getMediationSdk() {
        return adData.getMediationSdk();
    }


    @SuppressWarnings("WeakerAccess")
    @Override
    public void release() {
        // The reference is cleared first, so later getAdContent calls pass null to the tracker.
        adRef.clear();
        sdkTracker.release();
        adData.release();
    }

    @Override
    public void attachActivity(Activity activity) {
        //No activity is used in this implementation
    }
}
