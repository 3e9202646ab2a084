/*
 * Binds a top-stories block whose sections may be absent. Only the description and side story
 * lists are required; the lead story, top row, grid list and dividers are stored as found,
 * possibly null. bind performs the lookups in a fixed order and breaks to a shared error path on
 * the first missing required list, throwing a NullPointerException that names it. Callers must
 * null-check each nullable field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopStoriesBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @Nullable
  public final ConstraintLayout clLeadStory;

  @Nullable
  public final ConstraintLayout clTopRow;

  @Nullable
  public final View dividerBetweenRows;

  @Nullable
  public final View dividerLead;

  /**
   * One of the two fields that bind refuses to leave null; the other is rvSideStories.
   */
  @NonNull
  public final RecyclerView rvDescriptionStories;

  @Nullable
  public final RecyclerView rvGridStories;

  @NonNull
  public final RecyclerView rvSideStories;

  @Nullable
  public final View verticalDivider;

  public TopStoriesBinding2(@NonNull LinearLayout rootView, @Nullable ConstraintLayout clLeadStory,
      @Nullable ConstraintLayout clTopRow, @Nullable View dividerBetweenRows,
      @Nullable View dividerLead, @NonNull RecyclerView rvDescriptionStories,
      @Nullable RecyclerView rvGridStories, @NonNull RecyclerView rvSideStories,
      @Nullable View verticalDivider) {
    this.rootView = rootView;
    this.clLeadStory = clLeadStory;
    this.clTopRow = clTopRow;
    this.dividerBetweenRows = dividerBetweenRows;
    this.dividerLead = dividerLead;
    this.rvDescriptionStories = rvDescriptionStories;
    this.rvGridStories = rvGridStories;
    this.rvSideStories = rvSideStories;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStoriesBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unchecked lookups such as this one never break. Their IDs still pass through id, but the
      // throw can only report rv_description_stories or rv_side_stories.
      id = R.id.cl_lead_story;
      ConstraintLayout clLeadStory = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_top_row;
      ConstraintLayout clTopRow = ViewBindings.findChildViewById(rootView, id);

      id = R.id.divider_between_rows;
      View dividerBetweenRows = ViewBindings.findChildViewById(rootView, id);

      id = R.id.divider_lead;
      View dividerLead = ViewBindings.findChildViewById(rootView, id);

      // The first required lookup; if both required lists are missing, this one is named.
      id = R.id.rv_description_stories;
      RecyclerView rvDescriptionStories = ViewBindings.findChildViewById(rootView, id);
      if (rvDescriptionStories == null) {
        break missingId;
      }

      id = R.id.rv_grid_stories;
      RecyclerView rvGridStories = ViewBindings.findChildViewById(rootView, id);

      id = R.id.rv_side_stories;
      RecyclerView rvSideStories = ViewBindings.findChildViewById(rootView, id);
      if (rvSideStories == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);

      // The root is cast to LinearLayout. A different root type throws ClassCastException rather
      // than the NullPointerException used for missing views.
      return new TopStoriesBinding2((LinearLayout) rootView, clLeadStory, clTopRow,
          dividerBetweenRows, dividerLead, rvDescriptionStories, rvGridStories, rvSideStories,
          verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
