package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class SortFilterLabelBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView sortFilter;

  @NonNull
  public final TextView tvShowingCounts;

  private SortFilterLabelBinding(@NonNull View rootView, @NonNull TextView sortFilter, @NonNull TextView tvShowingCounts) {
    this.rootView = rootView;
    this.sortFilter = sortFilter;
    this.tvShowingCounts = tvShowingCounts;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterLabelBinding inflateInto(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.luxury_view_sort_filter, parent);
    return bind(parent);
  }

  @NonNull
  public static SortFilterLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sort_filter;
      TextView sortFilter = ViewBindings.findChildViewById(rootView, id);
      if (sortFilter == null) {
        break missingId;
      }

      id = R.id.tv_showing_counts;
      TextView tvShowingCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvShowingCounts == null) {
        break missingId;
      }

      return new SortFilterLabelBinding((View) rootView, sortFilter, tvShowingCounts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
