/*
 * Binds a list section whose root is a ConstraintLayout holding a divider, a RecyclerView and two
 * TextViews. bind requires all four, builds the binding when they exist, and otherwise throws
 * NullPointerException with the name of the first missing ID.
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

public final class ProgramListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View divider;

  /**
   * Only the reference is held; this class sets no adapter or layout manager on the RecyclerView.
   */
  @NonNull
  public final RecyclerView rvProgramList;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvSeasonInfo;

  public ProgramListBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull RecyclerView rvProgramList, @NonNull TextView tvLabel,
      @NonNull TextView tvSeasonInfo) {
    this.root = rootView;
    this.divider = divider;
    this.rvProgramList = rvProgramList;
    this.tvLabel = tvLabel;
    this.tvSeasonInfo = tvSeasonInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProgramListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rv_program_list;
      RecyclerView rvProgramList = ViewBindings.findChildViewById(rootView, id);
      if (rvProgramList == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The ID uses mixed case, tv_seasonInfo, and resource names are case-sensitive, so the
      // layout must match it exactly.
      id = R.id.tv_seasonInfo;
      TextView tvSeasonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasonInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens last, so a root of the wrong type surfaces as
      // ClassCastException rather than as a missing-view error.
      return new ProgramListBinding((ConstraintLayout) rootView, divider, rvProgramList, tvLabel,
          tvSeasonInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
