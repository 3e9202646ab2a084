package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

public final class ViewPaginationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final TextView btnPageMoreNext;

  @NonNull
  public final TextView btnPageMorePrev;

  @NonNull
  public final AppCompatImageView nextButton;

  @NonNull
  public final AppCompatImageView prevButton;

  private ViewPaginationBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPageIndex1, @NonNull TextView btnPageIndex2, @NonNull TextView btnPageIndex3, @NonNull TextView btnPageIndex4, @NonNull TextView btnPageIndex5, @NonNull TextView btnPageMoreNext, @NonNull TextView btnPageMorePrev, @NonNull AppCompatImageView nextButton, @NonNull AppCompatImageView prevButton) {
    this.rootView = rootView;
    this.btnPageIndex1 = btnPageIndex1;
    this.btnPageIndex2 = btnPageIndex2;
    this.btnPageIndex3 = btnPageIndex3;
    this.btnPageIndex4 = btnPageIndex4;
    this.btnPageIndex5 = btnPageIndex5;
    this.btnPageMoreNext = btnPageMoreNext;
    this.btnPageMorePrev = btnPageMorePrev;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPaginationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      AppCompatImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.btn_page_prev;
      AppCompatImageView prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      return new ViewPaginationBinding((LinearLayout) rootView, btnPageIndex1, btnPageIndex2, btnPageIndex3, btnPageIndex4, btnPageIndex5, btnPageMoreNext, btnPageMorePrev, nextButton, prevButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
