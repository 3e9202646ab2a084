/*
 * Binds a ConstraintLayout-rooted layout built around a ViewPager2 with left and right parts. bind
 * requires five views and accepts two optional ones. Required views are checked in order, and the
 * first missing one triggers a NullPointerException naming its id; optional views become null
 * fields when absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.zennoren.R;

public final class LatestNewsBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field names differ from their ids: leftIcon comes from iv_left, rightIcon from iv_right,
   * leftLayout and rightLayout from ll_left and ll_right, and latestNewsPager from vp_latest_news.
   */
  @NonNull
  public final View leftIcon;

  @NonNull
  public final View rightIcon;

  @NonNull
  public final LinearLayout leftLayout;

  /**
   * Nullable because bind does not require this view, so callers must check it before use.
   */
  @Nullable
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout rightLayout;

  @Nullable
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 latestNewsPager;

  public LatestNewsBinding2(@NonNull ConstraintLayout rootView, @NonNull View leftIcon,
      @NonNull View rightIcon, @NonNull LinearLayout leftLayout, @Nullable LinearLayout llMain,
      @NonNull LinearLayout rightLayout, @Nullable TextView tvTitle,
      @NonNull ViewPager2 latestNewsPager) {
    this.rootView = rootView;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.leftLayout = leftLayout;
    this.llMain = llMain;
    this.rightLayout = rightLayout;
    this.tvTitle = tvTitle;
    this.latestNewsPager = latestNewsPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestNewsBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_left;
      View leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      View rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      // Optional lookup: id is not updated and the result is not checked. A missing ll_main just
      // leaves llMain null, and a later failure still reports its own id.
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, R.id.ll_main);

      id = R.id.ll_right;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      // Also optional, with its id taken from a second R class. If the view is absent, tvTitle is
      // null.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.mibefen.sdk.R.id.tv_title);

      id = R.id.vp_latest_news;
      ViewPager2 latestNewsPager = ViewBindings.findChildViewById(rootView, id);
      if (latestNewsPager == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout fails with ClassCastException for any other root
      // type.
      return new LatestNewsBinding2((ConstraintLayout) rootView, leftIcon, rightIcon, leftLayout, llMain,
          rightLayout, tvTitle, latestNewsPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
