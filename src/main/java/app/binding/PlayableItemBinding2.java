/*
 * Binds a layout rooted at a ConstraintLayout. bind looks up eight required children, including a
 * RecyclerView and a custom TimeInfoView, and the constructor stores them beside the root. The
 * lookups run in a fixed order, and the first one that returns null ends bind with a
 * NullPointerException carrying that view's resource name. getRoot returns the root passed to
 * bind.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class PlayableItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * cl1 and llFl are both ConstraintLayouts found under rootView, each by its own id.
   */
  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final ConstraintLayout llFl;

  /**
   * bind sets no adapter on rvListing; that is left to the code that uses the binding.
   */
  @NonNull
  public final RecyclerView rvListing;

  /**
   * bind only checks that a view with id time_info_view exists and assigns it. A view of another
   * type under that id fails with ClassCastException, and no setup is done.
   */
  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TextView tvTitle;

  public PlayableItemBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull ConstraintLayout llFl,
      @NonNull RecyclerView rvListing, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.llFl = llFl;
    this.rvListing = rvListing;
    this.timeInfoView = timeInfoView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayableItemBinding2 bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the failing id for the message
    // below. Because the ids are checked in the order shown, only the first missing one is
    // reported.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      // llFl and rvListing use camel-case ids, unlike the snake_case ids of the other views.
      id = R.id.llFl;
      ConstraintLayout llFl = ViewBindings.findChildViewById(rootView, id);
      if (llFl == null) {
        break missingId;
      }

      id = R.id.rvListing;
      RecyclerView rvListing = ViewBindings.findChildViewById(rootView, id);
      if (rvListing == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      // tv_title is resolved from a second R class.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlayableItemBinding2((ConstraintLayout) rootView, cl1, icPlay, ivImage, ivOptions,
          llFl, rvListing, timeInfoView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
