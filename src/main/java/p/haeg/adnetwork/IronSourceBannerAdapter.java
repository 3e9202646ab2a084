/*
 * Status holder for a banner: the banner object is kept weakly, unit id, placement, SDK and
 * request config come from adInfo, and raw response, session id, close and load events go to
 * listener. The SDK is fixed as IRONSOURCE for getFixedSdk, while getSdk reports what adInfo says.
 * After release the view reference is cleared and both collaborators are released, so the object
 * should not be used again.
 */
package p.haeg.adnetwork;

import android.app.Activity;
import android.view.ViewGroup;

import com.mibefen.sdk.engine.AdSdk;
import com.mibefen.sdk.engine.adformat.AdFormat;

import java.lang.ref.WeakReference;

public class IronSourceBannerAdapter extends DefaultAdStatus {

    public final WeakReference<Object> viewRef;
    public final AdLoadListener adInfo;
    public final AdAdapterBase<Object> listener;

    public final boolean alwaysEnabled;

    public IronSourceBannerAdapter(Object levelPlayBanner, AdLoadListener adInfo, AdAdapterBase<Object> listener, boolean alwaysEnabled) {
        // Held weakly so the banner can be collected; getViewGroup then returns null.
        this.viewRef = new WeakReference<>(levelPlayBanner);
        this.adInfo = adInfo;
        this.listener = listener;
        this.alwaysEnabled = alwaysEnabled;
    }

    @Override
    public String getTag() {
        return null;
    }

    @Override
    public boolean isEnabled() {
        // Example: adInfo reporting LEVELPLAY gives true even with alwaysEnabled false; any other
        // SDK needs the flag.
        return getSdk() == AdSdk.IRONSOURCE || getSdk() == AdSdk.LEVELPLAY || alwaysEnabled;
    }

    @Override
    public void onDetached() {
        //no-op
    }

    @Override
    public AdSdk getFixedSdk() {
        return AdSdk.IRONSOURCE;
    }


    @Override
    public AdRequest getAdConfig() {
        return adInfo.getAdConfig(AdFormat.BANNER);
    }

    @Override
    public String getRawResponse(Object externalRef) {
        return listener.getRawResponse();
    }

    @Override
    public void notifyClosed() {
        listener.onClosed();
    }

    @Override
    public ViewGroup getViewGroup() {
        // A banner object that is not a ViewGroup also yields null.
        return viewRef.get() instanceof ViewGroup ? (ViewGroup) viewRef.get() : null;
    }

    @Override
    public AdDataHolder<?> getListener() {
        return this.listener;
    }

    @Override
    public String getSessionId() {
        return listener != null ? listener.getSessionId() : null;
    }

    @Override
    public String getNetworkName() {
        return null;
    }

    @Override
    public void onAdLoaded(Object adObject) {
        // Forwards the weak reference to the banner, not the adObject argument, which is ignored.
        listener.onAdLoaded(viewRef);
    }

    @Override
    public void release() {
       // The hierarchy listener is removed before the reference is cleared, since the view is
       // unreachable afterwards.
       if (viewRef.get() != null) {
           if (viewRef.get() instanceof ViewGroup) {
               ((ViewGroup) viewRef.get()).setOnHierarchyChangeListener(null);
           }
       }
        viewRef.clear();
        this.listener.release();
        this.adInfo.release();
    }

    @Override
    public String getAdUnitId() {
        return adInfo.getAdUnitId();
    }

    @Override
    public AdSdk getSdk() {
        return adInfo.getSdk();
    }

    @Override
    public String getPlacement() {
        return adInfo.getPlacement();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        //no-op
    }
}
