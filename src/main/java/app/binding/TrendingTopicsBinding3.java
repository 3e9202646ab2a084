/*
 * Binds a ConstraintLayout root holding a label container, two plain divider views, a FrameLayout
 * and a RecyclerView. bind checks all five in a fixed order, taking one divider id from another
 * package's R class, and throws a NullPointerException naming the first absent one. Otherwise it
 * passes them, with the root, to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TrendingTopicsBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLabel;

  /**
   * Found under this app's divider id. itemDivider uses the other package's id, so the two are
   * separate lookups even though both are plain Views.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final RecyclerView rvTrendingTopics;

  public TrendingTopicsBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLabel, @NonNull View divider, @NonNull FrameLayout flDivider,
      @NonNull View itemDivider, @NonNull RecyclerView rvTrendingTopics) {
    this.rootView = rootView;
    this.clLabel = clLabel;
    this.divider = divider;
    this.flDivider = flDivider;
    this.itemDivider = itemDivider;
    this.rvTrendingTopics = rvTrendingTopics;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendingTopicsBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_label;
      ConstraintLayout clLabel = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLabel == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_divider;
      FrameLayout flDivider = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      // A plain View, so no cast is needed and any view class at that id is accepted; only its
      // presence is checked.
      id = com.mibefen.sdk.R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.rv_trending_topics;
      RecyclerView rvTrendingTopics = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvTrendingTopics == null) {
        break missingId;
      }

      // The argument order here follows the constructor signature, which matches the field order.
      return new TrendingTopicsBinding3((ConstraintLayout) rootView, clLabel, divider, flDivider,
          itemDivider, rvTrendingTopics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
