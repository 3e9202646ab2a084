/*
 * Binds a story listing whose ConstraintLayout root contains one required RecyclerView. With a
 * single child, the labeled block used by the other bindings is replaced by one direct check.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class StoryListingBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView storyList;

  public StoryListingBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull RecyclerView storyList) {
    this.rootView = rootView;
    this.container = container;
    this.storyList = storyList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryListingBinding2 bind(@NonNull View rootView) {
    // The root is cast before the list lookup, so a root of another type fails with
    // ClassCastException even if rv_story_listing exists. container and rootView then name the
    // same object.
    ConstraintLayout container = (ConstraintLayout) rootView;

    RecyclerView storyList = ViewBindings.findChildViewById(rootView, R.id.rv_story_listing);
    if (storyList == null) {
      String missingId = rootView.getResources().getResourceName(R.id.rv_story_listing);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new StoryListingBinding2((ConstraintLayout) rootView, container, storyList);
  }
}
