/*
 * Binds the common_loader_view layout, whose root is itself a ProgressBar, so rootView and
 * progressBarView refer to the same view. Both inflate overloads build the view and delegate to
 * bind, which only null-checks and casts the root.
 */
package com.app.cna.network.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.cna.network.R;

public final class CommonLoaderViewBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  @NonNull
  public final ProgressBar progressBarView;

  private CommonLoaderViewBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar progressBarView) {
    this.rootView = rootView;
    this.progressBarView = progressBarView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonLoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to create layout params from, and the view is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonLoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so bind receives the
    // layout root rather than the parent.
    View root = inflater.inflate(R.layout.common_loader_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonLoaderViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout is a single view, so the cast root doubles as progressBarView; a root that is not
    // a ProgressBar throws ClassCastException.
    ProgressBar progressBarView = (ProgressBar) rootView;

    return new CommonLoaderViewBinding((ProgressBar) rootView, progressBarView);
  }
}
