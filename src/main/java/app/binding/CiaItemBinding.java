/*
 * Binds a ConstraintLayout to its image and title children. bind casts the root, finds the two
 * children in order, and throws a NullPointerException naming the first missing id. rootView and
 * llCia hold the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class CiaItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout llCia;

  public final ShapeableImageView ivCiaItemImage;

  public final TextView tvCiaItemTitle;

  public CiaItemBinding(ConstraintLayout rootView, ConstraintLayout llCia,
      ShapeableImageView ivCiaItemImage, TextView tvCiaItemTitle) {
    this.rootView = rootView;
    this.llCia = llCia;
    this.ivCiaItemImage = ivCiaItemImage;
    this.tvCiaItemTitle = tvCiaItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CiaItemBinding bind(View rootView) {
    int id;
    missingId: {
      // The root doubles as llCia. A root of another type throws ClassCastException here, before
      // either child lookup runs.
      ConstraintLayout llCia = (ConstraintLayout) rootView;

      id = R.id.iv_cia_item_image;
      ShapeableImageView ivCiaItemImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCiaItemImage == null) {
        break missingId;
      }

      id = R.id.tv_cia_item_title;
      TextView tvCiaItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCiaItemTitle == null) {
        break missingId;
      }

      return new CiaItemBinding((ConstraintLayout) rootView, llCia, ivCiaItemImage, tvCiaItemTitle);
    }
    // id here is whichever of the two lookups returned null, because each lookup assigns it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
