/*
 * Binds a video thumbnail card: an image, a play icon overlay and an HTML-capable title. bind
 * casts the root for use as the container, resolves three children in a fixed order, and returns
 * an instance or throws naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class VideoThumbnailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; both come from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView icPlay;

  /**
   * The field is called thumbnail, but bind finds it with the iv_thumbnail id.
   */
  @NonNull
  public final ShapeableImageView thumbnail;

  /**
   * Typed as HtmlTextView, so the view in the layout with the title id must be that custom class
   * or a subclass of it.
   */
  @NonNull
  public final HtmlTextView title;

  public VideoThumbnailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull AppCompatImageView icPlay,
      @NonNull ShapeableImageView thumbnail, @NonNull HtmlTextView title) {
    this.rootView = rootView;
    this.container = container;
    this.icPlay = icPlay;
    this.thumbnail = thumbnail;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoThumbnailBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The root is cast first, so a wrong root type fails before any child lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The title id comes from the com.mibefen.sdk.R class, unlike ic_play and iv_thumbnail.
      id = com.mibefen.sdk.R.id.tv_title;
      HtmlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new VideoThumbnailBinding((ConstraintLayout) rootView, container, icPlay, thumbnail,
          title);
    }
    // If ic_play and iv_thumbnail are found but the title is not, id holds the title id at the
    // break, and its resource name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
