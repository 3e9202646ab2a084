/*
 * Inflates or binds a media tile layout: a ConstraintLayout root holding image, alert, close and
 * video icons and a size label. inflateAndAttach inflates the layout, adds it to the parent if
 * asked, and passes it to bind. bind finds the five children by ID in order and throws with the
 * resource name of the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gfk.s2s.R;

/**
 * ViewBinding implementation for view_media.xml
 *
 * <p>This class gives direct references to the image, alert, close and video icons and the size
 * label of the view_media layout.
 */
public final class ViewMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatImageView imageAlert;

  @NonNull
  public final AppCompatImageView imageClose;

  @NonNull
  public final AppCompatImageView imageVideo;

  @NonNull
  public final AppCompatTextView sizeText;

  public ViewMediaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull AppCompatImageView imageAlert, @NonNull AppCompatImageView imageClose,
      @NonNull AppCompatImageView imageVideo, @NonNull AppCompatTextView sizeText) {
    this.rootView = rootView;
    this.image = image;
    this.imageAlert = imageAlert;
    this.imageClose = imageClose;
    this.imageVideo = imageVideo;
    this.sizeText = sizeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflation never attaches. The root is added to parent afterward only when attachToParent is
   * true, which then needs a non-null parent. Either way, the returned binding's root is the
   * inflated view.
   */
  @NonNull
  public static ViewMediaBinding inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource comes from com.zennoren.R, while the unqualified R imported above is a
    // different resource class.
    View root = inflater.inflate(com.zennoren.R.layout.view_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMediaBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // Only this ID uses the imported R; the remaining four use com.zennoren.R.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = com.zennoren.R.id.image_alert;
      AppCompatImageView imageAlert = ViewBindings.findChildViewById(rootView, id);
      if (imageAlert == null) {
        break missingId;
      }

      id = com.zennoren.R.id.image_close;
      AppCompatImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = com.zennoren.R.id.image_video;
      AppCompatImageView imageVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageVideo == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tvSize;
      AppCompatTextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      // All five children have been found by this point, and the root cast throws
      // ClassCastException if the inflated or given root is not a ConstraintLayout.
      return new ViewMediaBinding((ConstraintLayout) rootView, image, imageAlert, imageClose,
          imageVideo, sizeText);
    }
    // id still holds the ID of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
