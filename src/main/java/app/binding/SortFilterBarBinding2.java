/*
 * Binds a bar layout with a LinearLayout root that holds a divider and a SortFilterView. bind
 * requires both children, checks the divider first, and throws a NullPointerException naming the
 * first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SortFilterView;

public final class SortFilterBarBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SortFilterView sortFilter;

  public SortFilterBarBinding2(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull SortFilterView sortFilter) {
    this.rootView = rootView;
    this.divider = divider;
    this.sortFilter = sortFilter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterBarBinding2 bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks here. The divider is checked before the sort filter, so that is
    // the id reported when both are absent.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sort_filter_view;
      // The field is named sortFilter but is found through sort_filter_view.
      SortFilterView sortFilter = ViewBindings.findChildViewById(rootView, id);
      if (sortFilter == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new SortFilterBarBinding2((LinearLayout) rootView, divider, sortFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
