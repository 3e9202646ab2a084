/*
 * Wraps layout_date_header_item and exposes its title and body text views plus its
 * ConstraintLayout root. inflate creates the tree from the layout and hands the root to bind. bind
 * finds the body text first and then the title, so when both are missing the error names the body.
 * A found view of the wrong class, or a root that is not a ConstraintLayout, fails with
 * ClassCastException instead.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class LayoutDateHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScheduleHeaderBody;

  @NonNull
  public final TextView tvScheduleHeaderTitle;

  /**
   * Despite its name this is the root layout, cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout tvScheduleItemRootView;

  private LayoutDateHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvScheduleHeaderBody, @NonNull TextView tvScheduleHeaderTitle,
      @NonNull ConstraintLayout tvScheduleItemRootView) {
    this.rootView = rootView;
    this.tvScheduleHeaderBody = tvScheduleHeaderBody;
    this.tvScheduleHeaderTitle = tvScheduleHeaderTitle;
    this.tvScheduleItemRootView = tvScheduleItemRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDateHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDateHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even when attachToParent is false; when it is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_date_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDateHeaderItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id at the view that was missing. For example, a layout lacking
    // tv_schedule_header_title has id set to R.id.tv_schedule_header_title when control reaches
    // the throw.
    missingId: {
      id = R.id.tv_schedule_header_body;
      TextView tvScheduleHeaderBody = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleHeaderBody == null) {
        break missingId;
      }

      id = R.id.tv_schedule_header_title;
      TextView tvScheduleHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleHeaderTitle == null) {
        break missingId;
      }

      // The root is cast only after both text lookups succeed, so a missing child is reported
      // before a wrong root type.
      ConstraintLayout tvScheduleItemRootView = (ConstraintLayout) rootView;

      return new LayoutDateHeaderItemBinding((ConstraintLayout) rootView, tvScheduleHeaderBody,
          tvScheduleHeaderTitle, tvScheduleItemRootView);
    }
    // The id is resolved to its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
