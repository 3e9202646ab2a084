/*
 * Binds a row with a divider, a time info view, a title and a nested flag-label layout, which is
 * wrapped in its own FlagLabelsBinding. bind checks each id in order and throws a
 * NullPointerException naming the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class HorizontalFlagItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * A binding for an included layout rather than a single view; its root is the view found under
   * R.id.tv_flag.
   */
  @NonNull
  public final FlagLabelsBinding tvFlag;

  @NonNull
  public final TextView tvTitle;

  public HorizontalFlagItemBinding(@NonNull LinearLayout rootView,
      @NonNull View horizontalDivider, @NonNull TimeInfoView timeInfoView,
      @NonNull FlagLabelsBinding tvFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.timeInfoView = timeInfoView;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalFlagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      // Looked up as a plain View because FlagLabelsBinding.bind, not this class, resolves the
      // children inside it.
      View tvFlagView = ViewBindings.findChildViewById(rootView, id);
      if (tvFlagView == null) {
        break missingId;
      }
      // Whatever FlagLabelsBinding.bind throws is not caught here and passes straight to the
      // caller, ahead of the title lookup.
      FlagLabelsBinding tvFlag = FlagLabelsBinding.bind(tvFlagView);

      // The title id comes from the library's R class, so the row's title must carry that id
      // value.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HorizontalFlagItemBinding((LinearLayout) rootView, horizontalDivider, timeInfoView,
          tvFlag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
