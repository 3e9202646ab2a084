/*
 * Binds a video card layout holding a guideline, a play icon, an image, an options icon, a
 * TimeInfoView, a category label and a title. bind looks up all seven children in a fixed order.
 * It returns them with the root, or throws a NullPointerException naming the first ID not found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoCardBinding4 implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so bind and getRoot work whatever the card's root
   * element is, and no cast is made.
   */
  @NonNull public final View rootView;

  @NonNull public final Guideline guidelineTop;

  @NonNull public final AppCompatImageView icPlay;

  @NonNull public final ShapeableImageView ivImage;

  @NonNull public final AppCompatImageView ivOptions;

  @NonNull public final TimeInfoView timeInfoView;

  @NonNull public final TextView tvCategory;

  @NonNull public final TextView tvTitle;

  public VideoCardBinding4(
      @NonNull View rootView, @NonNull Guideline guidelineTop, @NonNull AppCompatImageView icPlay,
      @NonNull ShapeableImageView ivImage, @NonNull AppCompatImageView ivOptions,
      @NonNull TimeInfoView timeInfoView, @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding4 bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, with id
    // still set to the ID that was being searched.
    missingId: {
      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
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

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Unlike the other IDs here, tv_title comes from the com.mibefen.sdk R class, so the title
      // view must carry that resource ID.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded, so every field of the result is non-null.
      return new VideoCardBinding4(rootView, guidelineTop, icPlay, ivImage, ivOptions, timeInfoView,
          tvCategory, tvTitle);
    }
    // getResourceName converts the numeric ID into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
