/*
 * Binds a secondary-menu layout rooted in a LinearLayout and exposes its toggle arrow image, menu
 * RecyclerView and section title. bind looks up the three children in order and throws a
 * NullPointerException naming the first absent id. When bind returns, all three fields are
 * non-null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SecondaryMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivToggleArrow;

  @NonNull
  public final RecyclerView rvSecondaryMenu;

  @NonNull
  public final AppCompatTextView tvSectionTitle;

  public SecondaryMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivToggleArrow, @NonNull RecyclerView rvSecondaryMenu,
      @NonNull AppCompatTextView tvSectionTitle) {
    this.rootView = rootView;
    this.ivToggleArrow = ivToggleArrow;
    this.rvSecondaryMenu = rvSecondaryMenu;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryMenuBinding bind(@NonNull View rootView) {
    // Leaving the block keeps the id of the first missing view.
    int id;
    // Order is iv_toggle_arrow, rv_secondary_menu, tv_section_title; if only the title is missing,
    // the message ends ":id/tv_section_title".
    missingId: {
      id = R.id.iv_toggle_arrow;
      AppCompatImageView ivToggleArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToggleArrow == null) {
        break missingId;
      }

      id = R.id.rv_secondary_menu;
      RecyclerView rvSecondaryMenu = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryMenu == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      // The cast needs an AppCompatTextView or a subclass; a plain TextView under this id throws
      // ClassCastException.
      AppCompatTextView tvSectionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a LinearLayout for this
      // cast to pass.
      return new SecondaryMenuBinding((LinearLayout) rootView, ivToggleArrow, rvSecondaryMenu,
          tvSectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
