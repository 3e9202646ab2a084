/*
 * Binds a ConstraintLayout root to its two text views, tvClear and tvFilter, which bind finds by
 * id in that order. A missing one raises a NullPointerException that carries its resource name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterBarBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFilter;

  public FilterBarBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tvClear,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.tvClear = tvClear;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBarBinding2 bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      // This runs only when tvClear was found; if tv_filter is missing, the error names tv_filter,
      // not tv_clear.
      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      return new FilterBarBinding2((ConstraintLayout) rootView, tvClear, tvFilter);
    }
    // getResourceName turns the int id back into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
