/*
 * Wires the holder's categorySpinner field to the Spinner with id spinner_category in the given
 * root view, and nulls it again on unbind. Butter Knife's findRequiredViewAsType throws if that
 * view is absent or is not a Spinner.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class WatchNewsClipsToolbarFeedAdapterDelegate$WatchNewsClipsToolbarFeedTeaserViewHolder_ViewBinding implements Unbinder {
  private WatchNewsClipsToolbarFeedAdapterDelegate.WatchNewsClipsToolbarFeedTeaserViewHolder target;

  public WatchNewsClipsToolbarFeedAdapterDelegate$WatchNewsClipsToolbarFeedTeaserViewHolder_ViewBinding(WatchNewsClipsToolbarFeedAdapterDelegate.WatchNewsClipsToolbarFeedTeaserViewHolder target,
      View source) {
    this.target = target;

    target.categorySpinner = Utils.findRequiredViewAsType(source, R.id.spinner_category, "field 'categorySpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    WatchNewsClipsToolbarFeedAdapterDelegate.WatchNewsClipsToolbarFeedTeaserViewHolder target = this.target;
    // target doubles as a once-only flag: after the first unbind it is null, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categorySpinner = null;
  }
}
