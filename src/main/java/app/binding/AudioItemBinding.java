/*
 * Holds final references to the views of an audio item layout whose root is a ConstraintLayout, so
 * callers can reach each child without looking it up again. bind takes an existing view tree,
 * finds seven required children by id in a fixed order, and passes them with the cast root to the
 * constructor. getRoot returns that same root. If any child is absent, bind stops at the first gap
 * and throws a NullPointerException that names the missing resource.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.mibefen.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AudioItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final TextView tvAudioTitle;

  @NonNull
  public final TextView tvHeader;

  public AudioItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View bottomDivider, @NonNull ShapeableImageView ivThumbnail,
      @NonNull PlayerView playerView, @NonNull View topDivider, @NonNull TextView tvAudioTitle,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bottomDivider = bottomDivider;
    this.ivThumbnail = ivThumbnail;
    this.playerView = playerView;
    this.topDivider = topDivider;
    this.tvAudioTitle = tvAudioTitle;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioItemBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and control breaks out, id still
    // holds the id of the view that was not found.
    int id;
    // Each failed check breaks out of this labeled block to the error path below; the block's last
    // statement returns, so the error path runs only after a break.
    missingId: {
      // The barrier id comes from the imported R class, while the other six ids come from the
      // other package's R class; each must match an id inside the view tree being bound.
      id = R.id.barrier;
      // findChildViewById searches below rootView rather than matching rootView itself; the cast
      // assumes the found view really is a Barrier and throws ClassCastException otherwise.
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.bottom_divider;
      View bottomDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = com.zennoren.R.id.player_view;
      PlayerView playerView = (PlayerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.top_divider;
      View topDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_audio_title;
      TextView tvAudioTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_header;
      TextView tvHeader = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // Casting the root runs only after all seven children are found, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than with the missing-view error.
      return new AudioItemBinding((ConstraintLayout) rootView, barrier, bottomDivider, ivThumbnail,
          playerView, topDivider, tvAudioTitle, tvHeader);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the
    // missing view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if both the top
    // divider and the header are absent, the message names the top divider because it is checked
    // first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
