/*
 * Wires an AdsItemViewHolder to its layout. The constructor looks up the ad container and the
 * outer container by id in the given root view and stores them on the holder, failing if either is
 * absent or of the wrong type. unbind clears those fields again and can run only once per binding,
 * because a second call finds the target reference already nulled and throws.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class RectangleAdFeedItemAdapterDelegate$AdsItemViewHolder_ViewBinding implements Unbinder {
    private RectangleAdFeedItemAdapterDelegate.AdsItemViewHolder target;

    @UiThread
    public RectangleAdFeedItemAdapterDelegate$AdsItemViewHolder_ViewBinding(RectangleAdFeedItemAdapterDelegate.AdsItemViewHolder target,
                                                                            View source) {
        this.target = target;
        target.containerAds = Utils.findRequiredViewAsType(source, R.id.container_ads, "field 'containerAds'", ViewGroup.class);
        target.containerAll = Utils
                .findRequiredViewAsType(source, R.id.container_all, "field 'containerAll'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RectangleAdFeedItemAdapterDelegate.AdsItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerAds = null;
        target.containerAll = null;
    }
}
