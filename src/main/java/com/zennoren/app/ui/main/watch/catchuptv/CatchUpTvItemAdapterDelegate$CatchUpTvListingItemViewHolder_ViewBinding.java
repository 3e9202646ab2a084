/*
 * Connects a CatchUpTvListingItemViewHolder to its layout: the constructor finds the teaser image,
 * title, description and air time views in the source view and assigns them to the holder's
 * fields, and unbind nulls those fields and drops the holder.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class CatchUpTvItemAdapterDelegate$CatchUpTvListingItemViewHolder_ViewBinding implements
        Unbinder {
  private CatchUpTvItemAdapterDelegate.CatchUpTvListingItemViewHolder target;

  public CatchUpTvItemAdapterDelegate$CatchUpTvListingItemViewHolder_ViewBinding(
      CatchUpTvItemAdapterDelegate.CatchUpTvListingItemViewHolder target, View source) {
    this.target = target;

    // All four lookups are required, so an item layout lacking any of these ids throws while the
    // holder is created.
    target.teaserImage = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'description'", TextView.class);
    target.airTimeText = Utils.findRequiredViewAsType(source, R.id.text_air_time, "field 'airTimeText'", TextView.class);
  }

  @Override
  public void unbind() {
    CatchUpTvItemAdapterDelegate.CatchUpTvListingItemViewHolder target = this.target;
    // A second unbind throws since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teaserImage = null;
    target.title = null;
    target.description = null;
    target.airTimeText = null;
  }
}
