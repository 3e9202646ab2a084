/*
 * Inflates and binds item_watch_carousel, a carousel card with an options icon, category and title
 * labels, a content image and a description. The inflate overloads create the view tree and hand
 * it to bind, which resolves each child by id and returns a binding holding them. bind can also be
 * used directly on a view inflated elsewhere. The root field is private and reached only through
 * getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;

public final class ItemWatchCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final TextView category;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  private ItemWatchCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView optionsIcon, @NonNull TextView category, @NonNull ShapeableImageView ivContent, @NonNull TextView tvTitle, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.optionsIcon = optionsIcon;
    this.category = category;
    this.ivContent = ivContent;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML have no container to
   * build layout params from; a caller adding the root to a parent later supplies its own.
   */
  @NonNull
  public static ItemWatchCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatchCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the view returned here is the inflated layout
    // itself rather than the parent, which is what bind expects; passing parent still lets it
    // build layout params for the root. Attaching is done by hand afterwards, which requires
    // parent to be non-null whenever attachToParent is true, else addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_watch_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks iv_options, tv_category, iv_content, tv_title and tv_description in that order and
   * stops at the first absent one, so only the earliest missing id is reported even if several are
   * gone.
   */
  @NonNull
  public static ItemWatchCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_options;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new ItemWatchCarouselBinding((ConstraintLayout) rootView, optionsIcon, category, ivContent, tvTitle, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
