/*
 * Connects a FollowTopicViewHolder to the follow button and topic-name view of one row, looking
 * each up by id in the source view, and drops both references on unbind.
 */
package com.zennoren.app.ui.main.topic.manage;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class FollowedTopicsAdapter$FollowTopicViewHolder_ViewBinding implements Unbinder {
  private FollowedTopicsAdapter.FollowTopicViewHolder target;

  @UiThread
  public FollowedTopicsAdapter$FollowTopicViewHolder_ViewBinding(
      FollowedTopicsAdapter.FollowTopicViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the row layout or the view has
    // another type, so the layout ids must match these lookups.
    target.followTopicButton = Utils.findRequiredViewAsType(source, R.id.follow_topic_button, "field 'followTopicButton'", Button.class);
    target.topicName = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'topicName'", TextView.class);
  }

  @Override
  public void unbind() {
    FollowedTopicsAdapter.FollowTopicViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followTopicButton = null;
    target.topicName = null;
  }
}
