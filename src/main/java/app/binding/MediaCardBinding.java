/*
 * Binds a media card made of a thumbnail image, a play marker, an options control, and category
 * and title texts. The root is typed as plain View, so bind accepts any root without a cast; only
 * the children carry concrete types.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaCardBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Typed as View rather than an image class, so any widget kind can serve as the play marker
   * without breaking the binding.
   */
  @NonNull
  public final View icPlay;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final View ivOptions;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  public MediaCardBinding(@NonNull View rootView, @NonNull View icPlay,
      @NonNull ShapeableImageView ivImage, @NonNull View ivOptions, @NonNull TextView tvCategory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaCardBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      // The play marker and the options control are fetched without a cast, so only their presence
      // is checked, not their class.
      id = R.id.ic_play;
      View icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      View ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // The title ID comes from a different R class than the other IDs. The layout must use that
      // exact ID on the title, or the lookup fails and the error names it.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MediaCardBinding(rootView, icPlay, ivImage, ivOptions, tvCategory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
