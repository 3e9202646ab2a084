/*
 * Holds typed references to the views of a list row: a barrier, play and options icons, a shaped
 * image, a nested RecyclerView, a TimeInfoView, category and title text, and a divider. bind
 * resolves each id in turn against the root's descendants. It stops at the first id it cannot find
 * and throws a NullPointerException that names it. The root is cast to ConstraintLayout only after
 * every child has been found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a ConstraintLayout row with nine required children. The plain R in this file is
 * com.mibefen.sdk.R, so the barrier and tv_title ids come from it, while all others are qualified
 * with the app's R.
 */
public final class FollowingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  /**
   * The list is nested inside the row; this binding only holds the reference and sets no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView rvFollowing;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  public FollowingItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull RecyclerView rvFollowing,
      @NonNull TimeInfoView timeInfoView, @NonNull TextView tvCategory, @NonNull TextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.rvFollowing = rvFollowing;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowingItemBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id left at the constant just tried. For example,
    // if iv_image is absent, id holds iv_image, the six later lookups never run, and the message
    // names iv_image.
    missingId: {
      id = R.id.barrier;
      // findChildViewById is generic, so its result is cast to the declared local type on
      // assignment. A view of another class carrying this id raises a ClassCastException instead
      // of returning null.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_following;
      RecyclerView rvFollowing = ViewBindings.findChildViewById(rootView, id);
      if (rvFollowing == null) {
        break missingId;
      }

      id = com.zennoren.R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // This line is reached only when all nine lookups succeed. The root cast comes last, so a
      // missing child is reported before a wrong root type.
      return new FollowingItemBinding((ConstraintLayout) rootView, barrier, icPlay, ivImage,
          ivOptions, rvFollowing, timeInfoView, tvCategory, tvTitle, vDivider);
    }
    // id still holds the constant of the lookup that failed, so the message names the first
    // missing view in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
