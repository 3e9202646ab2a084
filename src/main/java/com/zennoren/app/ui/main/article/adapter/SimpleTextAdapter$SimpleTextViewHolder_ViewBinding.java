/*
 * Attaches the simple text holder's single text field to the view with id text, and clears it on
 * unbind. The lookup is required, so a layout without that id fails on bind. A second unbind
 * throws because the target is already null.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;

public class SimpleTextAdapter$SimpleTextViewHolder_ViewBinding implements Unbinder {
  private SimpleTextAdapter.SimpleTextViewHolder target;

  public SimpleTextAdapter$SimpleTextViewHolder_ViewBinding(SimpleTextAdapter.SimpleTextViewHolder target,
      View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", SimpleScalableTextView.class);
  }

  @Override
  public void unbind() {
    SimpleTextAdapter.SimpleTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field reference is cleared; the view itself is left untouched.
    target.text = null;
  }
}
