/*
 * Binds a pagination row whose root is a LinearLayout: five numbered page TextViews, two "more"
 * TextViews for the next and previous side, and two image views named next and previous. bind
 * resolves these nine children by ID, stops at the first null, and builds the binding only when
 * every one is present; otherwise it throws NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class PaginationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * The five index views are separate fields rather than an array, so code that updates all of
   * them must list each one; their IDs run from btn_page_index1 to btn_page_index5.
   */
  @NonNull
  public final TextView btnPageIndex1;

  @NonNull
  public final TextView btnPageIndex2;

  @NonNull
  public final TextView btnPageIndex3;

  @NonNull
  public final TextView btnPageIndex4;

  @NonNull
  public final TextView btnPageIndex5;

  /**
   * Both "more" views are TextViews, while btnPageNext and btnPagePrev are AppCompatImageViews.
   * Changing a view's class in the layout also requires changing the field type here, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView btnPageMoreNext;

  @NonNull
  public final TextView btnPageMorePrev;

  @NonNull
  public final AppCompatImageView btnPageNext;

  @NonNull
  public final AppCompatImageView btnPagePrev;

  /**
   * Stores the root and the nine children unchanged; nothing here checks for null.
   */
  public PaginationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPageIndex1,
      @NonNull TextView btnPageIndex2, @NonNull TextView btnPageIndex3,
      @NonNull TextView btnPageIndex4, @NonNull TextView btnPageIndex5,
      @NonNull TextView btnPageMoreNext, @NonNull TextView btnPageMorePrev,
      @NonNull AppCompatImageView btnPageNext, @NonNull AppCompatImageView btnPagePrev) {
    this.root = rootView;
    this.btnPageIndex1 = btnPageIndex1;
    this.btnPageIndex2 = btnPageIndex2;
    this.btnPageIndex3 = btnPageIndex3;
    this.btnPageIndex4 = btnPageIndex4;
    this.btnPageIndex5 = btnPageIndex5;
    this.btnPageMoreNext = btnPageMoreNext;
    this.btnPageMorePrev = btnPageMorePrev;
    this.btnPageNext = btnPageNext;
    this.btnPagePrev = btnPagePrev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaginationBinding bind(@NonNull View rootView) {
    // id holds the last ID tried, so a break leaves it pointing at the missing view.
    int id;
    missingId: {
      // The order of lookups decides which view is reported: if both btn_page_index3 and
      // btn_page_next are absent, the error names btn_page_index3 because it is tried first.
      id = R.id.btn_page_index1;
      TextView btnPageIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (btnPageIndex1 == null) {
        break missingId;
      }

      id = R.id.btn_page_index2;
      TextView btnPageIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (btnPageIndex2 == null) {
        break missingId;
      }

      id = R.id.btn_page_index3;
      TextView btnPageIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (btnPageIndex3 == null) {
        break missingId;
      }

      id = R.id.btn_page_index4;
      TextView btnPageIndex4 = ViewBindings.findChildViewById(rootView, id);
      if (btnPageIndex4 == null) {
        break missingId;
      }

      id = R.id.btn_page_index5;
      TextView btnPageIndex5 = ViewBindings.findChildViewById(rootView, id);
      if (btnPageIndex5 == null) {
        break missingId;
      }

      id = R.id.btn_page_more_next;
      TextView btnPageMoreNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPageMoreNext == null) {
        break missingId;
      }

      id = R.id.btn_page_more_prev;
      TextView btnPageMorePrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPageMorePrev == null) {
        break missingId;
      }

      id = R.id.btn_page_next;
      AppCompatImageView btnPageNext = ViewBindings.findChildViewById(rootView, id);
      if (btnPageNext == null) {
        break missingId;
      }

      id = R.id.btn_page_prev;
      AppCompatImageView btnPagePrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPagePrev == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all nine lookups succeed; a root of another type
      // throws ClassCastException here.
      return new PaginationBinding((LinearLayout) rootView, btnPageIndex1, btnPageIndex2,
          btnPageIndex3, btnPageIndex4, btnPageIndex5, btnPageMoreNext, btnPageMorePrev,
          btnPageNext, btnPagePrev);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
