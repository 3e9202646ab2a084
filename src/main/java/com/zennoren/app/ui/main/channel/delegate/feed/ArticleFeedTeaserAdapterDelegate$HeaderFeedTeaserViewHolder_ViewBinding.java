/*
 * Adds the live badge binding for header teasers on top of the article teaser bindings. The badge
 * is a required lookup, so the layout must contain it, and unbind() clears it before the parent
 * bindings are cleared.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.zennoren.app.R;

public class ArticleFeedTeaserAdapterDelegate$HeaderFeedTeaserViewHolder_ViewBinding extends ArticleFeedTeaserAdapterDelegate$ArticleFeedTeaserViewHolder_ViewBinding {
  private ArticleFeedTeaserAdapterDelegate.HeaderFeedTeaserViewHolder target;

  public ArticleFeedTeaserAdapterDelegate$HeaderFeedTeaserViewHolder_ViewBinding(ArticleFeedTeaserAdapterDelegate.HeaderFeedTeaserViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    target.liveBadge = Utils.findRequiredViewAsType(source, R.id.badge_live, "field 'liveBadge'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArticleFeedTeaserAdapterDelegate.HeaderFeedTeaserViewHolder target = this.target;
    // Guards against unbinding twice; the superclass keeps its own target and its own check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liveBadge = null;

    super.unbind();
  }
}
