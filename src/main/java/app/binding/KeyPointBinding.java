/*
 * Binds a key point view whose children are inflated directly into a caller's parent. inflate
 * requires a non-null parent, inflates view_key_point into it and binds against that parent, so
 * rootView is the parent rather than a separate view. bind then finds six children in order and
 * throws a NullPointerException naming the first missing id. The barrier id comes from the
 * imported R class; the other five come from the fully qualified one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

public final class KeyPointBinding implements ViewBinding {
  /**
   * This is a plain View because the root is whatever the caller passed in; getRoot returns it
   * unchanged.
   */
  public final View rootView;

  public final Barrier barrier;

  public final View divider;

  public final View indicator;

  public final TextView tvDescription;

  public final TextView tvMore;

  public final TextView tvTime;

  public KeyPointBinding(View rootView, Barrier barrier, View divider,
      View indicator, TextView tvDescription, TextView tvMore,
      TextView tvTime) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.indicator = indicator;
    this.tvDescription = tvDescription;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static KeyPointBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Checked up front because the inflate call below attaches into parent and bind then searches
    // it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is inflated into the parent, which then serves as the root.
    inflater.inflate(com.zennoren.R.layout.view_key_point, parent);
    return bind(parent);
  }

  public static KeyPointBinding bind(View rootView) {
    int id;
    missingId: {
      // Unqualified R here is the imported class, unlike the five ids below. The layout's barrier
      // must therefore carry that class's id.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.zennoren.R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a View, so a parent of any type works.
      return new KeyPointBinding(rootView, barrier, divider, indicator, tvDescription, tvMore,
          tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
