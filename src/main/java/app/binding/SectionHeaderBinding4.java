/*
 * Binds an inflated section header whose root is a LinearLayout. bind resolves five required
 * children: two chevron text views, two plain-View dividers and a title. It returns a binding, or
 * throws NullPointerException naming the first id, in that order, whose lookup returned null.
 * getRoot hands back the root the binding was built from.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SectionHeaderBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chevronLeft;

  @NonNull
  public final TextView chevronRight;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final TextView tvSectionTitle;

  public SectionHeaderBinding4(@NonNull LinearLayout rootView, @NonNull TextView chevronLeft,
      @NonNull TextView chevronRight, @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.chevronLeft = chevronLeft;
    this.chevronRight = chevronRight;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding4 bind(@NonNull View rootView) {
    // Updated before each lookup so the error path knows which view was missing.
    int id;
    missingId: {
      id = R.id.chevron_left;
      TextView chevronLeft = ViewBindings.findChildViewById(rootView, id);
      if (chevronLeft == null) {
        break missingId;
      }

      id = R.id.chevron_right;
      TextView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.divider_left;
      // Both dividers are typed as View, so only their presence is checked, not their class.
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs last and throws ClassCastException for any other root
      // type.
      return new SectionHeaderBinding4((LinearLayout) rootView, chevronLeft, chevronRight,
          dividerLeft, dividerRight, tvSectionTitle);
    }
    // Example: with both chevrons present and divider_left absent, id is R.id.divider_left and the
    // message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
