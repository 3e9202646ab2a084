/*
 * Wraps an inflated article card whose root is a ConstraintLayout and gives typed access to its
 * image, source name and title children. Callers pass the inflated root to bind. bind looks up
 * each child by ID in a fixed order. It returns a binding holding all of them, or throws a
 * NullPointerException naming the first ID that was not found.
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

public final class ArticleCardBinding3 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind passes the one root view for both.
   */
  @NonNull public final ConstraintLayout container;

  @NonNull public final ShapeableImageView image;

  @NonNull public final TextView sourceName;

  @NonNull public final TextView title;

  public ArticleCardBinding3(
      @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container,
      @NonNull ShapeableImageView image,
      @NonNull TextView sourceName,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.sourceName = sourceName;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCardBinding3 bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException even when children are also missing.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.tv_source_name;
      TextView sourceName = ViewBindings.findChildViewById(rootView, id);
      if (sourceName == null) {
        break missingId;
      }

      // This ID comes from the com.mibefen.sdk R class rather than the app's own, so the title
      // view must carry that resource ID.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ArticleCardBinding3((ConstraintLayout) rootView, container, image, sourceName,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
