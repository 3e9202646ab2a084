/*
 * Binds an inflated video thumbnail row whose root is a LinearLayout holding a constraint
 * container, divider, play icon, image, included flag layout and title. bind resolves those six
 * children in a fixed order, wraps the flag in FlagBinding4, and reuses the root as llImageTitle.
 * The first lookup that returns null breaks out to an error path that throws NullPointerException
 * with that id's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoThumbnailBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout consLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView icPlay;

  /**
   * Holds the same object as rootView, because bind fills it by casting the root.
   */
  @NonNull
  public final LinearLayout llImageTitle;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final FlagBinding4 tvFlag;

  @NonNull
  public final TextView tvTitle;

  public VideoThumbnailBinding4(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consLayout, @NonNull View divider, @NonNull AppCompatImageView icPlay,
      @NonNull LinearLayout llImageTitle, @NonNull ShapeableImageView ivImage,
      @NonNull FlagBinding4 tvFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.consLayout = consLayout;
    this.divider = divider;
    this.icPlay = icPlay;
    this.llImageTitle = llImageTitle;
    this.ivImage = ivImage;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbnailBinding4 bind(@NonNull View rootView) {
    // Holds the id being looked up, so the error path reports the one that was not found.
    int id;
    missingId: {
      id = R.id.cons_layout;
      ConstraintLayout consLayout = ViewBindings.findChildViewById(rootView, id);
      if (consLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      // Typed as plain View, so only its presence is checked.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      // The root itself is used because findChildViewById does not match the root. This cast runs
      // after the ic_play lookup, so a missing ic_play is reported before a wrong root type.
      LinearLayout llImageTitle = (LinearLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // Looked up as a plain View because the included flag layout's root is wrapped by
      // FlagBinding4 next.
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Any failure inside the flag layout comes from FlagBinding4.bind, not from the missing-id
      // path below.
      FlagBinding4 binding_tvFlag = FlagBinding4.bind(tvFlag);

      // Id from com.mibefen.sdk.R. The layout's title must carry that integer, or bind throws
      // here.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view fills both rootView and llImageTitle.
      return new VideoThumbnailBinding4((LinearLayout) rootView, consLayout, divider, icPlay,
          llImageTitle, ivImage, binding_tvFlag, tvTitle);
    }
    // Example: if every view before tv_title is found but the title is absent, id holds the
    // com.mibefen.sdk tv_title id, and its resource name is what the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
