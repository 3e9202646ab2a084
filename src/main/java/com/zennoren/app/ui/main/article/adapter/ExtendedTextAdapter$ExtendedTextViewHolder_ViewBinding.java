/*
 * Binds both text views of the extended text layout into the holder, the regular
 * SimpleScalableTextView and the JustifyTextView. unbind() nulls both and throws on a second call.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.JustifyTextView;
import com.zennoren.app.ui.view.SimpleScalableTextView;

public class ExtendedTextAdapter$ExtendedTextViewHolder_ViewBinding implements Unbinder {
  private ExtendedTextAdapter.ExtendedTextViewHolder target;

  public ExtendedTextAdapter$ExtendedTextViewHolder_ViewBinding(
      ExtendedTextAdapter.ExtendedTextViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", SimpleScalableTextView.class);
    // Both views must exist in the layout, because the adapter switches between them for each
    // item.
    target.textJustified = Utils.findRequiredViewAsType(source, R.id.text_justified, "field 'textJustified'", JustifyTextView.class);
  }

  @Override
  public void unbind() {
    ExtendedTextAdapter.ExtendedTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.textJustified = null;
  }
}
