/*
 * Binds a playable media row: a thumbnail, a title, duration text, a play button container with
 * its icon, and a LinearLayout named shortsData. bind finds all six children by id below the root,
 * in declaration order, and throws on the first one missing. Otherwise it passes them, with the
 * root, to the constructor.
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

public final class PlayableItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView episodeDuration;

  @NonNull
  public final ShapeableImageView ivImage;

  /**
   * A ConstraintLayout container; playIcon is found by its own id, not read from this container.
   */
  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final LinearLayout shortsData;

  @NonNull
  public final TextView tvTitle;

  public PlayableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView episodeDuration, @NonNull ShapeableImageView ivImage,
      @NonNull ConstraintLayout playButton, @NonNull AppCompatImageView playIcon,
      @NonNull LinearLayout shortsData, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.episodeDuration = episodeDuration;
    this.ivImage = ivImage;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.shortsData = shortsData;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.episode_duration;
      TextView episodeDuration = ViewBindings.findChildViewById(rootView, id);
      if (episodeDuration == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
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

      id = R.id.shorts_data;
      LinearLayout shortsData = ViewBindings.findChildViewById(rootView, id);
      if (shortsData == null) {
        break missingId;
      }

      // The title id comes from the library's R class, so the row's title must carry that value.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only the root is cast here; a root of another type throws ClassCastException rather than
      // the missing-view error.
      return new PlayableItemBinding((ConstraintLayout) rootView, episodeDuration, ivImage,
          playButton, playIcon, shortsData, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
