/*
 * Binds the teaser holder's fields to views in its item view. The share button, teaser text and
 * published-at text are required, so a layout missing any of them throws at bind time naming the
 * field. The teaser image, bookmark button, related topic button and pixel image are looked up
 * optionally and stay null when the layout lacks their ids, so layouts without those views still
 * bind. unbind nulls every field and clears the target, so the binding cannot be unbound twice.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.RelativeTimeTextView;

public class FeedTeaserAdapterDelegate$FeedTeaserViewHolder_ViewBinding implements Unbinder {
  private FeedTeaserAdapterDelegate.FeedTeaserViewHolder target;

  @UiThread
  public FeedTeaserAdapterDelegate$FeedTeaserViewHolder_ViewBinding(FeedTeaserAdapterDelegate.FeedTeaserViewHolder target,
      View source) {
    this.target = target;

    target.teaserImage = Utils.findOptionalViewAsType(source, R.id.image_teaser, "field 'teaserImage'", ImageView.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
    target.bookmarkButton = Utils.findOptionalViewAsType(source, R.id.button_bookmark, "field 'bookmarkButton'", ImageButton.class);
    target.teaserText = Utils.findRequiredViewAsType(source, R.id.text_teaser, "field 'teaserText'", TextView.class);
    target.publishedAtText = Utils.findRequiredViewAsType(source, R.id.text_published_at, "field 'publishedAtText'", RelativeTimeTextView.class);
    // Like the image and bookmark lookups, this one is optional, so the field is null whenever the
    // layout has no related_topic view; the same holds for imgpixel below.
    target.relatedTopicButton = Utils.findOptionalViewAsType(source, R.id.related_topic, "field 'relatedTopicButton'", Button.class);
    target.altetraPixelimg = Utils.findOptionalViewAsType(source, R.id.imgpixel, "field 'altetraPixelimg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedTeaserAdapterDelegate.FeedTeaserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teaserImage = null;
    target.shareButton = null;
    target.bookmarkButton = null;
    target.teaserText = null;
    target.publishedAtText = null;
    target.relatedTopicButton = null;
    target.altetraPixelimg = null;
  }
}
