/*
 * Binds the views of a description item whose root is a LinearLayout: a divider, a TimeInfoView,
 * description and title texts, and a nested flag-labels layout. bind() checks each required child
 * in order and hands the flag subtree to FlagLabelsBinding.bind. If a required view is missing,
 * bind() throws a NullPointerException that names the id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

/**
 * tvFlag is a nested FlagLabelsBinding, not a TextView, even though its name suggests one. Callers reach
 * its views through that binding.
 */
public final class DescriptionItemBinding implements androidx.viewbinding.ViewBinding {
  public final LinearLayout rootView;

  public final View horizontalDivider;

  public final TimeInfoView timeInfoView;

  public final TextView tvDescription;

  public final FlagLabelsBinding tvFlag;

  public final TextView tvTitle;

  public DescriptionItemBinding(LinearLayout rootView,
      View horizontalDivider, TimeInfoView timeInfoView,
      TextView tvDescription, FlagLabelsBinding tvFlag, TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.timeInfoView = timeInfoView;
    this.tvDescription = tvDescription;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The lookup order horizontal_divider, time_info_view, tv_description, tv_flag, tv_title decides
   * which id is reported when several are absent. For example, if both tv_flag and tv_title are
   * missing, the message names tv_flag.
   */
  public static DescriptionItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = (TimeInfoView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Runs before tv_title is checked, so any exception from FlagLabelsBinding.bind surfaces
      // ahead of a missing title.
      FlagLabelsBinding binding_tvFlag = FlagLabelsBinding.bind(tvFlag);

      // The title id comes from a separate package's generated ids rather than the local ones used
      // above.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DescriptionItemBinding((LinearLayout) rootView, horizontalDivider, timeInfoView,
          tvDescription, binding_tvFlag, tvTitle);
    }
    // id holds the id that broke out of the block, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
