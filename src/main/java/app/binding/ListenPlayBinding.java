/*
 * Binds a listen-and-play row whose root is a LinearLayout. bind searches for each required child
 * in a fixed order, stops at the first one that is absent, and otherwise passes every view it
 * found to the constructor. The absent view's id is turned into a resource name for the
 * NullPointerException message. Fields are final and set once, so a newly inflated layout needs a
 * new bind call.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SeeMoreTextView;

public final class ListenPlayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A separate container from playButton. Both ids are required, and each is looked up on its own.
   */
  @NonNull
  public final ConstraintLayout clPlayButton;

  @NonNull
  public final AppCompatImageView ivBookmark;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final SeeMoreTextView tvDescription;

  @NonNull
  public final TextView tvListen;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * bind reaches this only after all eight lookups succeed. The root comes from the cast at the
   * call site.
   */
  public ListenPlayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clPlayButton, @NonNull AppCompatImageView ivBookmark,
      @NonNull AppCompatImageView ivShare, @NonNull ConstraintLayout playButton,
      @NonNull AppCompatImageView playIcon, @NonNull SeeMoreTextView tvDescription,
      @NonNull TextView tvListen, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.clPlayButton = clPlayButton;
    this.ivBookmark = ivBookmark;
    this.ivShare = ivShare;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.tvDescription = tvDescription;
    this.tvListen = tvListen;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Checks run in declaration order. With both iv_share and play_icon absent, the break happens at
   * iv_share, so only that id is reported.
   */
  @NonNull
  public static ListenPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cl_play_button;
      ConstraintLayout clPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (clPlayButton == null) {
        break missingId;
      }

      id = R.id.iv_bookmark;
      AppCompatImageView ivBookmark = ViewBindings.findChildViewById(rootView, id);
      if (ivBookmark == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.play_button;
      ConstraintLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.play_icon;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      // findChildViewById returns a generic type, so a view with this id but another class fails
      // with ClassCastException at this assignment, not with the missing-view message.
      SeeMoreTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_listen;
      TextView tvListen = ViewBindings.findChildViewById(rootView, id);
      if (tvListen == null) {
        break missingId;
      }

      // The title id comes from com.mibefen.sdk.R rather than the app's R.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here, after every child was found, so a missing child is reported
      // before a root of the wrong type.
      return new ListenPlayBinding((LinearLayout) rootView, clPlayButton, ivBookmark, ivShare,
          playButton, playIcon, tvDescription, tvListen, tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if id is unknown to these resources, and
    // that exception would then surface instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
