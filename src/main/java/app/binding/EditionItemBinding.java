/*
 * Binds an edition-item layout by finding its two required children by id and keeping them with
 * the ConstraintLayout root. If either child is absent, bind throws an exception naming the first
 * missing id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class EditionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvEditionName;

  /**
   * Plain View type, so any view class with the v_append id satisfies the lookup.
   */
  @NonNull
  public final View vAppend;

  public EditionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvEditionName,
      @NonNull View vAppend) {
    this.rootView = rootView;
    this.tvEditionName = tvEditionName;
    this.vAppend = vAppend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks tv_edition_name before v_append; if both are absent, only tv_edition_name is reported.
   */
  @NonNull
  public static EditionItemBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.tv_edition_name;
      TextView tvEditionName = ViewBindings.findChildViewById(rootView, id);
      if (tvEditionName == null) {
        break missingId;
      }

      id = R.id.v_append;
      View vAppend = ViewBindings.findChildViewById(rootView, id);
      if (vAppend == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException.
      return new EditionItemBinding((ConstraintLayout) rootView, tvEditionName, vAppend);
    }
    // id still holds the failed lookup's id here, since each break follows its own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
