/*
 * Binds a form layout: a ConstraintLayout root with text views, a button, two check boxes, a
 * custom SSOCheckBox and an included toolbar. bind looks up each required child in order, wraps
 * the toolbar as a ToolbarLayoutBinding, and reuses the root itself as clSignin. The first missing
 * child ends binding with a NullPointerException naming its resource. getRoot returns the same
 * root that clSignin holds.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.SSOCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignInFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView activityDefaultSigninTvAstric;

  @NonNull
  public final AppCompatButton btnCreateNow;

  /**
   * Same object as rootView; bind assigns the root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout clSignin;

  @NonNull
  public final AppCompatCheckBox cbReceiveNews;

  @NonNull
  public final AppCompatCheckBox cbReceivePromotion;

  @NonNull
  public final SSOCheckBox cbTermCondition;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final AppCompatTextView tvCreateAccount;

  @NonNull
  public final TextView tvErrorTermCondition;

  @NonNull
  public final AppCompatTextView tvTermOfUse;

  /**
   * The argument order differs from the field order: clSignin comes after cbTermCondition and
   * before toolbar, so callers must follow this signature, not the field list.
   */
  public SignInFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView activityDefaultSigninTvAstric,
      @NonNull AppCompatButton btnCreateNow,
      @NonNull AppCompatCheckBox cbReceiveNews, @NonNull AppCompatCheckBox cbReceivePromotion,
      @NonNull SSOCheckBox cbTermCondition, @NonNull ConstraintLayout clSignin,
      @NonNull ToolbarLayoutBinding toolbar,
      @NonNull AppCompatTextView tvCreateAccount, @NonNull TextView tvErrorTermCondition,
      @NonNull AppCompatTextView tvTermOfUse) {
    this.rootView = rootView;
    this.activityDefaultSigninTvAstric = activityDefaultSigninTvAstric;
    this.btnCreateNow = btnCreateNow;
    this.clSignin = clSignin;
    this.cbReceiveNews = cbReceiveNews;
    this.cbReceivePromotion = cbReceivePromotion;
    this.cbTermCondition = cbTermCondition;
    this.toolbar = toolbar;
    this.tvCreateAccount = tvCreateAccount;
    this.tvErrorTermCondition = tvErrorTermCondition;
    this.tvTermOfUse = tvTermOfUse;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.activity_default_signin_tv_astric;
      AppCompatTextView activityDefaultSigninTvAstric = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (activityDefaultSigninTvAstric == null) {
        break missingId;
      }

      id = R.id.btn_create_now;
      AppCompatButton btnCreateNow = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnCreateNow == null) {
        break missingId;
      }

      id = R.id.cb_receive_news;
      AppCompatCheckBox cbReceiveNews = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbReceiveNews == null) {
        break missingId;
      }

      id = R.id.cb_receive_promotion;
      AppCompatCheckBox cbReceivePromotion = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbReceivePromotion == null) {
        break missingId;
      }

      id = R.id.cb_term_condition;
      // The cast requires the view at cb_term_condition to be an SSOCheckBox; a plain check box
      // there would throw ClassCastException.
      SSOCheckBox cbTermCondition = (SSOCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbTermCondition == null) {
        break missingId;
      }

      // The root is used directly because findChildViewById looks only among the root's
      // descendants and never returns the root. No id is set, so this step cannot trigger the
      // missing-view error.
      ConstraintLayout clSignin = (ConstraintLayout) rootView;

      // The toolbar id comes from another package's R class. The view found is the included
      // layout's root, which is bound next as a nested binding.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.tv_create_account;
      AppCompatTextView tvCreateAccount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccount == null) {
        break missingId;
      }

      id = R.id.tv_error_term_condition;
      TextView tvErrorTermCondition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTermCondition == null) {
        break missingId;
      }

      id = R.id.tv_term_of_use;
      AppCompatTextView tvTermOfUse = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfUse == null) {
        break missingId;
      }

      // rootView and clSignin are passed as the same ConstraintLayout.
      return new SignInFormBinding((ConstraintLayout) rootView, activityDefaultSigninTvAstric,
          btnCreateNow, cbReceiveNews, cbReceivePromotion, cbTermCondition, clSignin, binding_toolbar,
          tvCreateAccount, tvErrorTermCondition, tvTermOfUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
