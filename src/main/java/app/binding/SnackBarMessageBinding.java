/*
 * Holds references to a message bar's views: close and icon images, a countdown progress bar and
 * text, and a message text. Two inflate overloads build the layout from the app's resources; the
 * shorter one passes no parent and no attachment. Both end in bind, which looks up the five
 * children by ID in a fixed order. It throws a NullPointerException naming the first child it
 * cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mibefen.sdk.R;

public final class SnackBarMessageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ProgressBar pbCountDown;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMessage;

  public SnackBarMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivIcon,
      @NonNull ProgressBar pbCountDown, @NonNull TextView tvCountDown,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.pbCountDown = pbCountDown;
    this.tvCountDown = tvCountDown;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build the root's layout params from, so the
   * root comes back without the ones set in its XML.
   */
  @NonNull
  public static SnackBarMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.zennoren.R.layout.snack_bar_message, parent, false);
    // Passing attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The close and icon IDs come from the imported library R class, while the three lookups
      // below name the app's R explicitly; the layout itself is also taken from the app's R.
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.zennoren.R.id.pb_count_down;
      ProgressBar pbCountDown = ViewBindings.findChildViewById(rootView, id);
      if (pbCountDown == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      return new SnackBarMessageBinding((ConstraintLayout) rootView, ivClose, ivIcon, pbCountDown,
          tvCountDown, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
