/*
 * Binds a related-story layout rooted at a ConstraintLayout: three plain divider views, an inner
 * ConstraintLayout, a ChipGroup of topics and a name label. bind finds all six children by id in a
 * fixed order and builds the binding only when every one is present. The first absent one ends the
 * lookup with a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.chip.ChipGroup;

public final class RelatedStoryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ConstraintLayout clRelatedStory;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final ChipGroup groupRelatedTopics;

  @NonNull
  public final TextView tvName;

  public RelatedStoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDivider, @NonNull ConstraintLayout clRelatedStory,
      @NonNull View dividerLeft, @NonNull View dividerRight,
      @NonNull ChipGroup groupRelatedTopics, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.clRelatedStory = clRelatedStory;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.groupRelatedTopics = groupRelatedTopics;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedStoryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      // The dividers are looked up as plain View, so a view of any type with this id satisfies the
      // binding.
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cl_related_story;
      ConstraintLayout clRelatedStory = ViewBindings.findChildViewById(rootView, id);
      if (clRelatedStory == null) {
        break missingId;
      }

      id = R.id.divider_left;
      View dividerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeft == null) {
        break missingId;
      }

      id = R.id.divider_right;
      View dividerRight = ViewBindings.findChildViewById(rootView, id);
      if (dividerRight == null) {
        break missingId;
      }

      id = R.id.group_related_topics;
      ChipGroup groupRelatedTopics = ViewBindings.findChildViewById(rootView, id);
      if (groupRelatedTopics == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root is cast, not searched for, and must be a ConstraintLayout. A wrong root type
      // throws ClassCastException only after all six lookups succeed.
      return new RelatedStoryBinding((ConstraintLayout) rootView, bottomDivider, clRelatedStory,
          dividerLeft, dividerRight, groupRelatedTopics, tvName);
    }
    // id holds the last id tried. If, say, divider_right is missing, the message names
    // divider_right and the later group and name lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
