/*
 * Binds a layout with two horizontal grids, hg_live_banner_list and rv_carousel_indicator_list,
 * under a ConstraintLayout root that is also exposed as bannerContainer. inflate builds the views
 * and passes the root to bind. bind casts the root first, then looks up the two grids in order,
 * and either returns the binding or throws a NullPointerException naming the first absent id.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentLiveBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, set from the cast root rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout bannerContainer;

  @NonNull
  public final HorizontalGridView hgLiveBannerList;

  @NonNull
  public final HorizontalGridView rvCarouselIndicatorList;

  private FragmentLiveBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerContainer, @NonNull HorizontalGridView hgLiveBannerList,
      @NonNull HorizontalGridView rvCarouselIndicatorList) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.hgLiveBannerList = hgLiveBannerList;
    this.rvCarouselIndicatorList = rvCarouselIndicatorList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.fragment_live_banner, parent, false);
    // A true attachToParent with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    ConstraintLayout bannerContainer = (ConstraintLayout) rootView;

    // The cast above runs before either lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException before the grids are checked.
    int id;
    missingId: {
      id = R.id.hg_live_banner_list;
      HorizontalGridView hgLiveBannerList = ViewBindings.findChildViewById(rootView, id);
      if (hgLiveBannerList == null) {
        break missingId;
      }

      // Checked only after hg_live_banner_list is found; if this grid alone is absent, id ends at
      // R.id.rv_carousel_indicator_list.
      id = R.id.rv_carousel_indicator_list;
      HorizontalGridView rvCarouselIndicatorList = ViewBindings.findChildViewById(rootView, id);
      if (rvCarouselIndicatorList == null) {
        break missingId;
      }

      // Both grids share the HorizontalGridView type, so their argument order must match the
      // constructor's, or the fields would be swapped without a compile error.
      return new FragmentLiveBannerBinding((ConstraintLayout) rootView, bannerContainer,
          hgLiveBannerList, rvCarouselIndicatorList);
    }
    // For example, if both grids are absent, only the first is reported: the message ends with
    // id/hg_live_banner_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
