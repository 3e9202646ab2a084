/*
 * Binds an image view and a media3 PlayerView that the layout adds straight into a given parent.
 * inflate inflates the layout into parent and then binds parent itself, so getRoot returns that
 * parent rather than a view made by inflation. bind searches below the given view for both
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/**
 * Binding for media_loader_view, a merge layout inflated into the MediaLoaderView that hosts it.
 */
public final class MediaLoaderViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final PlayerView playerView;

  private MediaLoaderViewBinding(@NonNull View rootView, @NonNull ImageView ivImage,
      @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout is added into it and it becomes the root, so a null is
    // rejected at once, with its name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.media_loader_view, parent);
    return bind(parent);
  }

  @NonNull
  public static MediaLoaderViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // There is no cast here: the root is kept as a plain View, so a container of any type works.
      return new MediaLoaderViewBinding(rootView, ivImage, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
