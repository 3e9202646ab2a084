/*
 * Wraps one inflated season_episode_item layout: an image, three text views, the root itself and a
 * nested seekbar binding. Inflation goes through bind, which looks up each child in a fixed order
 * and wraps the seekbar view with CommonSeekbarBinding.bind. It then either returns a holder with
 * all of them or throws, naming the first id that was missing. Because lookups stop at the first
 * gap, a layout lacking several children reports only the earliest in that order.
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

public final class SeasonEpisodeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a plain view but a binding for the common_seekbar subtree, whose own fields reach its
   * children.
   */
  @NonNull
  public final CommonSeekbarBinding commonSeekbar;

  @NonNull
  public final ImageView ivSeasonEpisode;

  /**
   * Same object as rootView, taken by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutSeason;

  @NonNull
  public final TextView tvDateSeasonEpisode;

  @NonNull
  public final TextView tvSeasonEpisode;

  @NonNull
  public final TextView tvTitleSeasonEpisode;

  private SeasonEpisodeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSeekbarBinding commonSeekbar, @NonNull ImageView ivSeasonEpisode,
      @NonNull ConstraintLayout layoutSeason, @NonNull TextView tvDateSeasonEpisode,
      @NonNull TextView tvSeasonEpisode, @NonNull TextView tvTitleSeasonEpisode) {
    this.rootView = rootView;
    this.commonSeekbar = commonSeekbar;
    this.ivSeasonEpisode = ivSeasonEpisode;
    this.layoutSeason = layoutSeason;
    this.tvDateSeasonEpisode = tvDateSeasonEpisode;
    this.tvSeasonEpisode = tvSeasonEpisode;
    this.tvTitleSeasonEpisode = tvTitleSeasonEpisode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params to the inflated root. Attaching is done by hand
    // below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.season_episode_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonEpisodeItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.common_seekbar;
      View commonSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (commonSeekbar == null) {
        break missingId;
      }
      // The nested bind runs at this point, after the seekbar view is found and before the image
      // and text lookups below.
      CommonSeekbarBinding binding_commonSeekbar = CommonSeekbarBinding.bind(commonSeekbar);

      id = R.id.iv_season_episode;
      ImageView ivSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonEpisode == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout, after the seekbar
      // and image checks have passed.
      ConstraintLayout layoutSeason = (ConstraintLayout) rootView;

      id = R.id.tv_date_season_episode;
      TextView tvDateSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSeasonEpisode == null) {
        break missingId;
      }

      id = R.id.tv_season_episode;
      TextView tvSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonEpisode == null) {
        break missingId;
      }

      id = R.id.tv_title_season_episode;
      TextView tvTitleSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSeasonEpisode == null) {
        break missingId;
      }

      return new SeasonEpisodeItemBinding((ConstraintLayout) rootView, binding_commonSeekbar,
          ivSeasonEpisode, layoutSeason, tvDateSeasonEpisode, tvSeasonEpisode, tvTitleSeasonEpisode);
    }
    // Reached only through a break. At that point, id names the child just looked up and found
    // null, so the message points at that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
