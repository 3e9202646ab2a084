/*
 * Sits between a Fyber banner and the publisher's BannerListener: bannerListener passes every
 * callback on to the publisher listener when one is set. Tracking starts on show, not on load.
 * onShow resets state, builds ad info from the banner in adReference, and creates a
 * FyberBannerController that is told the banner's container loaded. The constructor stores the
 * publisher listener before calling prepare().
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.mibefen.sdk.engine.mediators.fyber.banner.FyberBannerWrapper;
import com.fyber.fairbid.ads.ImpressionData;
import com.fyber.fairbid.ads.banner.BannerError;
import com.fyber.fairbid.ads.banner.BannerListener;

public class FyberBannerAdapter extends BaseAdHandler<FyberBannerWrapper> {

    /**
     * Cast from the mediation parameters and may be null.
     */
    public final BannerListener sdkListener;
    public final BannerListener bannerListener = new BannerListener() {

        @Override
        public void onRequestStart(String s, String s1) {
            if (sdkListener != null) {
                sdkListener.onRequestStart(s, s1);
            }
        }

        @Override
        public void onLoad(String s) {
            if (sdkListener != null) {
                sdkListener.onLoad(s);
            }
        }

        @Override
        public void onShow(String s, ImpressionData impressionData) {
            // Each show resets state and builds a new controller, so repeated shows replace the
            // earlier controller.
            resetState();
            // adReference must hold a wrapper by now, because createAdInfo and the onAdLoaded call
            // below both dereference it.
            AdLoadListener adInfo = createAdInfo(adReference.get(), null, null);
            // The callback's string argument is stored as the placement name on the new info.
            adInfo.setPlacementName(s);
            // Unlike the other adapters, this one passes the reference itself rather than the
            // object it holds.
            adNetworkHandler = new FyberBannerController(
                    new AdNetworkParams(adReporter, adInfo, adReference, eventRegistry, listener, inAppBidding));
            if (adNetworkHandler != null) {
                adNetworkHandler.onAdLoaded(adReference.get().getContainer());
            }
            if (sdkListener != null) {
                sdkListener.onShow(s, impressionData);
            }
        }

        @Override
        public void onError(String s, BannerError bannerError) {
            if (sdkListener != null) {
                sdkListener.onError(s, bannerError);
            }
        }

        @Override
        public void onClick(String s) {
            if (sdkListener != null) {
                sdkListener.onClick(s);
            }
        }
    };

    public FyberBannerAdapter(MediationParams params) {
        super(params);
        this.sdkListener = (BannerListener) params.getPublisherListener();
        prepare();
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void showAd() {
    }

    /**
     * Returns the wrapping listener, not the banner.
     */
    @Override
    public Object getAd() {
        return bannerListener;
    }

    /**
     * Info is built from the wrapper's container view and placement id. The last two parameters
     * are ignored.
     */
    public AdLoadListener createAdInfo(FyberBannerWrapper ad, String winnerAdNetwork, Object bidPrice) {
        return new AdLoadListener(AdSdk.FYBER, ad.getContainer(), AdFormat.BANNER, ad.getPlacementId());
    }

}
