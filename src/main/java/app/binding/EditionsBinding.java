/*
 * Binds a ConstraintLayout that holds a RecyclerView of editions and a label. bind requires both
 * children and throws naming whichever ID it failed to find first.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class EditionsBinding implements ViewBinding {

  public final ConstraintLayout rootView;

  public final RecyclerView editions;

  public final TextView tvWatchLabel;

  public EditionsBinding(ConstraintLayout rootView, RecyclerView editions, TextView watchLabel) {
    this.rootView = rootView;
    this.editions = editions;
    this.tvWatchLabel = watchLabel;
  }

  public static EditionsBinding bind(View rootView) {
    // The RecyclerView is checked first, so if both children are missing the message names
    // rv_editions.
    int id = R.NavIds.rv_editions;
    RecyclerView editions = (RecyclerView) ViewBindings.findChildViewById(rootView, R.NavIds.rv_editions);

    if (editions != null) {
      id = R.NavIds.tv_watch_label;
      TextView watchLabel = (TextView) ViewBindings.findChildViewById(rootView, R.NavIds.tv_watch_label);
      if (watchLabel != null) {
        // The root is cast only after both children are found.
        return new EditionsBinding((ConstraintLayout) rootView, editions, watchLabel);
      }
    }

    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
