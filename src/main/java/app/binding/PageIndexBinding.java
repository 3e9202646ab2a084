package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Holds five numbered page buttons plus the more, next and previous controls. All of them are
 * required, and none may be absent from the layout.
 */
public final class PageIndexBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView pageButton1;

  @NonNull
  public final TextView pageButton2;

  @NonNull
  public final TextView pageButton3;

  @NonNull
  public final TextView pageButton4;

  @NonNull
  public final TextView pageButton5;

  @NonNull
  public final TextView moreNextButton;

  @NonNull
  public final TextView morePrevButton;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView prevButton;

  public PageIndexBinding(@NonNull LinearLayout rootView, @NonNull TextView pageButton1,
      @NonNull TextView pageButton2, @NonNull TextView pageButton3, @NonNull TextView pageButton4,
      @NonNull TextView pageButton5, @NonNull TextView moreNextButton,
      @NonNull TextView morePrevButton, @NonNull AppCompatImageView nextButton,
      @NonNull AppCompatImageView prevButton) {
    this.rootView = rootView;
    this.pageButton1 = pageButton1;
    this.pageButton2 = pageButton2;
    this.pageButton3 = pageButton3;
    this.pageButton4 = pageButton4;
    this.pageButton5 = pageButton5;
    this.moreNextButton = moreNextButton;
    this.morePrevButton = morePrevButton;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageIndexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pageButton1 through pageButton5 pair with btn_page_index1 through btn_page_index5 in that
      // order. Keep this pairing when adding or removing a button.
      id = R.id.btn_page_index1;
      TextView pageButton1 = ViewBindings.findChildViewById(rootView, id);
      if (pageButton1 == null) {
        break missingId;
      }

      id = R.id.btn_page_index2;
      TextView pageButton2 = ViewBindings.findChildViewById(rootView, id);
      if (pageButton2 == null) {
        break missingId;
      }

      id = R.id.btn_page_index3;
      TextView pageButton3 = ViewBindings.findChildViewById(rootView, id);
      if (pageButton3 == null) {
        break missingId;
      }

      id = R.id.btn_page_index4;
      TextView pageButton4 = ViewBindings.findChildViewById(rootView, id);
      if (pageButton4 == null) {
        break missingId;
      }

      id = R.id.btn_page_index5;
      TextView pageButton5 = ViewBindings.findChildViewById(rootView, id);
      if (pageButton5 == null) {
        break missingId;
      }

      id = R.id.btn_page_more_next;
      TextView moreNextButton = ViewBindings.findChildViewById(rootView, id);
      if (moreNextButton == null) {
        break missingId;
      }

      id = R.id.btn_page_more_prev;
      TextView morePrevButton = ViewBindings.findChildViewById(rootView, id);
      if (morePrevButton == null) {
        break missingId;
      }

      id = R.id.btn_page_next;
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_page_prev;
      AppCompatImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups. A wrong root type throws ClassCastException
      // only when every child was found.
      return new PageIndexBinding((LinearLayout) rootView, pageButton1, pageButton2, pageButton3,
          pageButton4, pageButton5, moreNextButton, morePrevButton, nextButton, prevButton);
    }
    // Converts the id to its resource name for the message. For example, a missing btn_page_prev
    // gives a message ending in that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
