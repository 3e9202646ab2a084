/*
 * Binds a top story list item: a guideline, dividers, a content container, time info, a
 * description, flag labels and a title, all required. bind looks up each view by ID and wraps the
 * tv_flag view in a nested FlagLabelsBinding. It throws a NullPointerException naming the first ID
 * not found. The root LinearLayout is stored twice, as rootView and as listContainer.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;
import com.zennoren.ui.custom_view.TimeInfoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TopStoryListItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ConstraintLayout itemTopStoriesListItemContent;

  /**
   * The same object as rootView; bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final HtmlTextView tvDescription;

  /**
   * A nested binding; the flag view is reached through its getRoot.
   */
  @NonNull
  public final FlagLabelsBinding tvFlag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout verticalDivider;

  public TopStoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline guidelineTop, @NonNull View horizontalDivider,
      @NonNull ConstraintLayout itemTopStoriesListItemContent,
      @NonNull LinearLayout listContainer, @NonNull TimeInfoView timeInfoView,
      @NonNull HtmlTextView tvDescription, @NonNull FlagLabelsBinding tvFlag,
      @NonNull TextView tvTitle, @NonNull FrameLayout verticalDivider) {
    this.rootView = rootView;
    this.guidelineTop = guidelineTop;
    this.horizontalDivider = horizontalDivider;
    this.itemTopStoriesListItemContent = itemTopStoriesListItemContent;
    this.listContainer = listContainer;
    this.timeInfoView = timeInfoView;
    this.tvDescription = tvDescription;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopStoryListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the shared throw after the block names the view that broke
    // out. Checks run top to bottom: with guidelineTop present and tv_description absent, for
    // example, the message names tv_description.
    missingId: {
      id = R.id.guidelineTop;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.item_top_stories_list_item_content;
      ConstraintLayout itemTopStoriesListItemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTopStoriesListItemContent == null) {
        break missingId;
      }

      // No lookup and no id update here: the root itself becomes listContainer. A root that is not
      // a LinearLayout fails at this point with ClassCastException.
      LinearLayout listContainer = (LinearLayout) rootView;

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      HtmlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Runs only after the null check, so FlagLabelsBinding.bind never sees null. Failures inside
      // it come from that class.
      FlagLabelsBinding binding_tvFlag = FlagLabelsBinding.bind(tvFlag);

      // The title ID is taken from another package's R class.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      FrameLayout verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new TopStoryListItemBinding((LinearLayout) rootView, guidelineTop, horizontalDivider,
          itemTopStoriesListItemContent, listContainer, timeInfoView, tvDescription, binding_tvFlag,
          tvTitle, verticalDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
