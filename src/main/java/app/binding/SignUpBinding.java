/*
 * Binds an inflated sign-up form: a button, two edit texts and a title label under a
 * ConstraintLayout root. bind checks the four ids in a fixed order and either builds the binding
 * or throws NullPointerException with the resource name of the first missing id.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btSignUp;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final TextView labelTitle;

  public SignUpBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSignUp,
      @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull TextView labelTitle) {
    this.rootView = rootView;
    this.btSignUp = btSignUp;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.labelTitle = labelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_sign_up;
      // The lookup covers the root's descendants only. A view at this id that is not a Button
      // throws ClassCastException instead of the missing-id error.
      Button btSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btSignUp == null) {
        break missingId;
      }

      id = R.id.et_password;
      // Order decides which id is reported: if both edit texts are absent, et_password is named
      // because it is checked before et_username.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.label_title;
      TextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed.
      return new SignUpBinding((ConstraintLayout) rootView, btSignUp, etPassword, etUsername,
          labelTitle);
    }
    // Converts the failing integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
