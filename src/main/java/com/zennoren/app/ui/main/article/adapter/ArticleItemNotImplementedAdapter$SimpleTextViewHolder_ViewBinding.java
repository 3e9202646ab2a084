/*
 * Fills the holder's text field with the SimpleScalableTextView found by id in the item view, and
 * clears it again in unbind(), which throws if called a second time.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;

public class ArticleItemNotImplementedAdapter$SimpleTextViewHolder_ViewBinding implements Unbinder {
  private ArticleItemNotImplementedAdapter.SimpleTextViewHolder target;

  public ArticleItemNotImplementedAdapter$SimpleTextViewHolder_ViewBinding(
      ArticleItemNotImplementedAdapter.SimpleTextViewHolder target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", SimpleScalableTextView.class);
  }

  @Override
  public void unbind() {
    ArticleItemNotImplementedAdapter.SimpleTextViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first is what makes a repeated call fail.
    this.target = null;

    target.text = null;
  }
}
