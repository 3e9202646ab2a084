/*
 * Finds the nested RecyclerView with id article_list in a ListAdapter.ListViewHolder's view and
 * stores it in the list field, throwing if the view is missing or is not a RecyclerView. unbind
 * clears the field and refuses to run a second time.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class ListAdapter$ListViewHolder_ViewBinding implements Unbinder {
  private ListAdapter.ListViewHolder target;

  @UiThread
  public ListAdapter$ListViewHolder_ViewBinding(ListAdapter.ListViewHolder target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.article_list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListAdapter.ListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
  }
}
