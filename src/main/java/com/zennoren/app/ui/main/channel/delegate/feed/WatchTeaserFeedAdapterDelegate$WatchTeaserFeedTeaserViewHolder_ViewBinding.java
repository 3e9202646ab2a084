/*
 * Connects the four views of a watch teaser holder to the views with ids image_teaser, text_title,
 * text_teaser and text_time under the root: the teaser image, title, teaser text and air time.
 * Each lookup goes through findRequiredViewAsType, so a missing view or one of the wrong class
 * throws during construction. unbind nulls all four fields and the target, and a second call
 * throws IllegalStateException.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class WatchTeaserFeedAdapterDelegate$WatchTeaserFeedTeaserViewHolder_ViewBinding implements Unbinder {
  private WatchTeaserFeedAdapterDelegate.WatchTeaserFeedTeaserViewHolder target;

  public WatchTeaserFeedAdapterDelegate$WatchTeaserFeedTeaserViewHolder_ViewBinding(WatchTeaserFeedAdapterDelegate.WatchTeaserFeedTeaserViewHolder target,
      View source) {
    this.target = target;

    target.teaserImage = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'titleText'", TextView.class);
    target.teaserText = Utils.findRequiredViewAsType(source, R.id.text_teaser, "field 'teaserText'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'timeText'", TextView.class);
  }

  @Override
  public void unbind() {
    WatchTeaserFeedAdapterDelegate.WatchTeaserFeedTeaserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teaserImage = null;
    target.titleText = null;
    target.teaserText = null;
    target.timeText = null;
  }
}
