/*
 * Binds a ConstraintLayout root holding one required RecyclerView, which bind finds by id. If it
 * is absent, bind throws a NullPointerException whose message carries that id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class VisualStoriesBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView visualStories;

  public VisualStoriesBinding3(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView visualStories) {
    this.rootView = rootView;
    this.visualStories = visualStories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout. Its type is not checked until the cast,
   * which runs only after the RecyclerView has been found.
   */
  @NonNull
  public static VisualStoriesBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_visual_stories;
      RecyclerView visualStories = ViewBindings.findChildViewById(rootView, id);
      if (visualStories == null) {
        break missingId;
      }

      return new VisualStoriesBinding3((ConstraintLayout) rootView, visualStories);
    }
    // getResourceName converts the int id into its full name, in package:type/entry form, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
