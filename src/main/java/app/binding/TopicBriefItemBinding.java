/*
 * Binds a topic brief row on a ConstraintLayout root, holding a chevron image, a brief text and a
 * title, and exposes the root a second time as layout. bind requires the three children and throws
 * a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TopicBriefItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * When built by bind this is the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvTitle;

  public TopicBriefItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView chevron,
      @NonNull ConstraintLayout layout, @NonNull TextView tvBrief, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.layout = layout;
    this.tvBrief = tvBrief;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopicBriefItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chevron_right;
      // The field is named chevron, but the id it is looked up by is chevron_right.
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // The cast happens before tv_brief is searched, so a wrong root type throws
      // ClassCastException even if later children are missing.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = R.id.tv_brief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      // tv_title is taken from com.mibefen.sdk.R, while the other ids here come from
      // com.zennoren.R.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // layout fills both the rootView and layout parameters, so the two fields hold the same
      // view.
      return new TopicBriefItemBinding(layout, chevron, layout, tvBrief,
          tvTitle);
    }
    // For example, if chevron_right is missing, id is R.id.chevron_right and the root has not been
    // cast yet, so the NullPointerException is thrown whatever the root type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
