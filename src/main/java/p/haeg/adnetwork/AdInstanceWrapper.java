/*
 * Exposes one loaded ad and its adapter as an AdDataSource. Most queries go either to the adapter
 * or to the load listener that holds the view, ad unit, placement and request. The ad itself is
 * held only weakly, so this wrapper does not keep it alive, and onAdLoaded passes that reference
 * on to the adapter. destroy runs the base cleanup, clears the reference and then releases the
 * holder and the adapter.
 */
package p.haeg.adnetwork;

import android.view.ViewGroup;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;
import java.util.List;

public class AdInstanceWrapper extends AdBaseController implements AdDataSource {

    /**
     * Weak so the ad can be collected while this wrapper is still alive; destroy clears it.
     */
    public final WeakReference<Object> adRef;
    public final AdLoadListener adHolder;
    public final AdAdapterBase<Object> adapter;
    public final AdFormat adFormat;

    public AdInstanceWrapper(Object ad, List<String> placements, AdLoadListener adHolder, AdFormat format, AdAdapterBase<Object> adapter, AdNetworkContext context) {
        super(placements, context);
        this.adRef = new WeakReference<>(ad);
        this.adHolder = adHolder;
        this.adFormat = format;
        this.adapter = adapter;
    }

    @Override
    public String getAdUnitName(Object adView) {
        // The view argument is ignored; the name always comes from the adapter.
        return adapter.getAdUnitName();
    }

    @Override
    public String getAdSource() {
        return null;
    }

    @Override
    public AdSdk getAdSdk() {
        // A fixed constant whatever the ad is, unlike getNetworkSdk, which asks the holder.
        return AdSdk.VUNGLE;
    }

    @Override
    public void onAdPaused() {
    }

    @Override
    public AdType getAdDisplayData() {
        return adapter.getAdType();
    }

    @Override
    public ViewGroup getAdContainer() {
        // Returns null when the holder's view is absent or is not a ViewGroup, since instanceof is
        // false for null.
        if(adHolder.getAdView() instanceof ViewGroup){
            return (ViewGroup) adHolder.getAdView();
        }
        return null;
    }

    @Override
    public String getAdUnitId() {
        return adHolder.getAdUnitId();
    }

    @Override
    public String getPlacementId() {
        return adapter.getPlacementId();
    }

    @Override
    public AdAdapter<?> getAdapter() {
        return adapter;
    }

    @Override
    public NativeAdType getAdMetadata() {
        return adapter.getNativeAdType();
    }

    @Override
    public String getAdTitle() {
        return adapter.getAdTitle();
    }

    @Override
    public String getCreativeId() {
        // Checks the two adapter kinds in this order and takes the creative id from the first
        // match. Any other adapter yields null.
        if (adapter instanceof InterstitialAdTypeHandler) {
           return  ((InterstitialAdTypeHandler) adapter).getAdId();
        } else if (adapter instanceof AdMarkupExtractor) {
          return  ((AdMarkupExtractor) adapter).getAdId();
        }
        return null;
    }

    @Override
    public String getAdPlacement() {
        return adHolder.getPlacementName();
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The ad argument is unused; the adapter receives the weak reference taken at
        // construction.
        adapter.onAdLoaded(adRef);
    }

    @Override
    public AdRequest getAdRequest() {
        return adHolder.getAdRequest(adFormat);
    }

    @Override
    public AdSdk getNetworkSdk() {
        return adHolder.getNetworkSdk();
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and only then are the reference, holder and adapter
        // released.
        super.destroy();
        adRef.clear();
        if (adHolder != null) {
            adHolder.clear();
        }
        if (adapter != null){
            adapter.destroy();
        }
    }
}
