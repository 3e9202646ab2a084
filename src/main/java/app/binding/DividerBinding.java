/*
 * Binds a LinearLayout root that holds one required child found by its divider ID. bind throws a
 * NullPointerException naming that ID when the child is absent; otherwise it wraps the root and
 * the child in a binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class DividerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layout;

  public DividerBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.divider = divider;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerBinding bind(@NonNull View rootView) {
    View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (divider == null) {
      throw new NullPointerException(
          "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.divider)));
    }

    // layout is the root itself, so layout and rootView always refer to the same object.
    LinearLayout layout = (LinearLayout) rootView;

    return new DividerBinding((LinearLayout) rootView, divider, layout);
  }
}
