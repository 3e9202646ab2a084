/*
 * Binds a login row whose root is a ConstraintLayout holding a social-login button and an icon.
 * The container field is the root itself rather than a child. bind() requires the button and the
 * icon and throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

public final class MeConnectLoginBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public final AppCompatButton btnSocialLoginMeconnect;

  /**
   * The same object as rootView; bind() fills it by casting the root, not by an id lookup.
   */
  public final ConstraintLayout container;

  public final AppCompatImageView icMeConnectIcon;

  public MeConnectLoginBinding(ConstraintLayout rootView,
      AppCompatButton btnSocialLoginMeconnect, ConstraintLayout container,
      AppCompatImageView icMeConnectIcon) {
    this.rootView = rootView;
    this.btnSocialLoginMeconnect = btnSocialLoginMeconnect;
    this.container = container;
    this.icMeConnectIcon = icMeConnectIcon;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order is the button and then the icon, so if both are missing, the message names
   * btn_social_login_meconnect.
   */
  public static MeConnectLoginBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btn_social_login_meconnect;
      AppCompatButton btnSocialLoginMeconnect = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSocialLoginMeconnect == null) {
        break missingId;
      }

      // The cast runs between the two checks. A root of another type fails here with
      // ClassCastException before the icon is looked up.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ic_me_connect_icon;
      AppCompatImageView icMeConnectIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icMeConnectIcon == null) {
        break missingId;
      }

      return new MeConnectLoginBinding((ConstraintLayout) rootView, btnSocialLoginMeconnect,
          container, icMeConnectIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
