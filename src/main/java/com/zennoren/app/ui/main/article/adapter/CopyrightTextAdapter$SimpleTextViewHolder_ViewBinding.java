package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;

public class CopyrightTextAdapter$SimpleTextViewHolder_ViewBinding implements Unbinder {
  private CopyrightTextAdapter.SimpleTextViewHolder target;

  public CopyrightTextAdapter$SimpleTextViewHolder_ViewBinding(
      CopyrightTextAdapter.SimpleTextViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type.
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", SimpleScalableTextView.class);
  }

  @Override
  public void unbind() {
    CopyrightTextAdapter.SimpleTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
  }
}
