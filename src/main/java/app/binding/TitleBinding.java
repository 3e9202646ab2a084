/*
 * Binds a layout with a ConstraintLayout root and a single title TextView, so bind needs only one
 * lookup and no labeled block.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

/**
 * TitleBinding holds a reference to the single title view of its layout.
 *
 * Views included in this binding:
 * - titleText: Displays the title text.
 */

public final class TitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  public TitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBinding bind(@NonNull View rootView) {
    // R here is the com.mibefen.sdk resource class from the imports, so tv_title is that package's
    // ID.
    int id = R.id.tv_title;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    // A missing title throws with its resource name before the root is cast.
    if (titleText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast throws ClassCastException for a root that is not a ConstraintLayout.
    return new TitleBinding((ConstraintLayout) rootView, titleText);
  }
}
