/*
 * Binds the secondary top-stories row, a ConstraintLayout root holding one RecyclerView. bind
 * finds rv_secondary_stories and returns a binding holding it, or throws naming that id. The
 * public constructor also lets callers build a binding from views they already hold.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

/**
 * Binding for the secondary top-stories row (item_top_stories_secondary_cnar): the list of its
 * stories.
 */
public final class SecondaryStoriesBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSecondaryStories;

  public SecondaryStoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSecondaryStories) {
    this.rootView = rootView;
    this.rvSecondaryStories = rvSecondaryStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondaryStoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_secondary_stories;
      // The explicit cast to RecyclerView makes a view of another type with this id fail here.
      RecyclerView rvSecondaryStories = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rvSecondaryStories == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout for this cast.
      return new SecondaryStoriesBinding((ConstraintLayout) rootView, rvSecondaryStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
