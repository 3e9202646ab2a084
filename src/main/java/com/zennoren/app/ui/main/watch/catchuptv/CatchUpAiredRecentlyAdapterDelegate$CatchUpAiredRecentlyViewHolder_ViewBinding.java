/*
 * Fills the aired-recently view holder's fields from views found by id in the item view, and nulls
 * them again on unbind. Required lookups throw if the view is absent from the layout. The category
 * and published-at lookups are optional and may leave those fields null, which the delegate's bind
 * code checks for. The binding keeps its target only until unbind, so it can be cleared only once.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.RelativeTimeTextView;

public class CatchUpAiredRecentlyAdapterDelegate$CatchUpAiredRecentlyViewHolder_ViewBinding implements Unbinder {
  private CatchUpAiredRecentlyAdapterDelegate.CatchUpAiredRecentlyViewHolder target;

  @UiThread
  public CatchUpAiredRecentlyAdapterDelegate$CatchUpAiredRecentlyViewHolder_ViewBinding(
      CatchUpAiredRecentlyAdapterDelegate.CatchUpAiredRecentlyViewHolder target, View source) {
    this.target = target;

    // Every field here except category and publishedAtText must exist in the inflated layout, or
    // construction fails.
    target.imageTeaser = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'imageTeaser'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", TextView.class);
    // Optional lookup: this field is null when the layout has no category view.
    target.category = Utils.findOptionalViewAsType(source, R.id.text_category, "field 'category'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.button_play, "field 'playButton'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
    target.bookMarkButton = Utils.findRequiredViewAsType(source, R.id.button_bookmark, "field 'bookMarkButton'", ImageButton.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.video_duration, "field 'duration'", TextView.class);
    // Also optional; the bind step hides or skips this view when it is missing.
    target.publishedAtText = Utils.findOptionalViewAsType(source, R.id.text_published_at, "field 'publishedAtText'", RelativeTimeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CatchUpAiredRecentlyAdapterDelegate.CatchUpAiredRecentlyViewHolder target = this.target;
    // A second unbind throws, because the target is dropped on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageTeaser = null;
    target.title = null;
    target.category = null;
    target.playButton = null;
    target.shareButton = null;
    target.bookMarkButton = null;
    target.duration = null;
    target.publishedAtText = null;
  }
}
