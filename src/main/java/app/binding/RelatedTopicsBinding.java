/*
 * Binds a related-topics layout from three required children under a ConstraintLayout root,
 * wrapping the section header view in its own binding. bind throws an exception naming the first
 * child it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.chip.ChipGroup;

public final class RelatedTopicsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final ChipGroup groupRelatedTopics;

  /**
   * Holds the binding built from the layout_section_header view rather than the raw view.
   */
  @NonNull
  public final SectionHeaderBinding4 layoutSectionHeader;

  public RelatedTopicsBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
      @NonNull ChipGroup groupRelatedTopics, @NonNull SectionHeaderBinding4 layoutSectionHeader) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.groupRelatedTopics = groupRelatedTopics;
    this.layoutSectionHeader = layoutSectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Checks bottom_divider, then group_related_topics, then layout_section_header. The first null
   * ends the search, so with the first two missing only bottom_divider is reported.
   */
  @NonNull
  public static RelatedTopicsBinding bind(@NonNull View rootView) {
    // A missing required view leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.group_related_topics;
      ChipGroup groupRelatedTopics = ViewBindings.findChildViewById(rootView, id);
      if (groupRelatedTopics == null) {
        break missingId;
      }

      id = R.id.layout_section_header;
      View layoutSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSectionHeader == null) {
        break missingId;
      }
      // Runs only after the header view is found, so SectionHeaderBinding4.bind never receives
      // null.
      SectionHeaderBinding4 binding_layoutSectionHeader = SectionHeaderBinding4.bind(layoutSectionHeader);

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new RelatedTopicsBinding((ConstraintLayout) rootView, bottomDivider,
          groupRelatedTopics, binding_layoutSectionHeader);
    }
    // Reached only via a break; id still holds the missing view's id at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
