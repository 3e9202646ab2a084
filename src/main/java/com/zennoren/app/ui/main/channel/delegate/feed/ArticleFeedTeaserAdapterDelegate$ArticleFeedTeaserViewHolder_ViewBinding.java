/*
 * Binds the category stripe, category label and video duration badge of an article teaser holder,
 * on top of the base teaser bindings the superclass makes; unbind() clears these three fields and
 * then lets the superclass clear its own.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.video.VideoDurationTextView;

public class ArticleFeedTeaserAdapterDelegate$ArticleFeedTeaserViewHolder_ViewBinding extends FeedTeaserAdapterDelegate$FeedTeaserViewHolder_ViewBinding {
  private ArticleFeedTeaserAdapterDelegate.ArticleFeedTeaserViewHolder target;

  public ArticleFeedTeaserAdapterDelegate$ArticleFeedTeaserViewHolder_ViewBinding(ArticleFeedTeaserAdapterDelegate.ArticleFeedTeaserViewHolder target,
      View source) {
    super(target, source);

    this.target = target;

    // Looked up without a check, so a layout without this view leaves the field null; the delegate
    // tests it before use.
    target.categoryStripe = source.findViewById(R.id.category_stripe);
    target.categoryText = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'categoryText'", TextView.class);
    // Optional lookup: null when the layout has no video badge, which hasVideo() then treats as no
    // video.
    target.videoDuration = Utils.findOptionalViewAsType(source, R.id.video_badge, "field 'videoDuration'", VideoDurationTextView.class);
  }

  @Override
  public void unbind() {
    ArticleFeedTeaserAdapterDelegate.ArticleFeedTeaserViewHolder target = this.target;
    // A second unbind() call throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryStripe = null;
    target.categoryText = null;
    target.videoDuration = null;

    super.unbind();
  }
}
