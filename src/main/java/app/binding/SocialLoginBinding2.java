/*
 * Binds a social sign-in panel with a login button and an icon. bind finds the button, takes the
 * root itself as the container and then finds the icon; a missing button or icon raises a
 * NullPointerException naming its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class SocialLoginBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatImageView googleIcon;

  @NonNull
  public final AppCompatButton googleLoginButton;

  /**
   * Argument order is root, button, container, icon, which differs from the field order; bind
   * passes the root for both the root and the container.
   */
  public SocialLoginBinding2(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton googleLoginButton, @NonNull ConstraintLayout container,
      @NonNull AppCompatImageView googleIcon) {
    this.rootView = rootView;
    this.googleLoginButton = googleLoginButton;
    this.container = container;
    this.googleIcon = googleIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialLoginBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_social_login_google;
      AppCompatButton googleLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginButton == null) {
        break missingId;
      }

      // The cast sits between the two lookups, so a wrong root type fails after the button has
      // been found and before the icon lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.id.iv_google_icon;
      AppCompatImageView googleIcon = ViewBindings.findChildViewById(rootView, id);
      if (googleIcon == null) {
        break missingId;
      }

      return new SocialLoginBinding2(container, googleLoginButton, container, googleIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
