/*
 * Binds layout_carousel_indiacator_item, whose whole tree is a single ImageView. inflate builds
 * that view from the layout and passes it to bind, which wraps whatever root it is given without
 * looking up any children.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennoren.cna.R;

public final class LayoutCarouselIndiacatorItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Refers to the same ImageView as the root, because the layout has no children.
   */
  @NonNull
  public final ImageView ivCarouselIndicatorItem;

  private LayoutCarouselIndiacatorItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivCarouselIndicatorItem) {
    this.rootView = rootView;
    this.ivCarouselIndicatorItem = ivCarouselIndicatorItem;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselIndiacatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselIndiacatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent here only supplies layout params; attaching happens below, and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_carousel_indiacator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselIndiacatorItemBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this check makes a null root fail with the message "rootView"
    // rather than later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not an ImageView.
    ImageView ivCarouselIndicatorItem = (ImageView) rootView;

    return new LayoutCarouselIndiacatorItemBinding((ImageView) rootView, ivCarouselIndicatorItem);
  }
}
