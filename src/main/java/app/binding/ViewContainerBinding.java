/*
 * Binds a FrameLayout root that must hold one child found by the view ID. bind returns a binding
 * holding both, or throws a NullPointerException naming that ID's resource when the child is
 * absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

public final class ViewContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View view;

  public ViewContainerBinding(@NonNull FrameLayout rootView, @NonNull View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Per this file's import, R here is com.mibefen.sdk.R, not the app's R.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The child is stored as a plain View, and the root is cast to FrameLayout only after the
      // child has been found.
      return new ViewContainerBinding((FrameLayout) rootView, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
