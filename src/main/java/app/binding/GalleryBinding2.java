/*
 * Wraps a gallery layout made of a RecyclerView, previous and next image buttons, a
 * CircleIndicator2 page indicator and a Space. bind looks up the five children in a fixed order
 * and returns a holder whose root is the ConstraintLayout passed in. All fields are final, so
 * every reference stays fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import me.relex.circleindicator.CircleIndicator2;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GalleryBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final AppCompatImageView btnPrevious;

  @NonNull
  public final CircleIndicator2 pagerIndicator;

  @NonNull
  public final RecyclerView rvGallery;

  @NonNull
  public final Space space16x9;

  public GalleryBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnNext, @NonNull AppCompatImageView btnPrevious,
      @NonNull CircleIndicator2 pagerIndicator, @NonNull RecyclerView rvGallery,
      @NonNull Space space16x9) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrevious = btnPrevious;
    this.pagerIndicator = pagerIndicator;
    this.rvGallery = rvGallery;
    this.space16x9 = space16x9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_previous;
      AppCompatImageView btnPrevious = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevious == null) {
        break missingId;
      }

      id = R.id.pager_indicator;
      CircleIndicator2 pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.rv_gallery;
      RecyclerView rvGallery = ViewBindings.findChildViewById(rootView, id);
      if (rvGallery == null) {
        break missingId;
      }

      // The Space is found under id v_16_9 even though the field is named space16x9. The id, not
      // the field name, is what must exist in the layout.
      id = R.id.v_16_9;
      Space space16x9 = ViewBindings.findChildViewById(rootView, id);
      if (space16x9 == null) {
        break missingId;
      }

      return new GalleryBinding2((ConstraintLayout) rootView, btnNext, btnPrevious, pagerIndicator,
          rvGallery, space16x9);
    }
    // Reached only through a break. getResourceName turns the int id into a package:type/name
    // string, so when the indicator is the first child missing, the exception text ends in
    // :id/pager_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
