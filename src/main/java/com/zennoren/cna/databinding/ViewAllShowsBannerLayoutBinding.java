/*
 * Wraps one inflated view_all_shows_banner_layout: a text view named as a button, an image, an
 * overlay held as a plain View, and a second text view, all under a ConstraintLayout root. inflate
 * hands the root to bind, which looks up the four ids in order and stops at the first one missing,
 * throwing with its name. No field repeats the root; getRoot is the only way to reach it.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class ViewAllShowsBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnViewAllShows;

  @NonNull
  public final ImageView imgViewAllShow;

  /**
   * Held as a plain View, so only View methods apply to it without a cast.
   */
  @NonNull
  public final View overlayView;

  @NonNull
  public final TextView txtViewShowContain;

  private ViewAllShowsBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnViewAllShows, @NonNull ImageView imgViewAllShow,
      @NonNull View overlayView, @NonNull TextView txtViewShowContain) {
    this.rootView = rootView;
    this.btnViewAllShows = btnViewAllShows;
    this.imgViewAllShow = imgViewAllShow;
    this.overlayView = overlayView;
    this.txtViewShowContain = txtViewShowContain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAllShowsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAllShowsBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only. The root is added to it below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_all_shows_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAllShowsBannerLayoutBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.btn_view_all_shows;
      TextView btnViewAllShows = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllShows == null) {
        break missingId;
      }

      id = R.id.img_view_all_show;
      ImageView imgViewAllShow = ViewBindings.findChildViewById(rootView, id);
      if (imgViewAllShow == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.txt_view_show_contain;
      TextView txtViewShowContain = ViewBindings.findChildViewById(rootView, id);
      if (txtViewShowContain == null) {
        break missingId;
      }

      // The root is cast only here, after all four lookups succeed. A root of the wrong type
      // therefore throws ClassCastException rather than the missing-view error, and only when
      // every child exists.
      return new ViewAllShowsBannerLayoutBinding((ConstraintLayout) rootView, btnViewAllShows,
          imgViewAllShow, overlayView, txtViewShowContain);
    }
    // If the image and the overlay are both absent, id is R.id.img_view_all_show, because the
    // search ends at the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
