/*
 * Binds a lead-story section whose root is a LinearLayout. Only the two RecyclerViews are
 * required. The lead-story container, the left and top sections and the three dividers are looked
 * up without checks and may be null, so callers must null-check those fields before use.
 * leadStoryItem is not a child at all but the root itself, so it and rootView refer to the same
 * object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class LeadStorySectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final ConstraintLayout clLeadStory;

  @NonNull
  public final LinearLayout leadStoryItem;

  @Nullable
  public final LinearLayout llLeftSection;

  @Nullable
  public final LinearLayout llTopSection;

  @NonNull
  public final RecyclerView rvSecondList;

  @NonNull
  public final RecyclerView rvThirdList;

  @Nullable
  public final View viewDividerBottom;

  @Nullable
  public final View viewDividerTop;

  @Nullable
  public final View viewDividerVertical;

  public LeadStorySectionBinding(@NonNull LinearLayout rootView,
      @Nullable ConstraintLayout clLeadStory, @NonNull LinearLayout leadStoryItem,
      @Nullable LinearLayout llLeftSection, @Nullable LinearLayout llTopSection,
      @NonNull RecyclerView rvSecondList, @NonNull RecyclerView rvThirdList,
      @Nullable View viewDividerBottom, @Nullable View viewDividerTop,
      @Nullable View viewDividerVertical) {
    this.rootView = rootView;
    this.clLeadStory = clLeadStory;
    this.leadStoryItem = leadStoryItem;
    this.llLeftSection = llLeftSection;
    this.llTopSection = llTopSection;
    this.rvSecondList = rvSecondList;
    this.rvThirdList = rvThirdList;
    this.viewDividerBottom = viewDividerBottom;
    this.viewDividerTop = viewDividerTop;
    this.viewDividerVertical = viewDividerVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeadStorySectionBinding bind(@NonNull View rootView) {
    // Only the two RecyclerView lookups assign this, so any error names one of those two ids.
    int id;
    missingId: {
      // These views may be absent, so they are not checked.
      ConstraintLayout clLeadStory = ViewBindings.findChildViewById(rootView, R.id.cl_lead_story);

      // The root is cast here, before the required checks, so a root that is not a LinearLayout
      // throws ClassCastException even when a RecyclerView is also missing.
      LinearLayout leadStoryItem = (LinearLayout) rootView;

      LinearLayout llLeftSection = ViewBindings.findChildViewById(rootView, R.id.ll_left_section);

      LinearLayout llTopSection = ViewBindings.findChildViewById(rootView, R.id.ll_top_section);

      // rv_second_list is checked before rv_third_list, so if both are missing only rv_second_list
      // is reported.
      id = R.id.rv_second_list;
      RecyclerView rvSecondList = ViewBindings.findChildViewById(rootView, id);
      if (rvSecondList == null) {
        break missingId;
      }

      id = R.id.rv_third_list;
      RecyclerView rvThirdList = ViewBindings.findChildViewById(rootView, id);
      if (rvThirdList == null) {
        break missingId;
      }

      // These divider lookups come after the required checks, so they run only once both lists
      // were found, and their results can still be null.
      View viewDividerBottom = ViewBindings.findChildViewById(rootView, R.id.view_divider_bottom);

      View viewDividerTop = ViewBindings.findChildViewById(rootView, R.id.view_divider_top);

      View viewDividerVertical = ViewBindings.findChildViewById(rootView,
          R.id.view_divider_vertical);

      return new LeadStorySectionBinding((LinearLayout) rootView, clLeadStory, leadStoryItem,
          llLeftSection, llTopSection, rvSecondList, rvThirdList, viewDividerBottom,
          viewDividerTop, viewDividerVertical);
    }
    // Reached only when a RecyclerView is missing, since the unchecked lookups never break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
