/*
 * Binds an image gallery on a ConstraintLayout root: a RecyclerView for the images, back and front
 * image buttons, a LinearLayout with id navigation_buttons, and a CyclicIndicator together with a
 * separate ConstraintLayout with id indicator_layout. bind requires all six children, looks them
 * up in field order, and passes them to the constructor. The first absent child stops the lookups
 * and leads to a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.main.tab.home.CyclicIndicator;

public final class GalleryBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageView btnFront;

  @NonNull
  public final RecyclerView imageGallery;

  /**
   * A child ConstraintLayout found by id, which is a different view from rootView.
   */
  @NonNull
  public final ConstraintLayout indicatorLayout;

  @NonNull
  public final LinearLayout navigationButtons;

  @NonNull
  public final CyclicIndicator pagerIndicator;

  public GalleryBinding5(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnBack,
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
  public static GalleryBinding5 bind(@NonNull View rootView) {
    // Holds the id being searched, so the failure code below can name the missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_front;
      AppCompatImageView btnFront = ViewBindings.findChildViewById(rootView, id);
      if (btnFront == null) {
        break missingId;
      }

      id = R.id.image_gallery;
      RecyclerView imageGallery = ViewBindings.findChildViewById(rootView, id);
      if (imageGallery == null) {
        break missingId;
      }

      id = R.id.indicator_layout;
      ConstraintLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.navigation_buttons;
      LinearLayout navigationButtons = ViewBindings.findChildViewById(rootView, id);
      if (navigationButtons == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      // The generic lookup is checked against CyclicIndicator at this assignment, so a view with
      // this id of another type throws ClassCastException instead of giving null.
      CyclicIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all six
      // children were found.
      return new GalleryBinding5((ConstraintLayout) rootView, btnBack, btnFront, imageGallery,
          indicatorLayout, navigationButtons, pagerIndicator);
    }
    // For example, if image_gallery is missing, both buttons are found, id holds
    // R.id.image_gallery, and the three remaining ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
