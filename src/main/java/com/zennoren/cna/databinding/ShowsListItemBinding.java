/*
 * Wraps one inflated shows_list_item layout with an image, a title and a date text view, plus the
 * root exposed again as layoutItem. inflate hands the new root to bind, which checks iv_item,
 * tv_date_season_episode and tv_title_item in that order. It throws naming the first one absent,
 * or otherwise returns a holder whose fields stay fixed.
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

public final class ShowsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItem;

  /**
   * Same object as rootView; no id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout layoutItem;

  /**
   * Bound from tv_date_season_episode, the same id the season episode item uses for its date view.
   */
  @NonNull
  public final TextView tvDateSeasonEpisode;

  @NonNull
  public final TextView tvTitleItem;

  private ShowsListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItem,
      @NonNull ConstraintLayout layoutItem, @NonNull TextView tvDateSeasonEpisode,
      @NonNull TextView tvTitleItem) {
    this.rootView = rootView;
    this.ivItem = ivItem;
    this.layoutItem = layoutItem;
    this.tvDateSeasonEpisode = tvDateSeasonEpisode;
    this.tvTitleItem = tvTitleItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here is always false, and the parent only supplies layout params. The root is
    // added below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.shows_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowsListItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.iv_item;
      ImageView ivItem = ViewBindings.findChildViewById(rootView, id);
      if (ivItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout; this happens
      // after iv_item is found.
      ConstraintLayout layoutItem = (ConstraintLayout) rootView;

      id = R.id.tv_date_season_episode;
      TextView tvDateSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSeasonEpisode == null) {
        break missingId;
      }

      id = R.id.tv_title_item;
      TextView tvTitleItem = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleItem == null) {
        break missingId;
      }

      return new ShowsListItemBinding((ConstraintLayout) rootView, ivItem, layoutItem,
          tvDateSeasonEpisode, tvTitleItem);
    }
    // For a layout lacking both the date and the title, id is R.id.tv_date_season_episode, since
    // the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
