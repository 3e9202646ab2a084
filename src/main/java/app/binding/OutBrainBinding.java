/*
 * Binds a small ConstraintLayout holding a TextView and a RecyclerView list, checking that both
 * children exist before the holder is built. The TextView is looked up first, so when both are
 * absent the error names iv_logo.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OutBrainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The lookup assigns the view with id iv_logo to this TextView field, so that view must be a
   * TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivLogo;

  @NonNull
  public final RecyclerView rvOutBrain;

  public OutBrainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ivLogo,
      @NonNull RecyclerView rvOutBrain) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rvOutBrain = rvOutBrain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutBrainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_logo;
      TextView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rv_out_brain;
      RecyclerView rvOutBrain = ViewBindings.findChildViewById(rootView, id);
      if (rvOutBrain == null) {
        break missingId;
      }

      return new OutBrainBinding((ConstraintLayout) rootView, ivLogo, rvOutBrain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
