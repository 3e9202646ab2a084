/*
 * Creates or wraps a ConstraintLayout whose only required child is an ImageView. inflate builds
 * the view tree from a layout resource and then delegates to bind. bind checks for the child and
 * throws a NullPointerException naming its id if it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class PartnerImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView partnerImage;

  public PartnerImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView partnerImage) {
    this.rootView = rootView;
    this.partnerImage = partnerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PartnerImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means the parent only supplies layout parameters. Adding
    // the view to the parent is done separately below, and only when requested.
    View root = inflater.inflate(R.layout.item_summit_partner_listing_child_imageview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the view was attached, so the same missing-child check applies in
    // both cases.
    return bind(root);
  }

  @NonNull
  public static PartnerImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.partner_image;
      ImageView partnerImage = ViewBindings.findChildViewById(rootView, id);
      if (partnerImage == null) {
        break missingId;
      }

      return new PartnerImageBinding((ConstraintLayout) rootView, partnerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
