package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * The e-mail sign-in row of the sign-in screen: the row itself is the button that
 * SsoLoginBinding binds under cl_me_connect.
 */
public final class SocialLoginBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMeConnectSignin;

  private SocialLoginBinding3(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.clMeConnectSignin = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginBinding3 bind(@NonNull View rootView) {
    return new SocialLoginBinding3((ConstraintLayout) rootView);
  }
}
