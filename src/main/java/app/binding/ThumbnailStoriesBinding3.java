/*
 * Binds a thumbnail-stories block with a divider and a RecyclerView under a ConstraintLayout root.
 * bind requires both and builds the binding only when each is found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ThumbnailStoriesBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvThumbnailStories;

  public ThumbnailStoriesBinding3(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvThumbnailStories) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvThumbnailStories = rvThumbnailStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThumbnailStoriesBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // divider is checked first, so when both children are missing the error names divider.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_thumbnail_stories;
      RecyclerView rvThumbnailStories = ViewBindings.findChildViewById(rootView, id);
      if (rvThumbnailStories == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root of another type throws
      // ClassCastException here.
      return new ThumbnailStoriesBinding3((ConstraintLayout) rootView, divider, rvThumbnailStories);
    }
    // Reached only when one of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
