/*
 * Binds the video player info panel to typed fields: its title, subtitle, description and "more"
 * text, the action buttons, and two Groups. inflate creates the layout and passes its root to
 * bind. bind looks up fifteen child ids in a fixed order, stopping at the first one missing. The
 * root itself fills both rootView and layoutVideoPlayer.
 */
package com.app.cna.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.player.R;

public final class VideoPlayerInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * toggling it changes several views at once instead of hiding a container.
   */
  @NonNull
  public final Group btnAddToWatch;

  /**
   * Not the same view as btnAddToWatch: that one is a Group and this one a LinearLayout, with
   * different ids, so make sure a change targets the right one.
   */
  @NonNull
  public final LinearLayout btnAddToWatching;

  @NonNull
  public final LinearLayout btnCaption;

  @NonNull
  public final Button btnGoLive;

  @NonNull
  public final Button btnViewTvSchedule;

  @NonNull
  public final LinearLayout btnWatchBeginning;

  @NonNull
  public final ConstraintLayout clActionButton;

  /**
   * Also a Group, so setting its visibility affects every view it references.
   */
  @NonNull
  public final Group generalNewsComponents;

  @NonNull
  public final ImageView ivAddToWatching;

  @NonNull
  public final ImageView ivStartBeginning;

  /**
   * Same object as rootView, taken from the cast root in bind.
   */
  @NonNull
  public final ConstraintLayout layoutVideoPlayer;

  @NonNull
  public final TextView tvAddToMyList;

  @NonNull
  public final TextView txtMore;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtVideoDescription;

  @NonNull
  public final TextView txtVideoTitle;

  /**
   * Parameter order must match the argument order in bind's return. Many neighbours share a type
   * (five TextViews, three LinearLayouts, two Buttons, two ImageViews, two Groups), so a swap
   * would still compile but bind the wrong view.
   */
  private VideoPlayerInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Group btnAddToWatch,
      @NonNull LinearLayout btnAddToWatching, @NonNull LinearLayout btnCaption,
      @NonNull Button btnGoLive, @NonNull Button btnViewTvSchedule,
      @NonNull LinearLayout btnWatchBeginning, @NonNull ConstraintLayout clActionButton,
      @NonNull Group generalNewsComponents, @NonNull ImageView ivAddToWatching,
      @NonNull ImageView ivStartBeginning, @NonNull ConstraintLayout layoutVideoPlayer,
      @NonNull TextView tvAddToMyList, @NonNull TextView txtMore, @NonNull TextView txtSubTitle,
      @NonNull TextView txtVideoDescription, @NonNull TextView txtVideoTitle) {
    this.rootView = rootView;
    this.btnAddToWatch = btnAddToWatch;
    this.btnAddToWatching = btnAddToWatching;
    this.btnCaption = btnCaption;
    this.btnGoLive = btnGoLive;
    this.btnViewTvSchedule = btnViewTvSchedule;
    this.btnWatchBeginning = btnWatchBeginning;
    this.clActionButton = clActionButton;
    this.generalNewsComponents = generalNewsComponents;
    this.ivAddToWatching = ivAddToWatching;
    this.ivStartBeginning = ivStartBeginning;
    this.layoutVideoPlayer = layoutVideoPlayer;
    this.tvAddToMyList = tvAddToMyList;
    this.txtMore = txtMore;
    this.txtSubTitle = txtSubTitle;
    this.txtVideoDescription = txtVideoDescription;
    this.txtVideoTitle = txtVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the parent's layout parameters while
    // attaching stays optional; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.video_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in the written order and stop at the first null. If both btn_caption and
      // txt_more were missing, only btn_caption would be reported.
      id = R.id.btn_add_to_watch;
      Group btnAddToWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWatch == null) {
        break missingId;
      }

      id = R.id.btn_add_to_watching;
      LinearLayout btnAddToWatching = ViewBindings.findChildViewById(rootView, id);
      if (btnAddToWatching == null) {
        break missingId;
      }

      id = R.id.btn_caption;
      LinearLayout btnCaption = ViewBindings.findChildViewById(rootView, id);
      if (btnCaption == null) {
        break missingId;
      }

      id = R.id.btn_go_live;
      Button btnGoLive = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLive == null) {
        break missingId;
      }

      id = R.id.btn_view_tv_schedule;
      Button btnViewTvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (btnViewTvSchedule == null) {
        break missingId;
      }

      id = R.id.btn_watch_beginning;
      LinearLayout btnWatchBeginning = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchBeginning == null) {
        break missingId;
      }

      // Found as a descendant by id, unlike layoutVideoPlayer, which is the root itself.
      id = R.id.cl_action_button;
      ConstraintLayout clActionButton = ViewBindings.findChildViewById(rootView, id);
      if (clActionButton == null) {
        break missingId;
      }

      id = R.id.general_news_components;
      Group generalNewsComponents = ViewBindings.findChildViewById(rootView, id);
      if (generalNewsComponents == null) {
        break missingId;
      }

      id = R.id.iv_add_to_watching;
      ImageView ivAddToWatching = ViewBindings.findChildViewById(rootView, id);
      if (ivAddToWatching == null) {
        break missingId;
      }

      id = R.id.iv_start_beginning;
      ImageView ivStartBeginning = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBeginning == null) {
        break missingId;
      }

      // This cast changes no id, so a root of the wrong type throws a ClassCastException rather
      // than the missing-view exception.
      ConstraintLayout layoutVideoPlayer = (ConstraintLayout) rootView;

      id = R.id.tv_add_to_my_list;
      TextView tvAddToMyList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddToMyList == null) {
        break missingId;
      }

      id = R.id.txt_more;
      TextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      // The resource entry has a capital T (txt_subTitle), so the R field must be spelled exactly
      // that way.
      id = R.id.txt_subTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txt_video_description;
      TextView txtVideoDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoDescription == null) {
        break missingId;
      }

      id = R.id.txt_video_title;
      TextView txtVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtVideoTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; rootView is cast again for the rootView
      // slot, so both root fields hold one object.
      return new VideoPlayerInfoBinding((ConstraintLayout) rootView, btnAddToWatch,
          btnAddToWatching, btnCaption, btnGoLive, btnViewTvSchedule, btnWatchBeginning,
          clActionButton, generalNewsComponents, ivAddToWatching, ivStartBeginning,
          layoutVideoPlayer, tvAddToMyList, txtMore, txtSubTitle, txtVideoDescription,
          txtVideoTitle);
    }
    // For example, if txt_video_title is the only view missing, id holds R.id.txt_video_title when
    // the break arrives here, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
