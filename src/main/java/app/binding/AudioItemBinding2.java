/*
 * Binds an audio item on a ConstraintLayout root: a Barrier, top and bottom dividers, a thumbnail,
 * a media3 PlayerView, an audio title and a header. bind resolves the seven required children in
 * field order and hands them to the constructor. The first null lookup leaves the labelled block
 * and becomes a NullPointerException naming that id. The ids come from two resource classes, so
 * the imported R supplies only the first of them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class AudioItemBinding2 implements ViewBinding {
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

  public AudioItemBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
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

  /**
   * Returns the stored ConstraintLayout root, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioItemBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was missing.
    int id;
    missingId: {
      // R here is the com.mibefen.sdk class. The remaining ids are taken from
      // com.zennoren.R by full name.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = com.zennoren.R.id.player_view;
      // The generic lookup is checked against the declared type at this assignment, so a view with
      // this id that is not a PlayerView throws ClassCastException rather than returning null.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = com.zennoren.R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_audio_title;
      TextView tvAudioTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioTitle == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type.
      return new AudioItemBinding2((ConstraintLayout) rootView, barrier, bottomDivider, ivThumbnail,
          playerView, topDivider, tvAudioTitle, tvHeader);
    }
    // For example, if player_view is missing, barrier, bottom_divider and iv_thumbnail have been
    // found and are dropped, id holds com.zennoren.R.id.player_view, and top_divider and the two
    // text views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
