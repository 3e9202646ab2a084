/*
 * Binds a live event block. Ten required children, including a layout barrier, sort and expand
 * toggles, two dividers, a key points container and an event list, are found under a
 * ConstraintLayout root and kept in public final fields. bind checks them in declaration order,
 * stops at the first one that is missing and reports it by resource name in a
 * NullPointerException; a full set goes to the constructor. The unqualified R in this file is the
 * SDK's R class, so the app's ids are written fully qualified.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

/**
 * Every field is non-null once bind returns; this binding has no optional views.
 */
public final class LiveEventBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A Barrier is itself a child view of the ConstraintLayout, which is why it can be found by id
   * like the other children.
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
  public final LinearLayout llKeyPoints;

  @NonNull
  public final RecyclerView rvLiveEvent;

  @NonNull
  public final TextView tvLastUpdated;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the views in the same order as the fields. bind supplies them by position, so any
   * reordering here must be matched in bind's return.
   */
  public LiveEventBinding2(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Button btLoadMore, @NonNull ToggleButton btSort,
      @NonNull ToggleButton btToggleExpand, @NonNull View divider1, @NonNull View divider2,
      @NonNull LinearLayout llKeyPoints, @NonNull RecyclerView rvLiveEvent,
      @NonNull TextView tvLastUpdated, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btLoadMore = btLoadMore;
    this.btSort = btSort;
    this.btToggleExpand = btToggleExpand;
    this.divider1 = divider1;
    this.divider2 = divider2;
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
  public static LiveEventBinding2 bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the throw below relies on it to name the view that
    // was missing.
    int id;
    missingId: {
      // The barrier and title ids come from com.mibefen.sdk.R while the rest come from
      // com.zennoren.R; each lookup uses whatever value its constant holds.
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

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LiveEventBinding2((ConstraintLayout) rootView, barrier, btLoadMore, btSort,
          btToggleExpand, divider1, divider2, llKeyPoints, rvLiveEvent, tvLastUpdated, tvTitle);
    }
    // For example, when the list is present but tv_last_updated is absent, the break happens at
    // that lookup and the message names tv_last_updated; the title is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
