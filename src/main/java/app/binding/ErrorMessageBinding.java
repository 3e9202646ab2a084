/*
 * Binds an error panel layout holding a settings link, a close icon, a message and a title, all of
 * them required. bind looks them up among the root's descendants in that order and leaves the
 * labeled block at the first null. Otherwise it passes all four to the constructor together with
 * the root cast to ConstraintLayout. A missing view produces a NullPointerException whose message
 * carries that view's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class ErrorMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView gotoSettings;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Assigns without validation; bind is the path that ensures every argument is non-null.
   */
  public ErrorMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView gotoSettings, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatTextView tvMessage, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.gotoSettings = gotoSettings;
    this.ivClose = ivClose;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.goto_settings;
      AppCompatTextView gotoSettings = ViewBindings.findChildViewById(rootView, id);
      if (gotoSettings == null) {
        break missingId;
      }

      // The close icon and title ids come from com.mibefen.sdk.R, the others from the app's R;
      // each lookup uses whatever value the constant holds.
      id = com.mibefen.sdk.R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ErrorMessageBinding((ConstraintLayout) rootView, gotoSettings, ivClose, tvMessage,
          tvTitle);
    }
    // id still holds the value of the failed lookup here. For instance, when only the message view
    // is absent it holds the tv_message id, so the resolved name is that of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
