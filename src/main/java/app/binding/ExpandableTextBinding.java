package app.binding;

import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.LayoutCallbackHtmlTextView;

/**
 * ViewBinding class for an expandable text layout.
 *
 * <p>
 *   This class gives direct references to the title, the body text and the toggle button that
 * expands it.
 * </p>
 */
public final class ExpandableTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LayoutCallbackHtmlTextView bodyText;

  @NonNull
  public final ToggleButton toggleButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameter order (toggle, body, title) matches the lookup order in bind, not the field order.
   */
  public ExpandableTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToggleButton toggleButton, @NonNull LayoutCallbackHtmlTextView bodyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.toggleButton = toggleButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the toggle button, the HTML body text and the title. Any missing one aborts with its ID
   * name.
   */
  @NonNull
  public static ExpandableTextBinding bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_toggle_expand;
      ToggleButton toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      id = R.id.tv_body;
      LayoutCallbackHtmlTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // The title ID is read from another package's R class, as in the other bindings with a
      // tv_title.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ExpandableTextBinding((ConstraintLayout) rootView, toggleButton, bodyText,
          titleText);
    }
    // For example, with tv_body absent, the title is not looked up and the message names tv_body.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
