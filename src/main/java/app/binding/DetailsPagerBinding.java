/*
 * Binds a details screen whose ConstraintLayout root holds a drag-and-drop view pager, an included
 * toolbar and a full-view overlay. bind finds the three children by ID in order and stops at the
 * first missing one to report it by name. It also wraps the toolbar view in its own
 * SwipeToolbarBinding before building this binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.CnaDragDropSupportViewPager;

import viewbinding.SwipeToolbarBinding;

/**
 * ViewBinding implementation for a details pager layout.
 *
 * <p>This class gives direct references to the details view pager, the included toolbar and the
 * full view overlay.
 */
public final class DetailsPagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CnaDragDropSupportViewPager detailsPager;

  /**
   * Holds a nested binding for the included toolbar rather than the raw view, so the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final SwipeToolbarBinding toolbar;

  @NonNull
  public final View viewFullView;

  public DetailsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CnaDragDropSupportViewPager detailsPager, @NonNull SwipeToolbarBinding toolbar,
      @NonNull View viewFullView) {
    this.rootView = rootView;
    this.detailsPager = detailsPager;
    this.toolbar = toolbar;
    this.viewFullView = viewFullView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsPagerBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.details_view_pager;
      CnaDragDropSupportViewPager detailsPager = ViewBindings.findChildViewById(rootView, id);
      if (detailsPager == null) {
        break missingId;
      }

      // The toolbar ID comes from the com.mibefen.sdk resource class, unlike the other two IDs.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after the null check, so SwipeToolbarBinding.bind is
      // never called with null, and this happens before view_full_view is looked up.
      SwipeToolbarBinding toolbar = SwipeToolbarBinding.bind(toolbarView);

      id = R.id.view_full_view;
      View viewFullView = ViewBindings.findChildViewById(rootView, id);
      if (viewFullView == null) {
        break missingId;
      }

      return new DetailsPagerBinding((ConstraintLayout) rootView, detailsPager, toolbar,
          viewFullView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
