/*
 * Swaps itself in as a Unity BannerView's listener. loadAd saves the banner's current listener,
 * showAd installs bannerListener, and destroy puts the saved listener back before the base
 * cleanup. loadAd must run before showAd; otherwise sdkListener stays null and the publisher
 * receives no callbacks. Each loaded banner gets a new UnityBannerController, and getAd returns
 * null.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

public class UnityBannerAdapter extends BaseAdHandler<BannerView> {

    /**
     * Holds the banner's original listener, captured in loadAd. It stays null until then.
     */
    public BannerView.IListener sdkListener = null;

    public final BannerView.IListener bannerListener = new BannerView.IListener() {
        @Override
        public void onBannerLoaded(BannerView bannerView) {
            // The controller and its info are built from the banner passed to the callback, not
            // from adReference.
            resetState();
            adNetworkHandler = new UnityBannerController(new AdNetworkParams(adReporter, createAdInfo(bannerView, null, null), bannerView, eventRegistry, listener, inAppBidding));
            adNetworkHandler.onAdLoaded(bannerView);
            if (sdkListener != null) {
                sdkListener.onBannerLoaded(bannerView);
            }
        }

        @Override
        public void onBannerClick(BannerView bannerView) {
            if (sdkListener != null) {
                sdkListener.onBannerClick(bannerView);
            }
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
            if (sdkListener != null) {
                sdkListener.onBannerFailedToLoad(bannerView, errorInfo);
            }
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
            if (sdkListener != null) {
                sdkListener.onBannerLeftApplication(bannerView);
            }
        }

        // Not forwarded to sdkListener.
        public void onBannerShown(BannerView bannerView) {
        }
    };


    public UnityBannerAdapter(MediationParams params) {
        super(params);
        prepare();
    }

    @Override
    public void loadAd() {
        // Unlike showAd and destroy, this does not check adReference, so the banner must already
        // be set.
        sdkListener = adReference.get().getListener();
    }

    @Override
    public void showAd() {
        if (adReference != null && adReference.get() != null) {
            adReference.get().setListener(bannerListener);
        }
    }

    @Override
    public Object getAd() {
        return null;
    }

    public AdLoadListener createAdInfo(BannerView ad, String winnerAdNetwork, Object bidPrice) {
        return new AdLoadListener(AdSdk.UNITY, ad, AdFormat.BANNER, ad.getPlacementId());
    }

    @Override
    public void destroy() {
        if (adReference != null && adReference.get() != null) {
            // Restores the original listener. If loadAd never ran, this sets it to null.
            adReference.get().setListener(sdkListener);
        }
        super.destroy();
    }

}
