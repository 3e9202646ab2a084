/*
 * Binds a ConstraintLayout row holding a follow button, a divider, a label indicator image and a
 * name text. The root is exposed twice, as rootView and as rootLayout, and no lookup is made for
 * the latter. Each child lookup sets id before searching, so if one child is missing, the throw
 * after the labelled block names exactly that ID.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

public final class FollowItemBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnFollow;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView ivLabelIndicator;

  @NonNull
  public final TextView tvName;

  public FollowItemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnFollow,
      @NonNull View divider, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView ivLabelIndicator, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnFollow = btnFollow;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.ivLabelIndicator = ivLabelIndicator;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_follow;
      Button btnFollow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // rootLayout is the root itself, cast, not a found child. ViewBindings.findChildViewById
      // searches only below the root, so the root's own ID could not be found that way. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the remaining
      // lookups run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.iv_label_indicator;
      AppCompatImageView ivLabelIndicator = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivLabelIndicator == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new FollowItemBinding((ConstraintLayout) rootView, btnFollow, divider, rootLayout,
          ivLabelIndicator, tvName);
    }
    // getResourceName turns the int ID into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
