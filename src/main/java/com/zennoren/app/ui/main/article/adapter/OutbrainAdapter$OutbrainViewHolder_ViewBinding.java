/*
 * Attaches the recommendation view holder's five view fields to the views with matching ids in the
 * inflated row, and clears them again on unbind. Every lookup happens in the constructor and each
 * one is required, so a layout lacking any of these ids fails as soon as the holder is bound.
 * unbind may run only once: the first call nulls the target, and a second call throws.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;
import com.fentario.OBSDK.Viewability.OBTextView;

public class OutbrainAdapter$OutbrainViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; set to null by unbind, which is how a repeated unbind is
   * detected.
   */
  private OutbrainAdapter.OutbrainViewHolder target;

  public OutbrainAdapter$OutbrainViewHolder_ViewBinding(OutbrainAdapter.OutbrainViewHolder target, View source) {
    this.target = target;

    target.containerItems = Utils.findRequiredViewAsType(source, R.id.container_outbrain_items, "field 'containerItems'", ViewGroup.class);
    target.containerOutbrain = Utils.findRequiredViewAsType(source, R.id.container_outbrain, "field 'containerOutbrain'", ViewGroup.class);
    target.textOutbrainTitle = Utils.findRequiredViewAsType(source, R.id.text_outbrain_title, "field 'textOutbrainTitle'", SimpleScalableTextView.class);
    target.outbrainText = Utils.findRequiredViewAsType(source, R.id.swipable_cell_recommended_by_textview, "field 'outbrainText'", OBTextView.class);
    // outbrainLabel is looked up as a plain View with no type check, because it is only used for a
    // click listener.
    target.outbrainLabel = Utils.findRequiredView(source, R.id.outbrain_label, "field 'outbrainLabel'");
  }

  @Override
  public void unbind() {
    OutbrainAdapter.OutbrainViewHolder target = this.target;
    // Guards against unbinding twice; the target is read into a local before being cleared so its
    // fields can still be reset below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerItems = null;
    target.containerOutbrain = null;
    target.textOutbrainTitle = null;
    target.outbrainText = null;
    target.outbrainLabel = null;
  }
}
