/*
 * Binds the details layout to typed references: a button, three images, five text views, a plain
 * View, a Group, an included loader wrapped in CommonLoaderViewBinding, and the root, which is
 * also exposed as layoutDetailsFragment. inflate builds the views and passes the root to bind.
 * bind looks up each child by id in a fixed order, wraps the loader through that class's own bind,
 * and constructs the binding. It throws on the first absent id, so a later absence stays
 * unreported until earlier ones are present.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;

public final class FragmentDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSeasonEpisode;

  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  @NonNull
  public final ImageView ivDetailsBackground;

  @NonNull
  public final ImageView ivDetailsForeground;

  @NonNull
  public final ImageView ivPlayWatchEpisode;

  /**
   * The same object that getRoot returns; it is taken by casting the root, not found by id.
   */
  @NonNull
  public final ConstraintLayout layoutDetailsFragment;

  @NonNull
  public final TextView textWatch;

  @NonNull
  public final TextView tvDescriptionDetails;

  @NonNull
  public final TextView tvEpisodeSeasons;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class at view_watch_episode satisfies the lookup.
   */
  @NonNull
  public final View viewWatchEpisode;

  /**
   * In the ConstraintLayout library a Group's visibility carries over to the views it references,
   * so toggling this field shows or hides all of them together.
   */
  @NonNull
  public final Group watchEpisodeGroup;

  private FragmentDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSeasonEpisode, @NonNull CommonLoaderViewBinding commonLoader,
      @NonNull ImageView ivDetailsBackground, @NonNull ImageView ivDetailsForeground,
      @NonNull ImageView ivPlayWatchEpisode, @NonNull ConstraintLayout layoutDetailsFragment,
      @NonNull TextView textWatch, @NonNull TextView tvDescriptionDetails,
      @NonNull TextView tvEpisodeSeasons, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull View viewWatchEpisode, @NonNull Group watchEpisodeGroup) {
    this.rootView = rootView;
    this.btnSeasonEpisode = btnSeasonEpisode;
    this.commonLoader = commonLoader;
    this.ivDetailsBackground = ivDetailsBackground;
    this.ivDetailsForeground = ivDetailsForeground;
    this.ivPlayWatchEpisode = ivPlayWatchEpisode;
    this.layoutDetailsFragment = layoutDetailsFragment;
    this.textWatch = textWatch;
    this.tvDescriptionDetails = tvDescriptionDetails;
    this.tvEpisodeSeasons = tvEpisodeSeasons;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.viewWatchEpisode = viewWatchEpisode;
    this.watchEpisodeGroup = watchEpisodeGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below, and only when requested.
    View root = inflater.inflate(R.layout.fragment_details, parent, false);
    // Attaching calls addView on parent, so a null parent with a true flag fails there.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run in a fixed order; the first absent child ends the block and leaves its id in id.
    missingId: {
      id = R.id.btn_season_episode;
      Button btnSeasonEpisode = ViewBindings.findChildViewById(rootView, id);
      if (btnSeasonEpisode == null) {
        break missingId;
      }

      id = R.id.common_loader;
      // Found as a plain View, then turned into its typed binding on the next step.
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any exception it throws propagates
      // before the images and text views are checked.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.iv_details_background;
      ImageView ivDetailsBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsBackground == null) {
        break missingId;
      }

      id = R.id.iv_details_foreground;
      ImageView ivDetailsForeground = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsForeground == null) {
        break missingId;
      }

      id = R.id.iv_play_watch_episode;
      ImageView ivPlayWatchEpisode = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayWatchEpisode == null) {
        break missingId;
      }

      // No lookup is needed for the root. A root that is not a ConstraintLayout throws
      // ClassCastException at this point, after the first five lookups and before text_watch is
      // checked.
      ConstraintLayout layoutDetailsFragment = (ConstraintLayout) rootView;

      id = R.id.text_watch;
      TextView textWatch = ViewBindings.findChildViewById(rootView, id);
      if (textWatch == null) {
        break missingId;
      }

      id = R.id.tv_description_details;
      TextView tvDescriptionDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionDetails == null) {
        break missingId;
      }

      id = R.id.tv_episode_seasons;
      TextView tvEpisodeSeasons = ViewBindings.findChildViewById(rootView, id);
      if (tvEpisodeSeasons == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_watch_episode;
      View viewWatchEpisode = ViewBindings.findChildViewById(rootView, id);
      if (viewWatchEpisode == null) {
        break missingId;
      }

      id = R.id.watch_episode_group;
      // A Group is a View, so it is found like the other children.
      Group watchEpisodeGroup = ViewBindings.findChildViewById(rootView, id);
      if (watchEpisodeGroup == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as layoutDetailsFragment, so the two
      // fields refer to one object.
      return new FragmentDetailsBinding((ConstraintLayout) rootView, btnSeasonEpisode,
          binding_commonLoader, ivDetailsBackground, ivDetailsForeground, ivPlayWatchEpisode,
          layoutDetailsFragment, textWatch, tvDescriptionDetails, tvEpisodeSeasons, tvMore, tvTitle,
          viewWatchEpisode, watchEpisodeGroup);
    }
    // For example, if only tv_more is absent, the break leaves id at R.id.tv_more and the message
    // ends with id/tv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
