/*
 * Binds a ConstraintLayout root that must contain one FrameLayout child with the fl_content_view
 * id, keeping both in final fields. bind looks that child up among the root's descendants. If it
 * is missing, bind throws a NullPointerException naming the id; otherwise it casts the root and
 * builds the binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ContentViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentView;

  public ContentViewBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout contentView) {
    this.rootView = rootView;
    this.contentView = contentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewBinding bind(@NonNull View rootView) {
    int id = R.id.fl_content_view;
    FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
    if (contentView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast expects a ConstraintLayout root, so any other view type fails here with a
    // ClassCastException after the child has been found.
    return new ContentViewBinding((ConstraintLayout) rootView, contentView);
  }
}
