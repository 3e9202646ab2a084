/*
 * Holds typed references to the views of the item_edition_dropdown layout. inflate builds that
 * layout and hands its root to bind, which looks up each required child by id and either returns a
 * binding or throws, naming the first id it could not find. The root is a LinearLayout and is also
 * exposed as llParent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class EditionDropdownItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatTextView tvTitle;

  public EditionDropdownItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerView,
      @NonNull AppCompatImageView ivArrow, @NonNull LinearLayout llParent,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.dividerView = dividerView;
    this.ivArrow = ivArrow;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditionDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false and added to the parent afterward, so bind
    // runs on the layout's own root and not on the parent, which inflate returns when it attaches.
    // Passing attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edition_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditionDropdownItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // llParent is the root itself, cast rather than looked up, so the root must be a
      // LinearLayout or this throws ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      // This id comes from the com.mibefen.sdk R class, not the app's.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new EditionDropdownItemBinding((LinearLayout) rootView, dividerView, ivArrow,
          llParent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
