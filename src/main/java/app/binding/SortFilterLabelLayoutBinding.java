/*
 * Binds two text views, the showing count and the sort filter label, from a layout that is
 * inflated directly into a caller's container. inflateInto adds the layout's views to parent and
 * then binds parent itself. As a result, getRoot returns the container that was passed in rather
 * than a new view. bind can also be called on a container that already holds these views.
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

public final class SortFilterLabelLayoutBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView showingCounts;

  @NonNull
  public final TextView sortFilter;

  public SortFilterLabelLayoutBinding(@NonNull View rootView, @NonNull TextView showingCounts,
      @NonNull TextView sortFilter) {
    this.rootView = rootView;
    this.showingCounts = showingCounts;
    this.sortFilter = sortFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SortFilterLabelLayoutBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the inflated views are attached to it and then found through it.
    // A null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is not
    // kept.
    inflater.inflate(R.layout.luxury_view_sort_filter, parent);
    // Lookups then search all of parent's children, so any view already in parent that carries one
    // of these ids could also match.
    return bind(parent);
  }

  @NonNull
  public static SortFilterLabelLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_showing_counts;
      TextView showingCounts = ViewBindings.findChildViewById(rootView, id);
      if (showingCounts == null) {
        break missingId;
      }

      id = R.id.tv_sort_filter;
      TextView sortFilter = ViewBindings.findChildViewById(rootView, id);
      if (sortFilter == null) {
        break missingId;
      }

      return new SortFilterLabelLayoutBinding(rootView, showingCounts, sortFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
