/*
 * Binds a visual-stories grid whose root is a ConstraintLayout holding a view-more text and a
 * RecyclerView. bind() requires both children and throws a NullPointerException naming the first
 * missing id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

public final class VisualStoriesGridBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Typed as AppCompatTextView despite its button-like name, so the view at btnViewMore must be a
   * text view.
   */
  public final AppCompatTextView btnViewMore;

  public final RecyclerView rvVisualStoriesGrid;

  public VisualStoriesGridBinding(ConstraintLayout rootView,
      AppCompatTextView btnViewMore, RecyclerView rvVisualStoriesGrid) {
    this.rootView = rootView;
    this.btnViewMore = btnViewMore;
    this.rvVisualStoriesGrid = rvVisualStoriesGrid;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VisualStoriesGridBinding bind(View rootView) {
    int id;
    missingId: {
      // Both ids here are camel case, unlike the snake_case ids in sibling bindings; the XML must
      // use these exact spellings.
      id = R.id.btnViewMore;
      AppCompatTextView btnViewMore = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnViewMore == null) {
        break missingId;
      }

      id = R.id.rvVisualStoriesGrid;
      RecyclerView rvVisualStoriesGrid = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvVisualStoriesGrid == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a missing child is reported before a
      // wrong root type.
      return new VisualStoriesGridBinding((ConstraintLayout) rootView, btnViewMore,
          rvVisualStoriesGrid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
