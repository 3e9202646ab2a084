/*
 * Binds a ConstraintLayout-rooted layout to twelve children of mixed widget and helper types. bind
 * looks each one up by id in field order and stops at the first null, throwing a
 * NullPointerException with that id's resource name. The ids come from two generated R classes.
 * barrier and tv_title are read from the imported one, and the ten between them are read from the
 * app's R class by full name. Each id must exist in the R class it is read from.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.mibefen.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LiveEventBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Barrier and the two Group fields are ConstraintLayout helpers, yet they are found by id
   * exactly like the visible children.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button btLoadMore;

  @NonNull
  public final ToggleButton btSort;

  @NonNull
  public final ToggleButton btToggleExpand;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final Group groupKeyPoint;

  @NonNull
  public final Group groupLiveEvent;

  @NonNull
  public final LinearLayout llKeyPoints;

  @NonNull
  public final RecyclerView rvLiveEvent;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvTitle;

  public LiveEventBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btLoadMore, @NonNull ToggleButton btSort, @NonNull ToggleButton btToggleExpand,
      @NonNull View divider1, @NonNull View divider2, @NonNull Group groupKeyPoint,
      @NonNull Group groupLiveEvent, @NonNull LinearLayout llKeyPoints,
      @NonNull RecyclerView rvLiveEvent, @NonNull TextView tvLastUpdated,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btLoadMore = btLoadMore;
    this.btSort = btSort;
    this.btToggleExpand = btToggleExpand;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.groupKeyPoint = groupKeyPoint;
    this.groupLiveEvent = groupLiveEvent;
    this.llKeyPoints = llKeyPoints;
    this.rvLiveEvent = rvLiveEvent;
    this.tvLastUpdated = tvLastUpdated;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveEventBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run in a fixed order, so only the first missing view is reported even when several
    // are absent.
    missingId: {
      // This id comes from the imported R class; the lookups that follow, up to tv_title, use the
      // app's R class by its full name.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.bt_load_more;
      Button btLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (btLoadMore == null) {
        break missingId;
      }

      id = com.zennoren.R.id.bt_sort;
      ToggleButton btSort = ViewBindings.findChildViewById(rootView, id);
      if (btSort == null) {
        break missingId;
      }

      id = com.zennoren.R.id.bt_toggle_expand;
      ToggleButton btToggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (btToggleExpand == null) {
        break missingId;
      }

      id = com.zennoren.R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = com.zennoren.R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = com.zennoren.R.id.group_key_point;
      Group groupKeyPoint = ViewBindings.findChildViewById(rootView, id);
      if (groupKeyPoint == null) {
        break missingId;
      }

      id = com.zennoren.R.id.group_live_event;
      Group groupLiveEvent = ViewBindings.findChildViewById(rootView, id);
      if (groupLiveEvent == null) {
        break missingId;
      }

      id = com.zennoren.R.id.ll_key_points;
      LinearLayout llKeyPoints = ViewBindings.findChildViewById(rootView, id);
      if (llKeyPoints == null) {
        break missingId;
      }

      id = com.zennoren.R.id.rv_live_event;
      RecyclerView rvLiveEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvLiveEvent == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_last_updated;
      TextView tvLastUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvLastUpdated == null) {
        break missingId;
      }

      // tv_title is read from the imported R class again, unlike the ten lookups before it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which matches the field order.
      // Swapping two arguments of the same type, such as the toggle buttons or the dividers, would
      // still compile but would bind the wrong view.
      return new LiveEventBinding((ConstraintLayout) rootView, barrier, btLoadMore, btSort,
          btToggleExpand, divider1, divider2, groupKeyPoint, groupLiveEvent, llKeyPoints,
          rvLiveEvent, tvLastUpdated, tvTitle);
    }
    // Example: if only group_live_event is missing, the first seven lookups succeed, id stays at
    // group_live_event, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
