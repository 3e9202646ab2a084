/*
 * Connects a SectionHeaderViewHolder to the views in its item view and later disconnects them. The
 * constructor looks up the title text and the header and emblem images by id and stores them in
 * the holder's fields. unbind sets those fields back to null.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class SectionHeaderFeedAdapterDelegate$SectionHeaderViewHolder_ViewBinding implements Unbinder {
  private SectionHeaderFeedAdapterDelegate.SectionHeaderViewHolder target;

  @UiThread
  public SectionHeaderFeedAdapterDelegate$SectionHeaderViewHolder_ViewBinding(SectionHeaderFeedAdapterDelegate.SectionHeaderViewHolder target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.imageHeader = Utils.findRequiredViewAsType(source, R.id.image_header, "field 'imageHeader'", ImageView.class);
    target.imageEmblem = Utils.findRequiredViewAsType(source, R.id.image_emblem, "field 'imageEmblem'", ImageView.class);
  }

  @Override
  public void unbind() {
    SectionHeaderFeedAdapterDelegate.SectionHeaderViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.imageHeader = null;
    target.imageEmblem = null;
  }
}
