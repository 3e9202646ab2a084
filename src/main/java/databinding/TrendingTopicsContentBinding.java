/*
 * Holds typed references to an already inflated trending-topics block: a LinearLayout root with a
 * chip group and a title. bind looks up each child by id inside the given root and passes the
 * views to the private constructor. getRoot returns that same root so a caller can attach it to a
 * parent. Nothing here inflates a layout.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.ChipGroup;
import com.zennoren.R;

public final class TrendingTopicsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final TextView title;

  private TrendingTopicsContentBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingTopicsContentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.chip_group;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new TrendingTopicsContentBinding((LinearLayout) rootView, chipGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
