/*
 * Connects the five view fields of the mini article holder to their views in the inflated layout
 * and disconnects them again. The constructor looks up each view by id and assigns it; unbind
 * clears them and may be called only once.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class MiniArticleItemsAdapter$ArticeFeedItemViewHolder_ViewBinding implements Unbinder {
  private MiniArticleItemsAdapter.ArticeFeedItemViewHolder target;

  @UiThread
  public MiniArticleItemsAdapter$ArticeFeedItemViewHolder_ViewBinding(
      MiniArticleItemsAdapter.ArticeFeedItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given type, so
    // the layout must contain every id listed here.
    target.teaserImage = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
    target.category = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'category'", TextView.class);
    // The share and bookmark entries are stored as plain View, so no type check is made.
    target.shareButton = Utils.findRequiredView(source, R.id.include_share, "field 'shareButton'");
    target.bookmarkButton = Utils.findRequiredView(source, R.id.include_bookmark, "field 'bookmarkButton'");
    target.teaserText = Utils.findRequiredViewAsType(source, R.id.text_teaser, "field 'teaserText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniArticleItemsAdapter.ArticeFeedItemViewHolder target = this.target;
    // A second unbind fails loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first, so the check above rejects any later call.
    this.target = null;

    target.teaserImage = null;
    target.category = null;
    target.shareButton = null;
    target.bookmarkButton = null;
    target.teaserText = null;
  }
}
