/*
 * Binds a gallery layout rooted in a ConstraintLayout that holds image controls, a RecyclerView,
 * an indicator area and a CyclicIndicator. bind looks up six required children in a fixed order
 * and builds the binding from them and the cast root. The final fields then give direct access to
 * those views, and getRoot returns the root. A missing child ends the lookups and is reported by
 * resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import com.zennoren.ui.main.tab.home.CyclicIndicator;

public final class GalleryBinding4 implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnFront;

  @NonNull
  public final RecyclerView imageGallery;

  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final CyclicIndicator pagerIndicator;

  public GalleryBinding4(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
      @NonNull AppCompatImageView btnFront, @NonNull RecyclerView imageGallery,
      @NonNull ConstraintLayout indicatorLayout, @NonNull LinearLayout navigationButtons,
      @NonNull CyclicIndicator pagerIndicator) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFront = btnFront;
    this.imageGallery = imageGallery;
    this.indicatorLayout = indicatorLayout;
    this.navigationButtons = navigationButtons;
    this.pagerIndicator = pagerIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding4 bind(@NonNull View rootView) {
    // id always holds the id of the most recent lookup, so after a break it identifies the child
    // that was missing.
    int id;
    missingId: {
      id = R.id.btn_back;
      // The cast expects an AppCompatImageView under this id; a view of another class with the
      // same id throws ClassCastException here rather than the missing-view error.
      AppCompatImageView btnBack = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_front;
      AppCompatImageView btnFront = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFront == null) {
        break missingId;
      }

      id = R.id.image_gallery;
      RecyclerView imageGallery = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      // indicatorLayout is a nested ConstraintLayout found by id below the root, so it is a
      // different object from rootView.
      ConstraintLayout indicatorLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.navigation_buttons;
      LinearLayout navigationButtons = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // The layout must place a CyclicIndicator, or a subclass of it, under this id, or the cast
      // fails.
      CyclicIndicator pagerIndicator = (CyclicIndicator) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is always reported before a wrong root type
      // is detected.
      return new GalleryBinding4((ConstraintLayout) rootView, btnBack, btnFront, imageGallery,
          indicatorLayout, navigationButtons, pagerIndicator);
    }
    // Resolves the failed id to its resource name for the message. Only the first missing child in
    // lookup order is named, for example the back button before the front button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
