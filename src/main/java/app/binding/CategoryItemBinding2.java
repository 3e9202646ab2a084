/*
 * Binds a category row layout. bind looks up four required child views under a given root and
 * wraps them, with that root, in a holder whose public final fields callers read directly. If any
 * child is absent, bind throws before any object is built, so every field of a returned instance
 * is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class CategoryItemBinding2 implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View optionsIcon;

  @NonNull
  public final ConstraintLayout parentClick;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView title;

  public CategoryItemBinding2(@NonNull View rootView, @NonNull View optionsIcon,
      @NonNull ConstraintLayout parentClick, @NonNull TextView category,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.optionsIcon = optionsIcon;
    this.parentClick = parentClick;
    this.category = category;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The labeled block has one normal exit, the return; every break falls through to the throw.
   * Example: if iv_options is found but parent_click is not, id still holds R.id.parent_click, so
   * the message names it and the last two lookups never run.
   */
  @NonNull
  public static CategoryItemBinding2 bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.iv_options;
      View optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.parent_click;
      ConstraintLayout parentClick = ViewBindings.findChildViewById(rootView, id);
      if (parentClick == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      // tv_title is taken from the com.mibefen.sdk R class. The layout must use that same id for
      // this lookup to find it.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CategoryItemBinding2(rootView, optionsIcon, parentClick, category, title);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
