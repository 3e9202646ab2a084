/*
 * Binds an inflated video list item under a ConstraintLayout root, including a second time-info
 * view and title carrying h7-suffixed ids. bind takes the root itself as rootVideo and looks up
 * six children in a fixed order. Each child lookup that returns null breaks out to the error path,
 * which throws NullPointerException with that id's resource name. Otherwise bind passes everything
 * to the constructor, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoItemBinding9 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView icPlay;

  /**
   * Holds the same object as rootView, because bind fills both from the root view.
   */
  @NonNull
  public final ConstraintLayout rootVideo;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final TimeInfoView timeInfoViewH7;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleH7;

  public VideoItemBinding9(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView icPlay,
      @NonNull ConstraintLayout rootVideo, @NonNull ShapeableImageView ivImage,
      @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfoView,
      @NonNull TimeInfoView timeInfoViewH7, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleH7) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.rootVideo = rootVideo;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.timeInfoViewH7 = timeInfoViewH7;
    this.tvTitle = tvTitle;
    this.tvTitleH7 = tvTitleH7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoItemBinding9 bind(@NonNull View rootView) {
    // Set before each lookup so the error path can name the view that failed.
    int id;
    missingId: {
      id = R.id.ic_play;
      // The lookup searches below the root only. A non-AppCompatImageView at this id throws
      // ClassCastException here.
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      // This cast comes after the ic_play lookup, so a missing ic_play is reported before a wrong
      // root type. A root that has ic_play but is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout rootVideo = (ConstraintLayout) rootView;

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

      id = R.id.time_info_view_h7;
      // A separate required time-info view with its own id, so both it and time_info_view must
      // exist.
      TimeInfoView timeInfoViewH7 = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoViewH7 == null) {
        break missingId;
      }

      // Id from com.mibefen.sdk.R rather than the app's R. The title must carry that integer, or
      // bind throws here.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_h7;
      TextView tvTitleH7 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleH7 == null) {
        break missingId;
      }

      // The root view is passed twice, as rootView and as rootVideo.
      return new VideoItemBinding9((ConstraintLayout) rootView, icPlay, rootVideo, ivImage, ivOptions,
          timeInfoView, timeInfoViewH7, tvTitle, tvTitleH7);
    }
    // Example: if everything up to time_info_view_h7 is found but tv_title_h7 is absent, id is
    // R.id.tv_title_h7 and the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
