/*
 * Binds a sort and filter screen: a toolbar title, a close button, a list of options, a
 * swipe-refresh layout, two divider views and a bottom bar with an apply button. bind searches the
 * root for the eight required children in a fixed order and throws on the first one missing,
 * naming its resource. Only when all of them exist does it cast the root to ConstraintLayout and
 * construct the binding, so every field is non-null once construction succeeds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SortFilterBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * divider and dividerBottom are typed as plain View, so a view of any class under those ids
   * satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final RecyclerView sortFiltersList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toolbarTitle;

  public SortFilterBinding3(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull Button applyButton, @NonNull AppCompatImageView closeButton, @NonNull View divider,
      @NonNull View dividerBottom, @NonNull RecyclerView sortFiltersList,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.applyButton = applyButton;
    this.closeButton = closeButton;
    this.divider = divider;
    this.dividerBottom = dividerBottom;
    this.sortFiltersList = sortFiltersList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The bottom bar is looked up before the apply button; because the search covers all
      // descendants, the button is found even if it sits inside the bar.
      id = R.id.bottom_bt_apply;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bt_apply;
      Button applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.bt_close;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.rv_sort_filters;
      RecyclerView sortFiltersList = ViewBindings.findChildViewById(rootView, id);
      if (sortFiltersList == null) {
        break missingId;
      }

      // If a view with this id exists but is not a SwipeRefreshLayout, the result is a
      // ClassCastException rather than the missing-view error, because the generic lookup result
      // is cast to the declared type.
      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // Only the toolbar title id comes from the SDK's resource class; every other id here uses
      // the app's R.
      id = com.mibefen.sdk.R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new SortFilterBinding3((ConstraintLayout) rootView, bottomBar, applyButton,
          closeButton, divider, dividerBottom, sortFiltersList, swipeRefreshLayout, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
