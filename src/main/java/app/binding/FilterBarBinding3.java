/*
 * Binds a ConstraintLayout root holding two TextViews found by tv_clear and tv_filter. bind checks
 * tv_clear first, so when both are missing the exception names tv_clear; otherwise both are passed
 * to the constructor along with the root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FilterBarBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvFilter;

  public FilterBarBinding3(@NonNull ConstraintLayout rootView, @NonNull TextView tvClear,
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
  public static FilterBarBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_clear;
      TextView tvClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FilterBarBinding3((ConstraintLayout) rootView, tvClear, tvFilter);
    }
    // Reached only through a break, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
