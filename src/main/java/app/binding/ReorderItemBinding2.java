/*
 * Binds a ConstraintLayout row that holds a ComposeView for the reorder button and a name
 * TextView. bind looks up the ComposeView first, then the name text. It throws a
 * NullPointerException naming the first id it cannot find. The container field is the root itself,
 * not a separately found child.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ReorderItemBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeReorderButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvName;

  public ReorderItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeReorderButton, @NonNull ConstraintLayout container,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.composeReorderButton = composeReorderButton;
    this.container = container;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReorderItemBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.compose_reorder_button;
      ComposeView composeReorderButton = ViewBindings.findChildViewById(rootView, id);
      if (composeReorderButton == null) {
        break missingId;
      }

      // The container is taken from the root rather than looked up by id, so container and
      // rootView refer to the same view. Because this cast sits between the two lookups, a root
      // that is not a ConstraintLayout is detected only after the ComposeView is found.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ReorderItemBinding2((ConstraintLayout) rootView, composeReorderButton, container,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
