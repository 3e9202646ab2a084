/*
 * Attaches the tagged topics holder's FlowLayout field to the view with id tagged_topic_container,
 * and clears it on unbind. The lookup is required and typed, so a missing or wrongly typed view
 * fails on bind. A repeated unbind throws.
 */
package com.zennoren.app.ui.main.article.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.nex3z.flowlayout.FlowLayout;

public class TaggedTopicsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaggedTopicsAdapter.ViewHolder target;

  public TaggedTopicsAdapter$ViewHolder_ViewBinding(TaggedTopicsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.topicsContainer = Utils.findRequiredViewAsType(source, R.id.tagged_topic_container, "field 'topicsContainer'", FlowLayout.class);
  }

  @Override
  public void unbind() {
    TaggedTopicsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the field is cleared; the child views of the container are left as they are.
    target.topicsContainer = null;
  }
}
