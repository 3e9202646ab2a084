/*
 * Binds a sort-and-filter bar whose views are inflated straight into a parent the caller supplies.
 * inflate adds the layout into parent and then binds against parent itself, so rootView ends up
 * being that parent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

import java.util.Objects;

public final class SortFilterBinding4 implements ViewBinding {
  /**
   * Typed only as View because it is whatever view bind was given; after inflate it is the parent.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView tvShowingCounts;

  @NonNull
  public final TextView tvSortFilter;

  public SortFilterBinding4(@NonNull View rootView, @NonNull TextView tvShowingCounts,
      @NonNull TextView tvSortFilter) {
    this.rootView = rootView;
    this.tvShowingCounts = tvShowingCounts;
    this.tvSortFilter = tvSortFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_showing_counts;
      TextView tvShowingCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingCounts == null) {
        break missingId;
      }

      id = R.id.tv_sort_filter;
      TextView tvSortFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvSortFilter == null) {
        break missingId;
      }

      return new SortFilterBinding4(rootView, tvShowingCounts, tvSortFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SortFilterBinding4 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent at once with a NullPointerException whose message is "parent", before
    // anything is inflated.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sort_filter, parent);
    // Binding the parent rather than the inflated result lets the lookups find the two TextViews
    // among parent's descendants.
    return bind(parent);
  }
}
