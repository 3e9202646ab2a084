/*
 * Binds the views of one TV show row to its view holder and clears them again in unbind.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class TvShowAdapterDelegate$TvShowViewHolder_ViewBinding implements Unbinder {
  private TvShowAdapterDelegate.TvShowViewHolder target;

  public TvShowAdapterDelegate$TvShowViewHolder_ViewBinding(TvShowAdapterDelegate.TvShowViewHolder target,
      View source) {
    this.target = target;

    // Image, title, description and air time are required, so a row layout missing any of them
    // fails to bind.
    target.teaserImage = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.text_description, "field 'description'", TextView.class);
    target.airTimeText = Utils.findRequiredViewAsType(source, R.id.text_air_time, "field 'airTimeText'", TextView.class);
    // The share button is looked up as optional and stays null when the layout has no
    // button_share. That is why the delegate checks it for null before setting a click listener.
    target.shareButton = Utils.findOptionalViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TvShowAdapterDelegate.TvShowViewHolder target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teaserImage = null;
    target.title = null;
    target.description = null;
    target.airTimeText = null;
    target.shareButton = null;
  }
}
