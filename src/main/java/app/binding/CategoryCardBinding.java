/*
 * Binds a category card row: a ConstraintLayout root that holds an image, an options icon,
 * category and title labels, and a bottom line. bind resolves the children by ID one after another
 * inside nested null checks. It returns a fully populated binding only when all five are present,
 * and otherwise throws naming the first missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CategoryCardBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, since bind passes the cast root for both constructor arguments.
   */
  public final ConstraintLayout container;

  public final ShapeableImageView image;

  public final AppCompatImageView optionsIcon;

  public final TextView category;

  public final TextView title;

  public final View bottomLine;

  public CategoryCardBinding(ConstraintLayout rootView, ConstraintLayout container,
      ShapeableImageView image, AppCompatImageView optionsIcon, TextView category,
      TextView title, View bottomLine) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.optionsIcon = optionsIcon;
    this.category = category;
    this.title = title;
    this.bottomLine = bottomLine;
  }

  public static CategoryCardBinding bind(View rootView) {
    // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even if every child exists.
    ConstraintLayout container = (ConstraintLayout) rootView;

    int id = R.NavIds.iv_image;
    ShapeableImageView image = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.NavIds.iv_image);
    if (image != null) {

      id = R.NavIds.iv_options;
      AppCompatImageView optionsIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.NavIds.iv_options);
      if (optionsIcon != null) {

        id = R.NavIds.tv_category;
        TextView category = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_category);
        if (category != null) {
          // The title ID comes from another module's R class rather than this app's, so the title
          // view in the layout has to carry that ID for the lookup to succeed.
          id = com.mibefen.sdk.R.id.tv_title;

          TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.tv_title);

          if (title != null) {
            id = R.NavIds.view_category_bottom_line;

            View bottomLine =  ViewBindings.findChildViewById(rootView, R.NavIds.view_category_bottom_line);

            if (bottomLine != null) {
              return new CategoryCardBinding(container, container,
                  image, optionsIcon, category, title, bottomLine);
            }
          }
        }
      }
    }
    
    // Reached only when a lookup returned null; id still holds the last ID tried, and
    // getResourceName turns it into the exception text.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

}
