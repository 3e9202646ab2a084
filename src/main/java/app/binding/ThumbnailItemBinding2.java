/*
 * Binds a thumbnail row under a ConstraintLayout root: an indicator view, an image, a category and
 * a title. bind resolves the four ids in order and throws with the name of the first one missing.
 * The field thumbnail is found by iv_thumbnail and category by tv_category.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ThumbnailItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A plain View, so a view of any type carrying R.id.indicator satisfies the lookup.
   */
  @NonNull
  public final View indicator;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView title;

  public ThumbnailItemBinding2(@NonNull ConstraintLayout rootView, @NonNull View indicator,
      @NonNull ShapeableImageView thumbnail, @NonNull TextView category, @NonNull TextView title) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.thumbnail = thumbnail;
    this.category = category;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // The title id comes from the library's R class, not the app's.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ThumbnailItemBinding2((ConstraintLayout) rootView, indicator, thumbnail, category,
          title);
    }
    // If indicator is absent, nothing else is looked up and the message names id/indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
