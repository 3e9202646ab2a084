/*
 * Binds a FrameLayout-rooted layout that holds one RecyclerView, and exposes the root twice: as
 * rootView for getRoot and as parent. bind looks the list up by id and throws, naming the id, if
 * it is absent.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommentaryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout parent;

  @NonNull
  public final RecyclerView rvCommentary;

  public CommentaryBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout parent,
      @NonNull RecyclerView rvCommentary) {
    this.rootView = rootView;
    this.parent = parent;
    this.rvCommentary = rvCommentary;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentaryBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when the list exists.
    FrameLayout parent = (FrameLayout) rootView;

    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.rv_commentary;
      RecyclerView rvCommentary = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentary == null) {
        break missingId;
      }

      return new CommentaryBinding((FrameLayout) rootView, parent, rvCommentary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
