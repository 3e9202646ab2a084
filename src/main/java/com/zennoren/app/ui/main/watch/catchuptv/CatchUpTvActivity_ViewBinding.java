/*
 * Butterknife binding for CatchUpTvActivity. It looks up the pager, tabs and two banner containers
 * by id after the base class binds its own views. On unbind it clears them again before delegating
 * to the base.
 */
package com.zennoren.app.ui.main.watch.catchuptv;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.BaseActivity_ViewBinding;
import com.google.android.material.tabs.TabLayout;

public class CatchUpTvActivity_ViewBinding extends BaseActivity_ViewBinding {
  private CatchUpTvActivity target;

  @UiThread
  public CatchUpTvActivity_ViewBinding(CatchUpTvActivity target) {
    // With no explicit root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatchUpTvActivity_ViewBinding(CatchUpTvActivity target, View source) {
    // The base bindings are set up first. Every view here is required, so a missing id fails
    // construction.
    super(target, source);

    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", TabLayout.class);
    target.containerAds = Utils.findRequiredViewAsType(source, R.id.bottom_banner_container, "field 'containerAds'", ViewGroup.class);
    target.containerBannerAdHolder = Utils.findRequiredViewAsType(source, R.id.bottom_banner_holder, "field 'containerBannerAdHolder'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CatchUpTvActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
    target.containerAds = null;
    target.containerBannerAdHolder = null;

    super.unbind();
  }
}
