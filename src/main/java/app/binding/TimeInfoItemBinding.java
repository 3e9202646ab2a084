/*
 * Binds a list item whose root is a ConstraintLayout: a shaped image, an options icon, a
 * TimeInfoView and a title text. bind() requires all four children in order and throws a
 * NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class TimeInfoItemBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView ivImage;

  public final AppCompatImageView ivOptions;

  /**
   * A custom view type, so time_info_view in the layout must be a TimeInfoView or a subclass for
   * the cast in bind() to succeed.
   */
  public final TimeInfoView timeInfoView;

  public final TextView tvTitle;

  public TimeInfoItemBinding(ConstraintLayout rootView,
      ShapeableImageView ivImage, AppCompatImageView ivOptions,
      TimeInfoView timeInfoView, TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.timeInfoView = timeInfoView;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run in the order iv_image, iv_options, time_info_view, tv_title, so with both the
   * image and the title missing, the message names iv_image.
   */
  public static TimeInfoItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = (TimeInfoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      // The title id comes from a separate package's generated ids, unlike the three local ids
      // above.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new TimeInfoItemBinding((ConstraintLayout) rootView, ivImage, ivOptions, timeInfoView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
