/*
 * Binds a LinearLayout root holding two images, two nested LinearLayouts and a TextView. bind
 * looks up the five children in a fixed order and stops at the first absent one, throwing a
 * NullPointerException whose message ends with that child's resource name. When all five are
 * found, it builds the binding with the root cast to LinearLayout, and getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zennoren.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FastTrackBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFast;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final LinearLayout llShadow;

  @NonNull
  public final TextView tvFast;

  /**
   * Stores the references as given, with no checks; bind is what guarantees that the non-null
   * fields hold real views.
   */
  public FastTrackBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFast, @NonNull LinearLayout llMain, @NonNull LinearLayout llShadow,
      @NonNull TextView tvFast) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFast = ivFast;
    this.llMain = llMain;
    this.llShadow = llShadow;
    this.tvFast = tvFast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FastTrackBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that was not
    // found. For example, with iv_back present but iv_fast absent, the message names iv_fast and
    // ll_main is never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fast;
      ImageView ivFast = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivFast == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.ll_shadow;
      LinearLayout llShadow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llShadow == null) {
        break missingId;
      }

      id = R.id.tv_fast;
      TextView tvFast = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFast == null) {
        break missingId;
      }

      return new FastTrackBinding((LinearLayout) rootView, ivBack, ivFast, llMain, llShadow,
          tvFast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
