/*
 * Binds a presenter list layout made of a divider, a title text view and a RecyclerView. bind
 * checks these three children in order and throws a NullPointerException naming the first absent
 * id. It then casts the root to ConstraintLayout.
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

public final class PresenterListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView labelTitle;

  /**
   * Named presenterList but found through the id rv_presenter.
   */
  @NonNull
  public final RecyclerView presenterList;

  public PresenterListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView labelTitle, @NonNull RecyclerView presenterList) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelTitle = labelTitle;
    this.presenterList = presenterList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresenterListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order divider, label_title, rv_presenter. The first null one breaks here
    // with id still holding that value.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.rv_presenter;
      RecyclerView presenterList = ViewBindings.findChildViewById(rootView, id);
      if (presenterList == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout.
      return new PresenterListBinding((ConstraintLayout) rootView, divider, labelTitle,
          presenterList);
    }
    // For example, when both the divider and rv_presenter are absent, only the divider's id is
    // reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
