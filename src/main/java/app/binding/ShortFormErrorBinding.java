/*
 * Binds the short-form error card: an inner container, a back icon, an error image, title and
 * message text, refresh and go-to-home buttons, and a back-to-home text. Only bind is offered, so
 * the caller inflates the layout. bind checks the eight children in a fixed order and builds the
 * binding only when all are found. rootView stays apart from clShortFormRoot, which is a child
 * found by its own id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Views of the Fast error card (item_short_form_error).
 */
public final class ShortFormErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clShortFormRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnGoToHome;

  @NonNull
  public final TextView tvBackToHome;

  private ShortFormErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShortFormRoot, @NonNull ImageView ivBack,
      @NonNull ImageView ivError, @NonNull TextView tvTitle, @NonNull TextView tvMessage,
      @NonNull Button btnRefresh, @NonNull Button btnGoToHome, @NonNull TextView tvBackToHome) {
    this.rootView = rootView;
    this.clShortFormRoot = clShortFormRoot;
    this.ivBack = ivBack;
    this.ivError = ivError;
    this.tvTitle = tvTitle;
    this.tvMessage = tvMessage;
    this.btnRefresh = btnRefresh;
    this.btnGoToHome = btnGoToHome;
    this.tvBackToHome = tvBackToHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortFormErrorBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the missing view; with tv_message
    // and btn_refresh both absent, the message names tv_message since it comes first.
    missingId: {
      id = R.id.cl_short_form_root;
      // clShortFormRoot is searched among rootView's descendants, so it is a separate
      // ConstraintLayout from the root that the cast below requires.
      ConstraintLayout clShortFormRoot = ViewBindings.findChildViewById(rootView, id);
      if (clShortFormRoot == null) break missingId;
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) break missingId;
      id = R.id.iv_error;
      ImageView ivError = ViewBindings.findChildViewById(rootView, id);
      if (ivError == null) break missingId;
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) break missingId;
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) break missingId;
      id = R.id.btn_refresh;
      Button btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) break missingId;
      id = R.id.btn_go_to_home;
      Button btnGoToHome = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToHome == null) break missingId;
      id = R.id.tv_back_to_home;
      TextView tvBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (tvBackToHome == null) break missingId;
      // rootView must be a ConstraintLayout for this cast.
      return new ShortFormErrorBinding((ConstraintLayout) rootView, clShortFormRoot, ivBack,
          ivError, tvTitle, tvMessage, btnRefresh, btnGoToHome, tvBackToHome);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
