/*
 * Binds a labelled page strip: a ConstraintLayout root with a background image, a divider, a
 * CyclicIndicator, a RecyclerView of pages and a label TextView. bind looks up these five children
 * by ID, one after another, and constructs the binding only once all are present. Otherwise it
 * throws a NullPointerException naming the first missing ID's resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.main.tab.home.CyclicIndicator;

public final class PageLabelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bgLabel;

  @NonNull
  public final View divider;

  @NonNull
  public final CyclicIndicator pagerIndicator;

  @NonNull
  public final RecyclerView rvPages;

  @NonNull
  public final TextView tvLabel;

  public PageLabelBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView bgLabel,
      @NonNull View divider, @NonNull CyclicIndicator pagerIndicator,
      @NonNull RecyclerView rvPages, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.bgLabel = bgLabel;
    this.divider = divider;
    this.pagerIndicator = pagerIndicator;
    this.rvPages = rvPages;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search so that, on a break, it identifies the failed lookup;
    // the exit below relies on that.
    missingId: {
      id = R.id.bg_label;
      AppCompatImageView bgLabel = ViewBindings.findChildViewById(rootView, id);
      if (bgLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      // Declared as a plain View, so any view class carrying the divider ID is accepted here.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      CyclicIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rv_pages;
      RecyclerView rvPages = ViewBindings.findChildViewById(rootView, id);
      if (rvPages == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // Casting the root only after the lookups means a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new PageLabelBinding((ConstraintLayout) rootView, bgLabel, divider, pagerIndicator,
          rvPages, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
