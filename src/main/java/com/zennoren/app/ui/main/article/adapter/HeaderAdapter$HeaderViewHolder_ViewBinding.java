/*
 * Connects each view field of HeaderAdapter.HeaderViewHolder to the view with the matching id
 * inside the holder's root view, and later clears those fields again. The constructor looks up
 * every view in the source view and assigns it straight into the holder. unbind nulls the same
 * fields and may run only once, because the stored target doubles as the marker that the binding
 * is still live.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;

/**
 * Implements Unbinder so that whoever keeps this instance can release the holder's view
 * references.
 */
public class HeaderAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, and a null value means the bindings are
   * already cleared.
   */
  private HeaderAdapter.HeaderViewHolder target;

  @UiThread
  public HeaderAdapter$HeaderViewHolder_ViewBinding(HeaderAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView returns the view or throws IllegalStateException naming the quoted field,
    // so a layout missing any of these ids fails here rather than later with a null field.
    target.imageHeaderContainer = Utils.findRequiredView(source, R.id.image_header_container, "field 'imageHeaderContainer'");
    target.containerCategory = Utils.findRequiredView(source, R.id.container_category, "field 'containerCategory'");
    // findRequiredViewAsType also casts to the given class, and a view of another type throws
    // IllegalStateException here instead of a ClassCastException later.
    target.imageTeaser = Utils.findRequiredViewAsType(source, R.id.image_teaser, "field 'imageTeaser'", ImageView.class);
    target.textCategoryType = Utils.findRequiredViewAsType(source, R.id.text_category_type, "field 'textCategoryType'", SimpleScalableTextView.class);
    target.textCategoryTypeSeparator = Utils.findRequiredViewAsType(source, R.id.text_category_type_separator, "field 'textCategoryTypeSeparator'", SimpleScalableTextView.class);
    target.textCategory = Utils.findRequiredViewAsType(source, R.id.text_category, "field 'textCategory'", SimpleScalableTextView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", SimpleScalableTextView.class);
    target.textBrief = Utils.findRequiredViewAsType(source, R.id.text_brief, "field 'textBrief'", SimpleScalableTextView.class);
    target.textVideoBrief = Utils.findRequiredViewAsType(source, R.id.text_video_brief, "field 'textVideoBrief'", SimpleScalableTextView.class);
    target.containerAuthor = Utils.findRequiredView(source, R.id.container_author, "field 'containerAuthor'");
    target.imageAuthor = Utils.findRequiredViewAsType(source, R.id.image_author, "field 'imageAuthor'", ImageView.class);
    target.textAuthor = Utils.findRequiredViewAsType(source, R.id.text_author, "field 'textAuthor'", SimpleScalableTextView.class);
    target.textJob = Utils.findRequiredViewAsType(source, R.id.text_job, "field 'textJob'", SimpleScalableTextView.class);
    // The binding goes by id, not by field name: container_author_twitter fills twitterContainer
    // and twitter_link fills twitterAccount.
    target.twitterContainer = Utils.findRequiredViewAsType(source, R.id.container_author_twitter, "field 'twitterContainer'", ViewGroup.class);
    target.twitterAccount = Utils.findRequiredViewAsType(source, R.id.twitter_link, "field 'twitterAccount'", SimpleScalableTextView.class);
    target.textPosted = Utils.findRequiredViewAsType(source, R.id.text_posted, "field 'textPosted'", SimpleScalableTextView.class);
    target.textUpdated = Utils.findRequiredViewAsType(source, R.id.text_updated, "field 'textUpdated'", SimpleScalableTextView.class);
    target.textSponsored = Utils.findRequiredViewAsType(source, R.id.text_sponsored, "field 'textSponsored'", SimpleScalableTextView.class);
    target.imageSponsored = Utils.findRequiredViewAsType(source, R.id.image_sponsored, "field 'imageSponsored'", ImageView.class);
    target.imageVideoPlay = Utils.findRequiredView(source, R.id.image_video_play, "field 'imageVideoPlay'");
    target.containerGallery = Utils.findRequiredView(source, R.id.container_gallery, "field 'containerGallery'");
    target.textGalleryAmount = Utils.findRequiredViewAsType(source, R.id.text_gallery_amount, "field 'textGalleryAmount'", SimpleScalableTextView.class);
    target.textCopyright = Utils.findRequiredViewAsType(source, R.id.text_image_copyright, "field 'textCopyright'", SimpleScalableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderAdapter.HeaderViewHolder target = this.target;
    // A second call finds the target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The local copy keeps the holder reachable so the fields below can still be cleared after the
    // marker is reset.
    this.target = null;

    // Each view field is nulled in the same set the constructor filled, so the holder stops
    // pointing into the inflated layout.
    target.imageHeaderContainer = null;
    target.containerCategory = null;
    target.imageTeaser = null;
    target.textCategoryType = null;
    target.textCategoryTypeSeparator = null;
    target.textCategory = null;
    target.textTitle = null;
    target.textBrief = null;
    target.textVideoBrief = null;
    target.containerAuthor = null;
    target.imageAuthor = null;
    target.textAuthor = null;
    target.textJob = null;
    target.twitterContainer = null;
    target.twitterAccount = null;
    target.textPosted = null;
    target.textUpdated = null;
    target.textSponsored = null;
    target.imageSponsored = null;
    target.imageVideoPlay = null;
    target.containerGallery = null;
    target.textGalleryAmount = null;
    target.textCopyright = null;
  }
}
