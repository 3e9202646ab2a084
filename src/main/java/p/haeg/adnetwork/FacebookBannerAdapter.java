/*
 * Sits between a Facebook banner AdView and the app's own AdListener. The internal listener passes
 * every callback on to the external listener, if one was given. A load of the tracked ad also
 * creates a monitoring adapter through AdNetworkFactory2 and tells its handler that the ad loaded.
 */
package p.haeg.adnetwork;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

public class FacebookBannerAdapter extends BaseAdHandler<AdView> {
    /**
     * Reads externalListener only when a callback fires, so it is safe that the field is set later
     * in the constructor.
     */
    public final AdListener adListener = new AdListener() {
        public void onAdClicked(Ad ad) {
            if (FacebookBannerAdapter.this.externalListener != null) {
                FacebookBannerAdapter.this.externalListener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdLoaded(Ad ad) {
            // Ignores loads of any ad other than the one held in adReference, including a null ad.
            if (ad == null || !ad.equals(FacebookBannerAdapter.this.adReference.get())) {
                return;
            }
            FacebookBannerAdapter.this.resetState();
            CachedAdHelper adAdapterForRequest = AdNetworkFactory2.INSTANCE.createAdapter(FacebookBannerAdapter.this.createRequest(FacebookBannerAdapter.this.adReference.get(), FacebookBannerAdapter.this.createAdInfo((AdView) FacebookBannerAdapter.this.adReference.get(), null, null), "FacebookBanner"));
            // When the request is reported as missing, the method returns early, and the app's
            // onAdLoaded is not called.
            if (FacebookBannerAdapter.this.reportMissingRequest(adAdapterForRequest, AdFormat.BANNER)) {
                return;
            }
            // Stores the helper even when it is null; later code must check before using it.
            FacebookBannerAdapter.this.adNetworkHandler = adAdapterForRequest.getHelper();
            if (FacebookBannerAdapter.this.adNetworkHandler != null) {
                FacebookBannerAdapter.this.adNetworkHandler.onAdLoaded(adAdapterForRequest.getContext());
            }
            if (FacebookBannerAdapter.this.externalListener != null) {
                FacebookBannerAdapter.this.externalListener.onAdLoaded(ad);
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            if (FacebookBannerAdapter.this.externalListener != null) {
                FacebookBannerAdapter.this.externalListener.onError(ad, adError);
            }
        }

        public void onLoggingImpression(Ad ad) {
            if (FacebookBannerAdapter.this.externalListener != null) {
                FacebookBannerAdapter.this.externalListener.onLoggingImpression(ad);
            }
        }
    };
    public final AdListener externalListener;

    public FacebookBannerAdapter(MediationParams params) {
        super(params);
        // May be null; every forwarding callback checks for that.
        this.externalListener = (AdListener) params.getAdListener();
        initialize();
    }

    @Override
    public void loadAd() {
    }

    @Override
    public void showAd() {
    }

    @Override
    public Object getListener() {
        return this.adListener;
    }

    public AdLoadListener createAdInfo(AdView object, String placementId, Object ad) {
        // The placement id is taken from the AdView itself.
        return new AdLoadListener(AdSdk.FACEBOOK, object, AdFormat.BANNER, object.getPlacementId());
    }
}
