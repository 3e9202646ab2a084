/*
 * Binds an offline menu item layout rooted in a ConstraintLayout that holds an inner item
 * container, two dividers, a toggle arrow and a section title. inflate builds the layout,
 * optionally attaches it, and hands the root to bind. bind looks up the five required children in
 * a fixed order before casting the root. Any missing child stops the lookups and produces a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class OfflineMenuItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMenuItem;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivToggleArrow;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  public OfflineMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMenuItem, @NonNull View divider1, @NonNull View divider2,
      @NonNull AppCompatImageView ivToggleArrow, @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.clMenuItem = clMenuItem;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivToggleArrow = ivToggleArrow;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated item root is returned and passed to bind; parent is
    // used only for layout params until the optional addView.
    View root = inflater.inflate(R.layout.item_offline_menu, parent, false);
    if (attachToParent) {
      // The view is attached only after inflation and before binding, so bind sees the same tree
      // whichever way the flag is set.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineMenuItemBinding bind(@NonNull View rootView) {
    // After a break, id still holds the id of the lookup that returned null, which the error path
    // uses for its message.
    int id;
    missingId: {
      id = R.id.cl_menu_item;
      // clMenuItem is a ConstraintLayout found below the root, so it is a separate object from
      // rootView.
      ConstraintLayout clMenuItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMenuItem == null) {
        break missingId;
      }

      id = R.id.divider1;
      // Both dividers are typed as plain View, so any view class under these ids is accepted
      // without a cast.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.iv_toggle_arrow;
      AppCompatImageView ivToggleArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToggleArrow == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      AppCompatTextView tvSectionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root is cast last, so all five children are confirmed present before a wrong root type
      // can fail.
      return new OfflineMenuItemBinding((ConstraintLayout) rootView, clMenuItem, divider1, divider2,
          ivToggleArrow, tvSectionTitle);
    }
    // Only the first missing child is named. For example, if both dividers are absent, the message
    // names divider1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
