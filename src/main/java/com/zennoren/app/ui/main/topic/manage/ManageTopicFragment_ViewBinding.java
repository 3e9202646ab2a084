/*
 * Connects a ManageTopicFragment to its two recycler views, looked up by id in the inflated
 * layout, and clears both on unbind; binding fails if either id is missing or the view is not a
 * RecyclerView.
 */
package com.zennoren.app.ui.main.topic.manage;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class ManageTopicFragment_ViewBinding implements Unbinder {
  private ManageTopicFragment target;

  @UiThread
  public ManageTopicFragment_ViewBinding(ManageTopicFragment target, View source) {
    this.target = target;

    target.topicsRecyclerView = Utils.findRequiredViewAsType(source, R.id.topics, "field 'topicsRecyclerView'", RecyclerView.class);
    target.trendingRecyclerView = Utils.findRequiredViewAsType(source, R.id.trendingTopics, "field 'trendingRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ManageTopicFragment target = this.target;
    // Unbinding twice throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsRecyclerView = null;
    target.trendingRecyclerView = null;
  }
}
