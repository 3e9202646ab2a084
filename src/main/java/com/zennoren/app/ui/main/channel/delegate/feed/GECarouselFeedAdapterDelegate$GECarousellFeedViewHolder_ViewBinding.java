/*
 * Binds the carousel holder's pager and page indicator from the item view on construction, and
 * nulls both in unbind. Each is required, so a layout missing carousel_pager or carousel_indicator
 * throws at bind time naming the field. unbind throws if called a second time.
 */
package com.zennoren.app.ui.main.channel.delegate.feed;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennoren.app.R;
import com.zennoren.app.ui.base.AutoScrollViewPager;
import com.viewpagerindicator.CirclePageIndicator;

public class GECarouselFeedAdapterDelegate$GECarousellFeedViewHolder_ViewBinding implements Unbinder {
  private GECarouselFeedAdapterDelegate.GECarousellFeedViewHolder target;

  @UiThread
  public GECarouselFeedAdapterDelegate$GECarousellFeedViewHolder_ViewBinding(GECarouselFeedAdapterDelegate.GECarousellFeedViewHolder target,
      View source) {
    this.target = target;

    // The pager is bound as AutoScrollViewPager, so the view under carousel_pager must be that
    // type or the typed lookup fails.
    target.carousellPager = Utils.findRequiredViewAsType(source, R.id.carousel_pager, "field 'carousellPager'", AutoScrollViewPager.class);
    target.carouselIndicator = Utils.findRequiredViewAsType(source, R.id.carousel_indicator, "field 'carouselIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GECarouselFeedAdapterDelegate.GECarousellFeedViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.carousellPager = null;
    target.carouselIndicator = null;
  }
}
