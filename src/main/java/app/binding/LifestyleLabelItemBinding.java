/*
 * Binds a label row layout with a barrier, a follow text view, a divider, an indicator image and a
 * name text view. bind checks five children in a fixed order and throws naming the first absent
 * id. The root itself is stored twice, once as rootView and once as flagHolder. Ids come from two
 * resource classes. The imported R supplies the barrier's id, and the remaining ids use a fully
 * qualified R.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

public final class LifestyleLabelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object as rootView; no separate lookup backs this field.
   */
  @NonNull
  public final ConstraintLayout flagHolder;

  @NonNull
  public final AppCompatImageView ivLabelIndicator;

  @NonNull
  public final TextView tvName;

  public LifestyleLabelItemBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView btnFollow, @NonNull View divider, @NonNull ConstraintLayout flagHolder,
      @NonNull AppCompatImageView ivLabelIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnFollow = btnFollow;
    this.divider = divider;
    this.flagHolder = flagHolder;
    this.ivLabelIndicator = ivLabelIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LifestyleLabelItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved through the imported R class. The later ids are written with the other R class in
      // full, so this layout's ids come from two resource sets.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = com.zennoren.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children and never the root itself, so this
      // field is obtained by casting the root. No missing-id failure can arise at this step.
      ConstraintLayout flagHolder = (ConstraintLayout) rootView;

      id = com.zennoren.R.id.iv_label_indicator;
      AppCompatImageView ivLabelIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIndicator == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView twice yields one object. A root that is not a ConstraintLayout throws
      // ClassCastException at the earlier cast.
      return new LifestyleLabelItemBinding((ConstraintLayout) rootView, barrier, btnFollow, divider,
          flagHolder, ivLabelIndicator, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
