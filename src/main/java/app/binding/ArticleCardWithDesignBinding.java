/*
 * Holds typed references to the views of an article card that also carries a tvCiaDesign view.
 * bind casts the root, finds five children by id in a fixed order and returns an instance holding
 * them, or stops at the first one that is absent and throws with its resource name. The
 * constructor only stores its arguments, and every field is final.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ArticleCardWithDesignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final View tvCiaDesign;

  @NonNull
  public final TextView tvTitle;

  public ArticleCardWithDesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ShapeableImageView ivImage,
      @NonNull ImageView ivOptions, @NonNull TextView tvCategory, @NonNull View tvCiaDesign,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.container = container;
    this.ivImage = ivImage;
    this.ivOptions = ivOptions;
    this.tvCategory = tvCategory;
    this.tvCiaDesign = tvCiaDesign;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleCardWithDesignBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_cia_design;
      View tvCiaDesign = ViewBindings.findChildViewById(rootView, id);
      if (tvCiaDesign == null) {
        break missingId;
      }

      // Unlike the other ids, tv_title comes from the com.mibefen.sdk.R class.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ArticleCardWithDesignBinding((ConstraintLayout) rootView, container, ivImage,
          ivOptions, tvCategory, tvCiaDesign, tvTitle);
    }
    // If every earlier view exists but tv_cia_design does not, id was set to R.id.tv_cia_design
    // just before the break, and that name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
