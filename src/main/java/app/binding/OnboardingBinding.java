/*
 * Binds an onboarding screen layout: a ConstraintLayout root holding a bottom bar, three
 * AppCompatButtons, a RecyclerView indicator, a skip TextView and a ViewPager2, all looked up by
 * ID in bind. bind checks the seven children in declaration order and constructs the binding only
 * after all are found. The first missing one stops the checks and is reported by resource name in
 * a NullPointerException. There is no inflate method, so callers pass an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zennoren.R;

public final class OnboardingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtBar;

  @NonNull
  public final AppCompatButton btContinue;

  @NonNull
  public final AppCompatButton btnLeftTap;

  @NonNull
  public final AppCompatButton btnRightTap;

  @NonNull
  public final RecyclerView rvIndicator;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPagerOnBoard;

  public OnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtBar, @NonNull AppCompatButton btContinue,
      @NonNull AppCompatButton btnLeftTap, @NonNull AppCompatButton btnRightTap,
      @NonNull RecyclerView rvIndicator, @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPagerOnBoard) {
    this.rootView = rootView;
    this.bottomBtBar = bottomBtBar;
    this.btContinue = btContinue;
    this.btnLeftTap = btnLeftTap;
    this.btnRightTap = btnRightTap;
    this.rvIndicator = rvIndicator;
    this.tvSkip = tvSkip;
    this.viewPagerOnBoard = viewPagerOnBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks to the same exit below, so the order of these lookups decides
    // which view is reported when several are absent; for example, with both tv_skip and
    // view_pager_on_board gone, tv_skip is named.
    missingId: {
      id = R.id.bottom_bt_bar;
      // findChildViewById is generic, so the assignment inserts a cast: a view with this ID that
      // is not a ConstraintLayout throws ClassCastException here instead of the missing-view
      // error.
      ConstraintLayout bottomBtBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtBar == null) {
        break missingId;
      }

      id = R.id.bt_continue;
      AppCompatButton btContinue = ViewBindings.findChildViewById(rootView, id);
      if (btContinue == null) {
        break missingId;
      }

      id = R.id.btn_left_tap;
      AppCompatButton btnLeftTap = ViewBindings.findChildViewById(rootView, id);
      if (btnLeftTap == null) {
        break missingId;
      }

      id = R.id.btn_right_tap;
      AppCompatButton btnRightTap = ViewBindings.findChildViewById(rootView, id);
      if (btnRightTap == null) {
        break missingId;
      }

      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.view_pager_on_board;
      ViewPager2 viewPagerOnBoard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerOnBoard == null) {
        break missingId;
      }

      // The root is cast at this point, after every child has been found.
      return new OnboardingBinding((ConstraintLayout) rootView, bottomBtBar, btContinue,
          btnLeftTap, btnRightTap, rvIndicator, tvSkip, viewPagerOnBoard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
