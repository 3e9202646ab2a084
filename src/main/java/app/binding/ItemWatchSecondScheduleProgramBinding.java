/*
 * Binds a schedule row with description, full-program, time and title labels inside a
 * ConstraintLayout root. bind resolves the four labels from an already inflated root; no inflate
 * method is offered here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class ItemWatchSecondScheduleProgramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFullProgram;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemWatchSecondScheduleProgramBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvFullProgram, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvFullProgram = tvFullProgram;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups follow the alphabetical order of the ids: tv_description, tv_full_program, tv_time,
   * tv_title. The first absent one leaves id set to it and skips the constructor, so the thrown
   * NullPointerException names that view. The root is cast to ConstraintLayout, and any other root
   * type raises ClassCastException before the binding is built.
   */
  @NonNull
  public static ItemWatchSecondScheduleProgramBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_full_program;
      TextView tvFullProgram = ViewBindings.findChildViewById(rootView, id);
      if (tvFullProgram == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemWatchSecondScheduleProgramBinding((ConstraintLayout) rootView, tvDescription,
          tvFullProgram, tvTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
