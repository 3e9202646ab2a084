/*
 * Binds layout_carousel_indicator_item, a layout that is one ImageView and nothing else. Both
 * inflate overloads end in bind, which only checks the root for null and casts it, since there are
 * no child views to find.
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

public final class LayoutCarouselIndicatorItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * Holds the root view itself under a second name; getRoot and this field always return the same
   * object.
   */
  @NonNull
  public final ImageView ivItemCarouselIndicator;

  private LayoutCarouselIndicatorItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivItemCarouselIndicator) {
    this.rootView = rootView;
    this.ivItemCarouselIndicator = ivItemCarouselIndicator;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarouselIndicatorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarouselIndicatorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params; the view is attached below on request,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_carousel_indicator_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarouselIndicatorItemBinding bind(@NonNull View rootView) {
    // Makes a null root fail fast with the message "rootView", because no id lookup exists that
    // would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    ImageView ivItemCarouselIndicator = (ImageView) rootView;

    return new LayoutCarouselIndicatorItemBinding((ImageView) rootView, ivItemCarouselIndicator);
  }
}
