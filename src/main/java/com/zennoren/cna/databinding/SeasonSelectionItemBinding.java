/*
 * Wraps one inflated season_selection_item layout, whose root must be a ConstraintLayout, and
 * exposes its single tv_popular text view. inflate always passes through bind, which returns the
 * holder or throws naming tv_popular when that view is absent.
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

public final class SeasonSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The one required child; bind fails if the layout lacks it.
   */
  @NonNull
  public final TextView tvPopular;

  private SeasonSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPopular) {
    this.rootView = rootView;
    this.tvPopular = tvPopular;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeasonSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeasonSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params. attachToParent true adds the root by hand below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.season_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeasonSelectionItemBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.tv_popular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is some other view type, even if
      // tv_popular was found.
      return new SeasonSelectionItemBinding((ConstraintLayout) rootView, tvPopular);
    }
    // With only one lookup, id here is always R.id.tv_popular.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
