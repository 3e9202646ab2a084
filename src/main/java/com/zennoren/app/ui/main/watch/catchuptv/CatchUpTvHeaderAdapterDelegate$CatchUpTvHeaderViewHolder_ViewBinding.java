/*
 * Connects a CatchUpTvHeaderViewHolder to its layout: the constructor finds the header's views in
 * the source view and assigns them to the holder's fields, and unbind sets each field back to null
 * and drops the holder.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class CatchUpTvHeaderAdapterDelegate$CatchUpTvHeaderViewHolder_ViewBinding implements
        Unbinder {
  private CatchUpTvHeaderAdapterDelegate.CatchUpTvHeaderViewHolder target;

  public CatchUpTvHeaderAdapterDelegate$CatchUpTvHeaderViewHolder_ViewBinding(
      CatchUpTvHeaderAdapterDelegate.CatchUpTvHeaderViewHolder target, View source) {
    this.target = target;

    // Duration is looked up as optional, so a layout without text_duration yields null instead of
    // an exception; the other four views are required and a missing one throws.
    target.duration = Utils.findOptionalViewAsType(source, R.id.text_duration, "field 'duration'", TextView.class);
    target.videoPreviewImage = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'videoPreviewImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'description'", TextView.class);
    target.airTime = Utils.findRequiredViewAsType(source, R.id.text_air_time, "field 'airTime'", TextView.class);
  }

  @Override
  public void unbind() {
    CatchUpTvHeaderAdapterDelegate.CatchUpTvHeaderViewHolder target = this.target;
    // Unbinding twice throws because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.duration = null;
    target.videoPreviewImage = null;
    target.title = null;
    target.description = null;
    target.airTime = null;
  }
}
