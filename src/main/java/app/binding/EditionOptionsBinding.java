/*
 * Holds the views of an inflated screen: a radio group, a swipe-refresh layout and a toolbar kept
 * as a nested HeaderBackBinding, all under a LinearLayout root. bind looks the ids up in
 * alphabetical order of id name and stops at the first miss, throwing a NullPointerException that
 * names it. Otherwise it casts the root and builds the holder.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditionOptionsBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final RadioGroup rgEditionOptions;

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the nested binding made from the view found at the toolbar id, not that view itself.
   */
  public final HeaderBackBinding toolbar;

  public EditionOptionsBinding(LinearLayout rootView,
      RadioGroup rgEditionOptions, SwipeRefreshLayout swipeRefreshLayout,
      HeaderBackBinding toolbar) {
    this.rootView = rootView;
    this.rgEditionOptions = rgEditionOptions;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static EditionOptionsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.rg_edition_options;
      RadioGroup rgEditionOptions = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgEditionOptions == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The id comes from com.mibefen.sdk.R, and the nested bind runs only after the view is
      // found.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderBackBinding binding_toolbar = HeaderBackBinding.bind(toolbar);

      // The root is cast only here, after every lookup. A root that is not a LinearLayout
      // therefore fails with ClassCastException, not with the missing-id message.
      return new EditionOptionsBinding((LinearLayout) rootView, rgEditionOptions, swipeRefreshLayout,
          binding_toolbar);
    }
    // This is reached only by a break, so id names the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
