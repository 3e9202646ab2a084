/*
 * Binds a top stories screen: a list of stories, a header and a description under a search toolbar
 * that is bound through its own ToolbarSearchBinding. bind takes the root itself as the container,
 * then resolves four children in a fixed order. It either returns an instance or throws naming the
 * first id that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TopStoriesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind casts the root once and passes it for both.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvTopStories;

  /**
   * A nested binding for the search toolbar, built from the topBar view during bind.
   */
  @NonNull
  public final ToolbarSearchBinding topBar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeader;

  public TopStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvTopStories,
      @NonNull ToolbarSearchBinding topBar, @NonNull TextView tvDescription,
      @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.container = container;
    this.rvTopStories = rvTopStories;
    this.topBar = topBar;
    this.tvDescription = tvDescription;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStoriesBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // The cast comes first, so a root of the wrong type fails with ClassCastException before any
      // lookup.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_top_stories;
      RecyclerView rvTopStories = ViewBindings.findChildViewById(rootView, id);
      if (rvTopStories == null) {
        break missingId;
      }

      // The id is topBar in camel case, unlike the snake_case ids around it, and the layout must
      // match it exactly.
      id = R.id.topBar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // Runs only after the null check. The nested binding resolves the toolbar's children before
      // the header and description lookups.
      ToolbarSearchBinding binding_topBar = ToolbarSearchBinding.bind(topBar);

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      return new TopStoriesBinding((ConstraintLayout) rootView, container, rvTopStories,
          binding_topBar, tvDescription, tvHeader);
    }
    // For example, a layout with the list and toolbar but no tv_description breaks with id set to
    // R.id.tv_description, and that name is placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
