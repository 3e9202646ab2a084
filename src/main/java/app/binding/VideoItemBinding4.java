/*
 * Binds a video item view to its play icon, image, options view, category and title. bind finds
 * the five children by ID, stops at the first null and throws NullPointerException with that ID's
 * resource name; otherwise it builds the binding. The root is kept as a plain View, so a view of
 * any class can be bound without a cast.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoItemBinding4 implements ViewBinding {
  @NonNull
  public final View root;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * Typed only as View, so the options element may be any view class in the layout.
   */
  @NonNull
  public final View ivOptions;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  public VideoItemBinding4(@NonNull View rootView, @NonNull AppCompatImageView icPlay,
      @NonNull ShapeableImageView ivImage, @NonNull View ivOptions, @NonNull TextView tvCategory,
      @NonNull TextView tvTitle) {
    this.root = rootView;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static VideoItemBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      View ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // tv_title is taken from a different R class than the other IDs, so the title view must
      // carry that ID.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed without a cast, so unlike the other bindings in this package, this
      // return never throws ClassCastException because of the root's type.
      return new VideoItemBinding4(rootView, icPlay, ivImage, ivOptions, tvCategory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
