/*
 * Wraps an image gallery layout whose root is a ConstraintLayout, giving typed access to back and
 * front image views, a RecyclerView gallery, an indicator container, a row of navigation buttons
 * and a CyclicIndicator. There is no inflate method, so callers inflate the layout themselves and
 * pass its root to bind. bind looks up the six children by ID in a fixed order and builds the
 * binding only when every one is found. A missing child ends the search at once, and the method
 * throws a NullPointerException naming that child's resource ID.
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

public final class ImageGalleryBinding2 implements ViewBinding {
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

  public ImageGalleryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnFront,
      @NonNull RecyclerView imageGallery, @NonNull ConstraintLayout indicatorLayout,
      @NonNull LinearLayout navigationButtons, @NonNull CyclicIndicator pagerIndicator) {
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
  public static ImageGalleryBinding2 bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single exit for every failed lookup; id still holds the ID
    // searched last, which is the missing one.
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
      CyclicIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new ImageGalleryBinding2((ConstraintLayout) rootView, btnBack, btnFront, imageGallery,
          indicatorLayout, navigationButtons, pagerIndicator);
    }
    // For example, if navigation_buttons is absent, id equals R.id.navigation_buttons and the
    // message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
