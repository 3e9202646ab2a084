/*
 * Extends the parent catch-up TV binding so that it also binds the more button of a
 * WatchCatchUpTvFeedTeaserViewHolder. It clears that button again on unbind.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.Button;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.main.watch.catchuptv.CatchUpTvFeedAdapterDelegate$CatchUpTvFeedAdapterViewHolder_ViewBinding;

public class WatchCatchUpTvFeedAdapterDelegate$WatchCatchUpTvFeedTeaserViewHolder_ViewBinding extends CatchUpTvFeedAdapterDelegate$CatchUpTvFeedAdapterViewHolder_ViewBinding {
  private WatchCatchUpTvFeedAdapterDelegate.WatchCatchUpTvFeedTeaserViewHolder target;

  @UiThread
  public WatchCatchUpTvFeedAdapterDelegate$WatchCatchUpTvFeedTeaserViewHolder_ViewBinding(
      WatchCatchUpTvFeedAdapterDelegate.WatchCatchUpTvFeedTeaserViewHolder target, View source) {
    // The parent binds its own fields on the same target and source first, so this class only adds
    // the button.
    super(target, source);

    this.target = target;

    target.moreCatchUpTvButton = Utils.findRequiredViewAsType(source, R.id.button_more_catch_up_tv, "field 'moreCatchUpTvButton'", Button.class);
  }

  @Override
  public void unbind() {
    WatchCatchUpTvFeedAdapterDelegate.WatchCatchUpTvFeedTeaserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw before the parent is reached.
    this.target = null;

    target.moreCatchUpTvButton = null;

    // The button field is cleared before the parent's unbind is called, and the parent then
    // handles the inherited fields.
    super.unbind();
  }
}
