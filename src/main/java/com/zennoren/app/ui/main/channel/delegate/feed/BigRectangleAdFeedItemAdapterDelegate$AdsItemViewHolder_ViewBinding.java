/*
 * Binds the big-rectangle ad holder's two containers from its item view on construction and nulls
 * them in unbind. Both ids are looked up as required, so a layout missing either one throws at
 * bind time with the field name in the message.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class BigRectangleAdFeedItemAdapterDelegate$AdsItemViewHolder_ViewBinding implements Unbinder {
  private BigRectangleAdFeedItemAdapterDelegate.AdsItemViewHolder target;

  @UiThread
  public BigRectangleAdFeedItemAdapterDelegate$AdsItemViewHolder_ViewBinding(BigRectangleAdFeedItemAdapterDelegate.AdsItemViewHolder target,
      View source) {
    this.target = target;

    target.containerAdsViewGroup = Utils.findRequiredViewAsType(source, R.id.container_ads, "field 'containerAdsViewGroup'", ViewGroup.class);
    target.vgContainerAll = Utils.findRequiredViewAsType(source, R.id.container_all, "field 'vgContainerAll'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BigRectangleAdFeedItemAdapterDelegate.AdsItemViewHolder target = this.target;
    // A null target marks a binding that was already released, so unbinding it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerAdsViewGroup = null;
    target.vgContainerAll = null;
  }
}
