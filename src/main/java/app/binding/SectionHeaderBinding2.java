/*
 * Binds a section header whose ConstraintLayout root contains a divider, an options icon and a
 * title. bind treats the root itself as the content layout. It then finds the three children by ID
 * in order and reports the first missing one by its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * ViewBinding implementation for a section header layout.
 *
 * <p>This class gives direct references to the header's divider, options icon and title.
 */
public final class SectionHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind sets this to the root view itself, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * Declared as a plain View, so any view type that carries iv_options is accepted.
   */
  @NonNull
  public final View optionsIcon;

  @NonNull
  public final TextView titleText;

  public SectionHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull View optionsIcon,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.optionsIcon = optionsIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding2 bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing children are checked.
      ConstraintLayout contentLayout =(ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_options;
      View optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      // Only the title ID comes from the com.mibefen.sdk resource class.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SectionHeaderBinding2((ConstraintLayout) rootView, contentLayout, divider,
          optionsIcon, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
