package com.veltabex.framework.mobilebd;

import android.view.View;

import com.veltabex.framework.mobilebd.error.MobileBDError;
import com.veltabex.framework.mobilebd.error.MobileBDErrorSource;
import com.veltabex.framework.mobilebd.error.MobileBDErrorType;

/**
 * The HTML banner's outcome: a loaded page replaces the view's earlier ad, is shown and the view
 * becomes LOADED (refresh scheduled); a failed page is dropped, the view is UNLOADED and its
 * listener told.
 */
class HtmlAdUnitViewListener {
    private final MobileBDAdView adView;

    HtmlAdUnitViewListener(MobileBDAdView adView) {
        this.adView = adView;
    }

    void onHtmlAdUnitLoaded(HtmlAdUnitView htmlAdUnitView) {
        if (adView.state == ViewState.DESTROYED) return;
        for (int i = adView.getChildCount() - 1; i >= 0; i--) {
            if (adView.getChildAt(i) != htmlAdUnitView) adView.removeViewAt(i);
        }
        htmlAdUnitView.setVisibility(View.VISIBLE);
        adView.state = ViewState.LOADED;
        adView.notifyReady(adView);
        adView.scheduleRefresh();
    }

    void onHtmlAdUnitFailed(HtmlAdUnitView htmlAdUnitView, String description) {
        adView.removeView(htmlAdUnitView);
        if (adView.state == ViewState.DESTROYED) return;
        adView.state = ViewState.UNLOADED;
        adView.notifyFailed(adView, new MobileBDError(MobileBDErrorSource.MOBILE_BD_SDK,
                MobileBDErrorType.HTML_AD_FAILED, "Failed to load the html ad unit: " + description));
    }
}
