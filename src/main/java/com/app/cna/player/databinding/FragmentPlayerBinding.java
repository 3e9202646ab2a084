/*
 * Binds the player fragment layout, collecting ten views by id under a ConstraintLayout root and
 * exposing the root itself as constraintPlayer. Two lookups are included layouts, the common
 * loader and the custom control, which are wrapped in their own binding classes so their children
 * are bound at the same time. bind checks each lookup for null in a fixed order and throws
 * NullPointerException naming the first missing id.
 */
package com.app.cna.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.app.cna.player.R;

public final class FragmentPlayerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout backToHome;

  /**
   * Its binding class lives in com.app.cna.network.databinding, so the loader layout's children
   * are defined outside this player package.
   */
  public final CommonLoaderViewBinding commonLoader;

  /**
   * Same object as rootView; bind casts the root instead of searching for a child.
   */
  public final ConstraintLayout constraintPlayer;

  /**
   * Nested CustomPlayerControlBinding, which itself nests VideoPlayerInfoBinding, so binding this
   * fragment checks required views in three layouts.
   */
  public final CustomPlayerControlBinding customControl;

  public final FrameLayout frameIvUpNext;

  public final ImageView ivUpNext;

  public final LinearLayout lvLoader;

  public final FrameLayout mediaPlayerView;

  public final TextView tvUpNext;

  public final TextView tvUpNextEpisode;

  public final TextView tvUpNextTitle;

  private FragmentPlayerBinding(ConstraintLayout rootView,
      LinearLayout backToHome, CommonLoaderViewBinding commonLoader,
      ConstraintLayout constraintPlayer, CustomPlayerControlBinding customControl,
      FrameLayout frameIvUpNext, ImageView ivUpNext, LinearLayout lvLoader,
      FrameLayout mediaPlayerView, TextView tvUpNext,
      TextView tvUpNextEpisode, TextView tvUpNextTitle) {
    this.rootView = rootView;
    this.backToHome = backToHome;
    this.commonLoader = commonLoader;
    this.constraintPlayer = constraintPlayer;
    this.customControl = customControl;
    this.frameIvUpNext = frameIvUpNext;
    this.ivUpNext = ivUpNext;
    this.lvLoader = lvLoader;
    this.mediaPlayerView = mediaPlayerView;
    this.tvUpNext = tvUpNext;
    this.tvUpNextEpisode = tvUpNextEpisode;
    this.tvUpNextTitle = tvUpNextTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentPlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated view itself is returned for bind; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPlayerBinding bind(View rootView) {
    int id;
    // id always holds the lookup in progress, so a break reports exactly that view; for example,
    // if back_to_home and common_loader are found but custom_control is not, the message names
    // custom_control.
    missingId: {
      id = R.id.back_to_home;
      LinearLayout backToHome = ViewBindings.findChildViewById(rootView, id);
      if (backToHome == null) {
        break missingId;
      }

      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so any exception it raises stops this
      // bind before custom_control is checked.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      // A root that is not a ConstraintLayout throws ClassCastException here, once the first two
      // lookups have succeeded.
      ConstraintLayout constraintPlayer = (ConstraintLayout) rootView;

      id = R.id.custom_control;
      View customControl = ViewBindings.findChildViewById(rootView, id);
      if (customControl == null) {
        break missingId;
      }
      // This nested bind also needs the included control's root to be a ConstraintLayout and its
      // own required children to be present.
      CustomPlayerControlBinding binding_customControl = CustomPlayerControlBinding.bind(customControl);

      id = R.id.frame_iv_up_next;
      FrameLayout frameIvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (frameIvUpNext == null) {
        break missingId;
      }

      id = R.id.iv_up_next;
      ImageView ivUpNext = ViewBindings.findChildViewById(rootView, id);
      if (ivUpNext == null) {
        break missingId;
      }

      id = R.id.lv_loader;
      LinearLayout lvLoader = ViewBindings.findChildViewById(rootView, id);
      if (lvLoader == null) {
        break missingId;
      }

      id = R.id.media_player_view;
      FrameLayout mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerView == null) {
        break missingId;
      }

      id = R.id.tv_up_next;
      TextView tvUpNext = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNext == null) {
        break missingId;
      }

      id = R.id.tv_up_next_episode;
      TextView tvUpNextEpisode = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNextEpisode == null) {
        break missingId;
      }

      id = R.id.tv_up_next_title;
      TextView tvUpNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpNextTitle == null) {
        break missingId;
      }

      return new FragmentPlayerBinding((ConstraintLayout) rootView, backToHome, binding_commonLoader,
          constraintPlayer, binding_customControl, frameIvUpNext, ivUpNext, lvLoader,
          mediaPlayerView, tvUpNext, tvUpNextEpisode, tvUpNextTitle);
    }
    // getResourceName gives the package:type/entry form, so the message ends with something like
    // id/tv_up_next_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
