package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The Apple sign-in row of the sign-in screen: the row itself is the button that
 * SsoLoginBinding binds under cl_apple_login.
 */
public final class AppleLoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAppleSignin;

  private AppleLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.clAppleSignin = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppleLoginBinding bind(@NonNull View rootView) {
    return new AppleLoginBinding((ConstraintLayout) rootView);
  }
}
