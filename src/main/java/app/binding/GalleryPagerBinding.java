/*
 * Binds an image gallery pager: back and forward buttons, the RecyclerView holding the images, the
 * indicator container, the button row and a CyclicIndicator. bind finds all six children under a
 * ConstraintLayout root or throws naming the first missing id. getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.main.tab.home.CyclicIndicator;

public final class GalleryPagerBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final AppCompatImageView btnBack;

  public final AppCompatImageView btnFront;

  public final RecyclerView imageGallery;

  public final ConstraintLayout indicatorLayout;

  public final LinearLayout navigationButtons;

  public final CyclicIndicator pagerIndicator;

  public GalleryPagerBinding(ConstraintLayout root, AppCompatImageView btnBack,
      AppCompatImageView btnFront, RecyclerView imageGallery, ConstraintLayout indicatorLayout,
      LinearLayout navigationButtons, CyclicIndicator pagerIndicator) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnFront = btnFront;
    this.imageGallery = imageGallery;
    this.indicatorLayout = indicatorLayout;
    this.navigationButtons = navigationButtons;
    this.pagerIndicator = pagerIndicator;
  }

  /**
   * Six lookups in field order; the first null leaves the labeled block and goes straight to
   * building the error message.
   */
  public static GalleryPagerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.NavIds.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.NavIds.btn_front;
      AppCompatImageView btnFront = ViewBindings.findChildViewById(rootView, id);
      if (btnFront == null) {
        break missingId;
      }

      id = R.NavIds.image_gallery;
      // findChildViewById returns a generic type, so the check against RecyclerView happens at
      // this assignment; a child of another type under this id throws ClassCastException here, not
      // as a missing view.
      RecyclerView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      id = R.NavIds.indicator_layout;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.NavIds.navigation_buttons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.NavIds.pager_indicator;
      CyclicIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // Reached only when every child was found; the root must be a ConstraintLayout for the cast
      // to succeed.
      return new GalleryPagerBinding((ConstraintLayout) rootView, btnBack, btnFront, imageGallery, indicatorLayout, navigationButtons, pagerIndicator);
    }
    // Converts the last attempted id, the one that failed, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }
}
