/*
 * Binds a ConstraintLayout with a thumbnail image and an HtmlTextView title. bind finds the
 * thumbnail, then the title, and breaks out to a NullPointerException naming the first missing id.
 * It casts the root to ConstraintLayout only after both children are found.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ThumbnailHtmlBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ShapeableImageView ivThumbnail;

  public final HtmlTextView tvTitle;

  public ThumbnailHtmlBinding(ConstraintLayout rootView,
      ShapeableImageView ivThumbnail, HtmlTextView tvTitle) {
    this.rootView = rootView;
    this.ivThumbnail = ivThumbnail;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ThumbnailHtmlBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      // The title id comes from the other R class, not the imported one, so the layout must use
      // that class's tv_title id for this lookup to succeed.
      id = com.mibefen.sdk.R.id.tv_title;
      HtmlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ThumbnailHtmlBinding((ConstraintLayout) rootView, ivThumbnail, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
