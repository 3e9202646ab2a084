/*
 * Connects the follow fragment's three view fields to views found by id in the inflated layout,
 * and clears them again on unbind. Each lookup is required and type-checked, so a missing or
 * mistyped view fails at bind time rather than later.
 */
package com.zennoren.app.ui.main.onboarding;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.nex3z.flowlayout.FlowLayout;

public class FollowFragment_ViewBinding implements Unbinder {
  private FollowFragment target;

  public FollowFragment_ViewBinding(FollowFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.text, "field 'title'", TextView.class);
    target.topicsContainer = Utils.findRequiredViewAsType(source, R.id.tagged_topic_container, "field 'topicsContainer'", FlowLayout.class);
    target.cursorStart = Utils.findRequiredView(source, R.id.cursor_start, "field 'cursorStart'");
  }

  @Override
  public void unbind() {
    FollowFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.topicsContainer = null;
    target.cursorStart = null;
  }
}
