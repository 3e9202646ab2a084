/*
 * Holds typed references to the seek bar layout: inflate turns the layout resource into views and
 * passes the root to bind, which checks for the one required child and builds the instance. The
 * root is also exposed as commonSeekbar, so that field and getRoot return the same object. Code
 * that already has the inflated views can call bind directly.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class CommonSeekbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout commonSeekbar;

  @NonNull
  public final SeekBar seekView;

  private CommonSeekbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonSeekbar, @NonNull SeekBar seekView) {
    this.rootView = rootView;
    this.commonSeekbar = commonSeekbar;
    this.seekView = seekView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater build layout params from it without
    // attaching; attaching happens next only on request.
    View root = inflater.inflate(R.layout.common_seekbar, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSeekbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    ConstraintLayout commonSeekbar = (ConstraintLayout) rootView;

    // The root has already been cast by this point, so a root that is not a ConstraintLayout
    // throws ClassCastException before seek_view is looked up.
    int id;
    missingId: {
      id = R.id.seek_view;
      SeekBar seekView = ViewBindings.findChildViewById(rootView, id);
      if (seekView == null) {
        break missingId;
      }

      return new CommonSeekbarBinding((ConstraintLayout) rootView, commonSeekbar, seekView);
    }
    // Reached only through the break; for example, an absent seek_view leaves id at
    // R.id.seek_view, so the message ends with id/seek_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
