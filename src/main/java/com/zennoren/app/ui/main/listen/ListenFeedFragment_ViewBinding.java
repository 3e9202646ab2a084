/*
 * Looks up the pager and tab views by id in the inflated layout, writes them into the fragment's
 * fields, and nulls them again on unbind. The held target reference also records whether the
 * bindings are still active.
 */
package com.zennoren.app.ui.main.listen;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.google.android.material.tabs.TabLayout;

public class ListenFeedFragment_ViewBinding implements Unbinder {
  private ListenFeedFragment target;

  public ListenFeedFragment_ViewBinding(ListenFeedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    ListenFeedFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
