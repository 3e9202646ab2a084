/*
 * Binds a ConstraintLayout list row with an image, a category label and a title. bind looks them
 * up in that order and throws at the first absent id, naming it, so any binding it returns holds
 * all three views.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;

public final class LifestyleTopicListItemThumbnailStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ShapeableImageView, so a plain ImageView under iv_image fails the assignment in bind
   * with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  private LifestyleTopicListItemThumbnailStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivImage, @NonNull TextView tvCategory, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifestyleTopicListItemThumbnailStoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // For example, a layout that has iv_image and tv_title but lacks tv_category stops here, and
      // the message reports tv_category.
      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException.
      return new LifestyleTopicListItemThumbnailStoryBinding((ConstraintLayout) rootView, ivImage, tvCategory, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
