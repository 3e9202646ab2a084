/*
 * Binds the my_list_item layout, whose ConstraintLayout root holds an image, three text views and
 * an included seekbar section. bind finds the seekbar container first and hands it to
 * CommonSeekbarBinding.bind, then looks up the image and text views in order. It throws a
 * NullPointerException with the resource name of the first one absent. The root is stored twice,
 * as rootView and as layoutSeason, so both refer to the same ConstraintLayout.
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

public final class MyListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the seekbar subtree rather than a raw view, so its children are reached
   * as commonSeekbar's own fields.
   */
  @NonNull
  public final CommonSeekbarBinding commonSeekbar;

  @NonNull
  public final ImageView ivSeasonEpisode;

  /**
   * The same object as the root; it is taken from rootView by a cast, not looked up by id.
   */
  @NonNull
  public final ConstraintLayout layoutSeason;

  @NonNull
  public final TextView tvDateSeasonEpisode;

  @NonNull
  public final TextView tvSeasonEpisode;

  @NonNull
  public final TextView tvTitleSeasonEpisode;

  private MyListItemBinding(@NonNull ConstraintLayout rootView,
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
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_seekbar;
      // The seekbar container is found as a plain View, since it is only needed as the root for
      // CommonSeekbarBinding.bind.
      View commonSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (commonSeekbar == null) {
        break missingId;
      }
      // Called before the remaining ids are checked, so the seekbar section is bound even if a
      // later lookup then fails.
      CommonSeekbarBinding binding_commonSeekbar = CommonSeekbarBinding.bind(commonSeekbar);

      id = R.id.iv_season_episode;
      ImageView ivSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivSeasonEpisode == null) {
        break missingId;
      }

      // Cast here, after two lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only once the seekbar and image were found.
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

      // rootView is cast again for the root field; it is the same object already cast for
      // layoutSeason.
      return new MyListItemBinding((ConstraintLayout) rootView, binding_commonSeekbar,
          ivSeasonEpisode, layoutSeason, tvDateSeasonEpisode, tvSeasonEpisode, tvTitleSeasonEpisode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
