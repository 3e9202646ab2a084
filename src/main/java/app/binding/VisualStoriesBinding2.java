/*
 * Binds a visual stories layout: a ConstraintLayout root with one RecyclerView grid found by
 * rvVisualStoriesGrid. bind returns both views, or throws a NullPointerException naming that ID
 * when the grid is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class VisualStoriesBinding2 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull public final RecyclerView visualStoriesGrid;

  public VisualStoriesBinding2(
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView visualStoriesGrid) {
    this.rootView = rootView;
    this.visualStoriesGrid = visualStoriesGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VisualStoriesBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID is camel case, unlike the underscored IDs elsewhere, so the layout must use
      // exactly rvVisualStoriesGrid.
      id = R.id.rvVisualStoriesGrid;
      RecyclerView visualStoriesGrid = ViewBindings.findChildViewById(rootView, id);
      if (visualStoriesGrid == null) {
        break missingId;
      }

      // The root is cast only after the grid was found.
      return new VisualStoriesBinding2((ConstraintLayout) rootView, visualStoriesGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
