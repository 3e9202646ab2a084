/*
 * Binds a pagination bar to typed fields: five page-number text views, two overflow text views and
 * previous/next image buttons. bind checks the nine required children one by one, exits on the
 * first null and throws with that view's resource name. Only when all nine exist does it cast the
 * root to LinearLayout and pass them to the constructor. The field holding the root is named root
 * here, and getRoot returns it unchanged.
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

public final class PaginationBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Fields pageIndex1 to pageIndex5 map one to one, in the same order, to the ids btn_page_index1
   * to btn_page_index5.
   */
  @NonNull
  public final TextView pageIndex1;

  @NonNull
  public final TextView pageIndex2;

  @NonNull
  public final TextView pageIndex3;

  @NonNull
  public final TextView pageIndex4;

  @NonNull
  public final TextView pageIndex5;

  /**
   * moreNext and morePrev come from btn_page_more_next and btn_page_more_prev; they are text
   * views, unlike the image views used for the next and prev buttons.
   */
  @NonNull
  public final TextView moreNext;

  @NonNull
  public final TextView morePrev;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView prevButton;

  public PaginationBinding2(@NonNull LinearLayout root, @NonNull TextView pageIndex1,
      @NonNull TextView pageIndex2, @NonNull TextView pageIndex3, @NonNull TextView pageIndex4,
      @NonNull TextView pageIndex5, @NonNull TextView moreNext, @NonNull TextView morePrev,
      @NonNull AppCompatImageView nextButton, @NonNull AppCompatImageView prevButton) {
    this.root = root;
    this.pageIndex1 = pageIndex1;
    this.pageIndex2 = pageIndex2;
    this.pageIndex3 = pageIndex3;
    this.pageIndex4 = pageIndex4;
    this.pageIndex5 = pageIndex5;
    this.moreNext = moreNext;
    this.morePrev = morePrev;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PaginationBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step first stores the id it is about to search for, so a break leaves id naming
      // exactly the view that was not found.
      id = R.id.btn_page_index1;
      TextView pageIndex1 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex1 == null) {
        break missingId;
      }

      id = R.id.btn_page_index2;
      TextView pageIndex2 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex2 == null) {
        break missingId;
      }

      id = R.id.btn_page_index3;
      TextView pageIndex3 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex3 == null) {
        break missingId;
      }

      id = R.id.btn_page_index4;
      TextView pageIndex4 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex4 == null) {
        break missingId;
      }

      id = R.id.btn_page_index5;
      TextView pageIndex5 = ViewBindings.findChildViewById(rootView, id);
      if (pageIndex5 == null) {
        break missingId;
      }

      id = R.id.btn_page_more_next;
      TextView moreNext = ViewBindings.findChildViewById(rootView, id);
      if (moreNext == null) {
        break missingId;
      }

      id = R.id.btn_page_more_prev;
      TextView morePrev = ViewBindings.findChildViewById(rootView, id);
      if (morePrev == null) {
        break missingId;
      }

      id = R.id.btn_page_next;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // prevButton is the last check; if it alone is missing, the eight earlier views were found
      // but are discarded, and the error names btn_page_prev.
      id = R.id.btn_page_prev;
      AppCompatImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, since several adjacent
      // parameters share the type TextView and a swap would compile without error.
      return new PaginationBinding2((LinearLayout) rootView, pageIndex1, pageIndex2, pageIndex3,
          pageIndex4, pageIndex5, moreNext, morePrev, nextButton, prevButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
