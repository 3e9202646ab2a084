/*
 * Wraps layout_my_list_home_rail_item: two images, three text views, the ConstraintLayout root and
 * a nested seekbar section that gets a binding of its own. inflate creates the tree and calls
 * bind. bind resolves the seekbar first, then the images, the root cast and the texts, in that
 * order. The first missing id throws NullPointerException naming it, and an exception from the
 * nested bind or from a cast propagates unchanged.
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

public final class LayoutMyListHomeRailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding, not a view, so callers reach the seekbar's own child views through it.
   */
  @NonNull
  public final CommonSeekbarBinding commonSeekbar;

  @NonNull
  public final ImageView ivMyRailItem;

  @NonNull
  public final ImageView ivMyRailItemForeground;

  /**
   * This field is the root layout, assigned by casting rootView in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layoutSeason;

  @NonNull
  public final TextView tvDateMyRailItem;

  @NonNull
  public final TextView tvMyListItem;

  @NonNull
  public final TextView tvTitleMyRailItem;

  private LayoutMyListHomeRailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSeekbarBinding commonSeekbar, @NonNull ImageView ivMyRailItem,
      @NonNull ImageView ivMyRailItemForeground, @NonNull ConstraintLayout layoutSeason,
      @NonNull TextView tvDateMyRailItem, @NonNull TextView tvMyListItem,
      @NonNull TextView tvTitleMyRailItem) {
    this.rootView = rootView;
    this.commonSeekbar = commonSeekbar;
    this.ivMyRailItem = ivMyRailItem;
    this.ivMyRailItemForeground = ivMyRailItemForeground;
    this.layoutSeason = layoutSeason;
    this.tvDateMyRailItem = tvDateMyRailItem;
    this.tvMyListItem = tvMyListItem;
    this.tvTitleMyRailItem = tvTitleMyRailItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyListHomeRailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyListHomeRailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent contributes layout params only; attachment happens below when requested, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_my_list_home_rail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyListHomeRailItemBinding bind(@NonNull View rootView) {
    int id;
    // Every miss breaks out with id naming the absent view. For example, a layout that has the
    // seekbar and both images but no tv_date_my_rail_item reaches the throw with id equal to
    // R.id.tv_date_my_rail_item.
    missingId: {
      id = R.id.common_seekbar;
      View commonSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (commonSeekbar == null) {
        break missingId;
      }
      // Runs the nested binding's bind on the found view before any other lookup, so any exception
      // it throws leaves this method before the images are checked.
      CommonSeekbarBinding binding_commonSeekbar = CommonSeekbarBinding.bind(commonSeekbar);

      id = R.id.iv_my_rail_item;
      ImageView ivMyRailItem = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRailItem == null) {
        break missingId;
      }

      id = R.id.iv_my_rail_item_foreground;
      ImageView ivMyRailItemForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivMyRailItemForeground == null) {
        break missingId;
      }

      // Throws ClassCastException here, after the seekbar and image lookups, if the root is not a
      // ConstraintLayout.
      ConstraintLayout layoutSeason = (ConstraintLayout) rootView;

      id = R.id.tv_date_my_rail_item;
      TextView tvDateMyRailItem = ViewBindings.findChildViewById(rootView, id);
      if (tvDateMyRailItem == null) {
        break missingId;
      }

      id = R.id.tv_my_list_item;
      TextView tvMyListItem = ViewBindings.findChildViewById(rootView, id);
      if (tvMyListItem == null) {
        break missingId;
      }

      id = R.id.tv_title_my_rail_item;
      TextView tvTitleMyRailItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMyRailItem == null) {
        break missingId;
      }

      return new LayoutMyListHomeRailItemBinding((ConstraintLayout) rootView,
          binding_commonSeekbar, ivMyRailItem, ivMyRailItemForeground, layoutSeason,
          tvDateMyRailItem, tvMyListItem, tvTitleMyRailItem);
    }
    // Converts the missing view's id to its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
