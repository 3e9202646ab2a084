/*
 * Connects FeedBaseFragment to its inflated layout. The constructor looks up each bound view by id
 * and stores it in the fragment, then attaches click listeners to four views that call the
 * fragment's handler methods. unbind reverses all of this exactly once. It nulls the fragment's
 * view fields, removes the listeners and drops its own references.
 */
package com.zennoren.app.ui.main.channel;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennoren.app.R;

public class FeedBaseFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; unbind uses it to detect a repeated call.
   */
  private FeedBaseFragment target;

  /**
   * The four clicked views are kept so unbind can remove their listeners.
   */
  private View view2131296508;

  private View view2131297186;

  private View view2131297511;

  private View view2131296884;

  @UiThread
  public FeedBaseFragment_ViewBinding(final FeedBaseFragment target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from the layout or the view has the wrong
    // type, so every id must be present in any layout a subclass inflates.
    target.channelList = Utils.findRequiredViewAsType(source, R.id.dynamic_menu_items, "field 'channelList'", RecyclerView.class);
    target.feedContentPlaceholder = Utils.findRequiredViewAsType(source, R.id.layout_feed_content_placeholder, "field 'feedContentPlaceholder'", ViewGroup.class);
    target.containerAds = Utils.findRequiredViewAsType(source, R.id.bottom_banner_container, "field 'containerAds'", ViewGroup.class);
    target.containerBannerAdHolder = Utils.findRequiredViewAsType(source, R.id.bottom_banner_holder, "field 'containerBannerAdHolder'", ViewGroup.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.error_view, "field 'errorView'", ViewGroup.class);
    target.clErrorView = Utils.findRequiredViewAsType(source, R.id.cl_error_view, "field 'clErrorView'", ViewGroup.class);
    target.tvErrorView = Utils.findRequiredViewAsType(source, R.id.tv_error_view, "field 'tvErrorView'", TextView.class);
    view2131296508 = Utils.findRequiredView(source, R.id.close_bottom_ad_button, "method 'clickedCloseBottomAdButton'");
    // A debouncing listener ignores further clicks that arrive before the current one has been
    // dispatched, so rapid taps reach the handler only once.
    view2131296508.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickedCloseBottomAdButton();
      }
    });
    view2131297186 = Utils.findRequiredView(source, R.id.reload_button, "method 'clickedReloadButton'");
    view2131297186.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickedReloadButton();
      }
    });
    view2131297511 = Utils.findRequiredView(source, R.id.visit_website_button, "method 'clickedVisitWebsiteButton'");
    view2131297511.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickedVisitWebsiteButton();
      }
    });
    view2131296884 = Utils.findRequiredView(source, R.id.iv_error_view_close, "method 'clickedCloseVisitView'");
    view2131296884.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.clickedCloseVisitView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedBaseFragment target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later call hits the check above.
    this.target = null;

    // After this point the fragment's bound view fields are null, so fragment code must not touch
    // them after onDestroyView.
    target.channelList = null;
    target.feedContentPlaceholder = null;
    target.containerAds = null;
    target.containerBannerAdHolder = null;
    target.swipeRefreshLayout = null;
    target.errorView = null;
    target.clErrorView = null;
    target.tvErrorView = null;

    // Removing the listeners means the views no longer call back into the fragment.
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131297186.setOnClickListener(null);
    view2131297186 = null;
    view2131297511.setOnClickListener(null);
    view2131297511 = null;
    view2131296884.setOnClickListener(null);
    view2131296884 = null;
  }
}
