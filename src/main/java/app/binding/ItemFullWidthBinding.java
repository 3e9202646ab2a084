/*
 * Binds a full-width list item: an inner container, an options icon, a title, a thumbnail, a view
 * with the id parent and a play icon, all under a ConstraintLayout root. bind searches for the six
 * children in a fixed order and throws on the first one that is absent, naming its id, so a built
 * instance has every field set. The constructor is private, so bind is the only way to get one.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;

/**
 * rootView stays private and is exposed only through getRoot, while the six child views are public
 * fields.
 */
public final class ItemFullWidthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootContainer;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  /**
   * A child view whose id is R.id.parent. It is a view inside this item, not the item's ViewGroup
   * parent.
   */
  @NonNull
  public final ConstraintLayout parent;

  @NonNull
  public final AppCompatImageView ivPlay;

  private ItemFullWidthBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootContainer, @NonNull AppCompatImageView optionsIcon, @NonNull TextView tvTitle, @NonNull ShapeableImageView ivThumbnail, @NonNull ConstraintLayout parent, @NonNull AppCompatImageView ivPlay) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.optionsIcon = optionsIcon;
    this.tvTitle = tvTitle;
    this.ivThumbnail = ivThumbnail;
    this.parent = parent;
    this.ivPlay = ivPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFullWidthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the id
    // that failed. For example, with no iv_thumbnail child the message names iv_thumbnail, after
    // the container, options icon and title were already found.
    missingId: {
      id = R.id.root_container;
      ConstraintLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.parent;
      ConstraintLayout parent = ViewBindings.findChildViewById(rootView, id);
      if (parent == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      return new ItemFullWidthBinding((ConstraintLayout) rootView, rootContainer, optionsIcon, tvTitle, ivThumbnail, parent, ivPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
