/*
 * Binds a shorts loading layout: a ConstraintLayout root with a nested ConstraintLayout and a
 * loading container view. bind finds cl_short_form_root first and shorts_loading_container second.
 * It returns both with the cast root, or throws for the first ID it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ShortsLoadingBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final ConstraintLayout clShortFormRoot;

  /**
   * Typed as a plain View, so callers get only View methods on it without casting.
   */
  @NonNull public final View shortsLoadingContainer;

  public ShortsLoadingBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clShortFormRoot,
      @NonNull View shortsLoadingContainer) {
    this.rootView = rootView;
    this.clShortFormRoot = clShortFormRoot;
    this.shortsLoadingContainer = shortsLoadingContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortsLoadingBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so the failure message names the missing child
    // rather than giving a generic error.
    int id;
    missingId: {
      id = R.id.cl_short_form_root;
      ConstraintLayout clShortFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (clShortFormRoot == null) {
        break missingId;
      }

      id = R.id.shorts_loading_container;
      View shortsLoadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (shortsLoadingContainer == null) {
        break missingId;
      }

      return new ShortsLoadingBinding((ConstraintLayout) rootView, clShortFormRoot,
          shortsLoadingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
