/*
 * Connects a TaggedTopicsViewHolder's topics FlowLayout and expand gradient container from its
 * item view. unbind clears both fields and throws IllegalStateException if it is called again.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.nex3z.flowlayout.FlowLayout;

public class TaggedTopicsAdapterDelegate$TaggedTopicsViewHolder_ViewBinding implements Unbinder {
  private TaggedTopicsAdapterDelegate.TaggedTopicsViewHolder target;

  @UiThread
  public TaggedTopicsAdapterDelegate$TaggedTopicsViewHolder_ViewBinding(
      TaggedTopicsAdapterDelegate.TaggedTopicsViewHolder target, View source) {
    this.target = target;

    // The field is filled from the view with id trending_topics_container. findRequiredViewAsType
    // fails if that view is missing or is not a FlowLayout.
    target.topicsContainer = Utils.findRequiredViewAsType(source, R.id.trending_topics_container, "field 'topicsContainer'", FlowLayout.class);
    target.expandGradient = Utils.findRequiredViewAsType(source, R.id.expand_gradient, "field 'expandGradient'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    TaggedTopicsAdapterDelegate.TaggedTopicsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsContainer = null;
    target.expandGradient = null;
  }
}
