/*
 * Binds a shorts item: a duration text, an image, a play button container and icon, a data
 * container and a title, all required. bind looks each one up by ID in that order and stops at the
 * first miss with a NullPointerException naming it. Otherwise it casts the root to
 * ConstraintLayout and stores it with the children. Unlike the other bindings here, the root field
 * is named root, and getRoot returns it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShortsItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final ConstraintLayout playButton;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final LinearLayout shortsData;

  @NonNull
  public final TextView title;

  public ShortsItemBinding(@NonNull ConstraintLayout root, @NonNull TextView duration,
      @NonNull ShapeableImageView image, @NonNull ConstraintLayout playButton,
      @NonNull AppCompatImageView playIcon, @NonNull LinearLayout shortsData,
      @NonNull TextView title) {
    this.root = root;
    this.duration = duration;
    this.image = image;
    this.playButton = playButton;
    this.playIcon = playIcon;
    this.shortsData = shortsData;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShortsItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so the shared throw after the block reports exactly
    // the view that caused the break. For example, with image present but play_button absent, the
    // message names play_button.
    missingId: {
      // The episode_duration view is stored in the duration field.
      id = R.id.episode_duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      // The title ID comes from another package's R class, not the one used for the other IDs.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all six lookups succeed.
      return new ShortsItemBinding((ConstraintLayout) rootView, duration, image, playButton,
          playIcon, shortsData, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
