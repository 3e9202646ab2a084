/*
 * Binds a ConstraintLayout root holding a ShapeableImageView, an HtmlTextView and a bottom line
 * view to typed fields. bind finds all three by id and throws an exception naming the first one
 * missing; otherwise it hands them to the constructor for field access and getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ThumbnailDescriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView thumbnail;

  @NonNull
  public final HtmlTextView description;

  @NonNull
  public final View bottomLine;

  public ThumbnailDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView thumbnail, @NonNull HtmlTextView description,
      @NonNull View bottomLine) {
    this.rootView = rootView;
    this.thumbnail = thumbnail;
    this.description = description;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks iv_thumbnail, tv_description and view_bottom_line in that order. If the thumbnail is
   * present but tv_description is not, id is left at tv_description, the exception names it, and
   * view_bottom_line is never looked up. rootView must be a ConstraintLayout for the final cast to
   * succeed.
   */
  @NonNull
  public static ThumbnailDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HtmlTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.view_bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new ThumbnailDescriptionBinding((ConstraintLayout) rootView, thumbnail, description,
          bottomLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
