/*
 * Fills the view fields of an Asian Voices holder from its item view and clears them again in
 * unbind(). Every field except imageQuote is a required lookup, so a layout missing any of them
 * makes the constructor throw with the quoted field name in the message. imageQuote is looked up
 * plainly and stays null when absent. The holder stays the target until unbind(), which may run
 * only once and has no parent binding to call.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AsianVoicesFeedItemAdapterDelegate$AsianVoicesViewHolder_ViewBinding implements Unbinder {
  private AsianVoicesFeedItemAdapterDelegate.AsianVoicesViewHolder target;

  public AsianVoicesFeedItemAdapterDelegate$AsianVoicesViewHolder_ViewBinding(
      AsianVoicesFeedItemAdapterDelegate.AsianVoicesViewHolder target, View source) {
    this.target = target;

    target.categoryStripe = Utils.findRequiredView(source, R.id.category_stripe, "field 'categoryStripe'");
    target.textCitation = Utils.findRequiredViewAsType(source, R.id.text_citation, "field 'textCitation'", TextView.class);
    // A null here makes the delegate show the citation without the closing quote icon.
    target.imageQuote = source.findViewById(R.id.image_quote);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", TextView.class);
    target.textAuthorNoImage = Utils.findRequiredViewAsType(source, R.id.text_author_no_image, "field 'textAuthorNoImage'", TextView.class);
    target.imageAuthor = Utils.findRequiredViewAsType(source, R.id.image_author, "field 'imageAuthor'", CircleImageView.class);
    target.containerAuthor = Utils.findRequiredView(source, R.id.container_author, "field 'containerAuthor'");
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'textCategory'", TextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_main, "field 'textTitle'", TextView.class);
    target.publishedAtText = Utils.findRequiredViewAsType(source, R.id.text_published_at, "field 'publishedAtText'", RelativeTimeTextView.class);
    // The ImageButton type is checked as well, so a different view class under this id fails
    // binding.
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.button_share, "field 'shareButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AsianVoicesFeedItemAdapterDelegate.AsianVoicesViewHolder target = this.target;
    // Calling unbind() a second time throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryStripe = null;
    target.textCitation = null;
    target.imageQuote = null;
    target.textAuthor = null;
    target.textAuthorNoImage = null;
    target.imageAuthor = null;
    target.containerAuthor = null;
    target.textCategory = null;
    target.textTitle = null;
    target.publishedAtText = null;
    target.shareButton = null;
  }
}
