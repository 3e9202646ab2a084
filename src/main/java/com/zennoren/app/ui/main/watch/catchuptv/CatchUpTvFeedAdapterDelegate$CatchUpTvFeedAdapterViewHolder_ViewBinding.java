/*
 * Connects a CatchUpTvFeedAdapterViewHolder to its layout: the constructor finds the required
 * list_catch_up_tv view in the source view and stores it in catchUpTvList, and unbind clears that
 * field again.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class CatchUpTvFeedAdapterDelegate$CatchUpTvFeedAdapterViewHolder_ViewBinding implements
        Unbinder {
  private CatchUpTvFeedAdapterDelegate.CatchUpTvFeedAdapterViewHolder target;

  public CatchUpTvFeedAdapterDelegate$CatchUpTvFeedAdapterViewHolder_ViewBinding(
      CatchUpTvFeedAdapterDelegate.CatchUpTvFeedAdapterViewHolder target, View source) {
    this.target = target;

    target.catchUpTvList = Utils.findRequiredViewAsType(source, R.id.list_catch_up_tv, "field 'catchUpTvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CatchUpTvFeedAdapterDelegate.CatchUpTvFeedAdapterViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.catchUpTvList = null;
  }
}
