/*
 * Binds a presenter entry whose root is a LinearLayout holding a shaped image and a name text.
 * bind() requires both children and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class PresenterBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final ShapeableImageView ivPresenterImage;

  public final AppCompatTextView tvPresenterName;

  public PresenterBinding(LinearLayout rootView,
      ShapeableImageView ivPresenterImage, AppCompatTextView tvPresenterName) {
    this.rootView = rootView;
    this.ivPresenterImage = ivPresenterImage;
    this.tvPresenterName = tvPresenterName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The image is checked before the name, so if both are absent, iv_presenter_image is the id
   * reported. The root is cast to LinearLayout only after both lookups pass.
   */
  public static PresenterBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_presenter_image;
      ShapeableImageView ivPresenterImage = (ShapeableImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivPresenterImage == null) {
        break missingId;
      }

      id = R.id.tv_presenter_name;
      AppCompatTextView tvPresenterName = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvPresenterName == null) {
        break missingId;
      }

      return new PresenterBinding((LinearLayout) rootView, ivPresenterImage, tvPresenterName);
    }
    // The message uses the resource name of the id that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
