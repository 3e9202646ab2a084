// Stand-in for Google Mobile Ads' AdManagerAdView (not served by Maven Central): a view that never loads an ad.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.view.ViewGroup;

public class AdManagerAdView extends ViewGroup {
    public AdManagerAdView(Context context) {
        super(context);
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
