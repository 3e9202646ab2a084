/*
 * Binds the liveTvLayout field of a WatchHeaderFeedTeaserViewHolder to the view with id
 * live_tv_layout and clears it on unbind. A second unbind throws.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class WatchHeaderFeedAdapterDelegate$WatchHeaderFeedTeaserViewHolder_ViewBinding implements Unbinder {
  private WatchHeaderFeedAdapterDelegate.WatchHeaderFeedTeaserViewHolder target;

  @UiThread
  public WatchHeaderFeedAdapterDelegate$WatchHeaderFeedTeaserViewHolder_ViewBinding(
      WatchHeaderFeedAdapterDelegate.WatchHeaderFeedTeaserViewHolder target, View source) {
    this.target = target;

    // Unlike the typed lookups, findRequiredView returns a plain View, which matches this field's
    // type.
    target.liveTvLayout = Utils.findRequiredView(source, R.id.live_tv_layout, "field 'liveTvLayout'");
  }

  @Override
  public void unbind() {
    WatchHeaderFeedAdapterDelegate.WatchHeaderFeedTeaserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveTvLayout = null;
  }
}
