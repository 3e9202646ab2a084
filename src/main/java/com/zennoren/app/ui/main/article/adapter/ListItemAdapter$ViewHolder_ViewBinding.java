/*
 * Connects the marker view and the text view of a ListItemAdapter.ViewHolder to its paragraph and
 * title fields, failing if either id is missing or holds another view type. unbind sets both
 * fields back to null, and a second call throws IllegalStateException.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.view.SimpleScalableTextView;

public class ListItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListItemAdapter.ViewHolder target;

  @UiThread
  public ListItemAdapter$ViewHolder_ViewBinding(ListItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.paragraph = Utils.findRequiredViewAsType(source, R.id.text_paragraph, "field 'paragraph'", SimpleScalableTextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'title'", SimpleScalableTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paragraph = null;
    target.title = null;
  }
}
