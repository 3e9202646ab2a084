/*
 * Binds the banner ad holder's two container views from its item view when constructed, and clears
 * them again in unbind. Both lookups are required, so a layout that lacks either id fails at
 * binding time with an exception naming the field.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class BannerAdFeedItemAdapterDelegate$AdsItemViewHolder_ViewBinding implements Unbinder {
  private BannerAdFeedItemAdapterDelegate.AdsItemViewHolder target;

  @UiThread
  public BannerAdFeedItemAdapterDelegate$AdsItemViewHolder_ViewBinding(BannerAdFeedItemAdapterDelegate.AdsItemViewHolder target,
      View source) {
    this.target = target;

    target.containerAll = Utils.findRequiredViewAsType(source, R.id.container_all, "field 'containerAll'", ViewGroup.class);
    target.containerAds = Utils.findRequiredViewAsType(source, R.id.container_ads, "field 'containerAds'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerAdFeedItemAdapterDelegate.AdsItemViewHolder target = this.target;
    // unbind may run only once per binding; a second call throws here instead of silently clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerAll = null;
    target.containerAds = null;
  }
}
