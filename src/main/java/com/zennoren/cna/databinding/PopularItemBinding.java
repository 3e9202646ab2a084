/*
 * Binds the popular_item layout: its ConstraintLayout root and the single text view tv_popular.
 * With just one child to find, bind checks it directly instead of using a labeled block, and
 * throws a NullPointerException with the resource name when it is absent.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class PopularItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root itself, so layoutPopularItem and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutPopularItem;

  @NonNull
  public final TextView tvPopular;

  private PopularItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutPopularItem, @NonNull TextView tvPopular) {
    this.rootView = rootView;
    this.layoutPopularItem = layoutPopularItem;
    this.tvPopular = tvPopular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopularItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopularItemBinding bind(@NonNull View rootView) {
    // Cast before the lookup, so a root of another type fails with ClassCastException before
    // tv_popular is searched.
    ConstraintLayout layoutPopularItem = (ConstraintLayout) rootView;

    TextView tvPopular = ViewBindings.findChildViewById(rootView, R.id.tv_popular);
    if (tvPopular == null) {
      // Uses R.id.tv_popular directly, since there is only one id that can be missing.
      String missingId = rootView.getResources().getResourceName(R.id.tv_popular);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new PopularItemBinding((ConstraintLayout) rootView, layoutPopularItem, tvPopular);
  }
}
