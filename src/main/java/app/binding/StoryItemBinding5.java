/*
 * Binds a compact story item with an options icon, a thumbnail, a time info view and a title, all
 * of them required. bind looks them up in that order among the root's descendants, stops at the
 * first one missing and throws a NullPointerException with its resource name. Otherwise it builds
 * the binding with the root cast to ConstraintLayout.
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

public final class StoryItemBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOptions;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final TimeInfoView timeInfo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references unchecked; calling it directly bypasses the lookups that make each
   * argument non-null.
   */
  public StoryItemBinding5(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOptions, @NonNull ShapeableImageView ivThumbnail,
      @NonNull TimeInfoView timeInfo, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivOptions = ivOptions;
    this.ivThumbnail = ivThumbnail;
    this.timeInfo = timeInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Expects a view whose layout holds all four ids somewhere below it; a root that is not a
   * ViewGroup yields null at the first lookup and fails on iv_options.
   */
  @NonNull
  public static StoryItemBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      // This id comes from com.mibefen.sdk.R rather than the app's own R.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StoryItemBinding5((ConstraintLayout) rootView, ivOptions, ivThumbnail, timeInfo,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
