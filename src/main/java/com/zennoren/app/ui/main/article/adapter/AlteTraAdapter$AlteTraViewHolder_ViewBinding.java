/*
 * Looks up the two views an AlteTraAdapter.AlteTraViewHolder needs in its item view and writes
 * them into the holder's fields in the constructor. unbind() later clears those fields and the
 * stored holder.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

/**
 * Binds the AlteTra container and its item list from the item view. unbind() nulls both and may run
 * only once.
 */
public class AlteTraAdapter$AlteTraViewHolder_ViewBinding implements Unbinder {
  private AlteTraAdapter.AlteTraViewHolder target;

  public AlteTraAdapter$AlteTraViewHolder_ViewBinding(AlteTraAdapter.AlteTraViewHolder target,
      View source) {
    this.target = target;

    // The findRequired calls throw if the id is absent from source, and use the quoted field name
    // in the message; the second call also checks that the view is a ViewGroup.
    target.container = Utils.findRequiredView(source, R.id.altetra_container, "field 'container'");
    target.containerItems = Utils.findRequiredViewAsType(source, R.id.container_altetra_items, "field 'containerItems'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    AlteTraAdapter.AlteTraViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.containerItems = null;
  }
}
