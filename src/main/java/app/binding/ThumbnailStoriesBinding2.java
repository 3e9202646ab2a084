/*
 * Binds a LinearLayout root to its one RecyclerView, rvThumbnailStories. bind finds the list by id
 * and throws a NullPointerException naming rv_thumbnail_stories if it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ThumbnailStoriesBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvThumbnailStories;

  public ThumbnailStoriesBinding2(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvThumbnailStories) {
    this.rootView = rootView;
    this.rvThumbnailStories = rvThumbnailStories;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailStoriesBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.rv_thumbnail_stories;
      // findChildViewById searches the root's children rather than the root itself, so a root that
      // carries this id is not matched.
      RecyclerView rvThumbnailStories = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailStories == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookup, so a wrong root type throws ClassCastException
      // only once the list has been found.
      return new ThumbnailStoriesBinding2((LinearLayout) rootView, rvThumbnailStories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
