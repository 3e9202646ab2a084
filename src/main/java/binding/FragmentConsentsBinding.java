/*
 * Holds references to every view of a NestedScrollView-rooted layout with ten required children.
 * Two of those children are included layouts, and each gets its own nested binding. bind checks
 * the ids one after another, stops at the first absent view and throws with that id's resource
 * name, so no partly bound instance is ever returned. Callers read the public fields directly and
 * reach the private root through getRoot.
 */
package binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.ProgressBarBinding;
import app.binding.ToolbarBinding3;
import com.zennoren.R;
import com.zennoren.ui.custom_view.SSOCheckBox;
import com.zennoren.ui.custom_view.SSODOBInputLayout;
import com.zennoren.ui.custom_view.SSOResultLayout;

/** View binding of fragment_consents: sign-up's date of birth, consents and create-account step. */
public final class FragmentConsentsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Binding of the included header: its root is found under id_sso_header and then wrapped with
   * ToolbarBinding3.
   */
  @NonNull
  public final ToolbarBinding3 idSSOHeader;

  @NonNull
  public final SSODOBInputLayout idSSODOBLayout;

  @NonNull
  public final SSOCheckBox cbTermsConditions;

  @NonNull
  public final TextView tvTermsConditionsErrorMessage;

  @NonNull
  public final CheckBox cbReceiveNewsletter;

  @NonNull
  public final CheckBox cbReceivePushNotification;

  @NonNull
  public final AppCompatButton btnCreateAccount;

  @NonNull
  public final TextView tvLoginHere;

  /**
   * Wraps the included layout found under the progress_view id; the field name differs from the
   * id.
   */
  @NonNull
  public final ProgressBarBinding loadingView;

  /**
   * Custom result layout found under cl_result_layout.
   */
  @NonNull
  public final SSOResultLayout resultView;

  private FragmentConsentsBinding(@NonNull NestedScrollView rootView, @NonNull ToolbarBinding3 idSSOHeader,
      @NonNull SSODOBInputLayout idSSODOBLayout, @NonNull SSOCheckBox cbTermsConditions,
      @NonNull TextView tvTermsConditionsErrorMessage, @NonNull CheckBox cbReceiveNewsletter,
      @NonNull CheckBox cbReceivePushNotification, @NonNull AppCompatButton btnCreateAccount,
      @NonNull TextView tvLoginHere, @NonNull ProgressBarBinding loadingView,
      @NonNull SSOResultLayout resultView) {
    this.rootView = rootView;
    this.idSSOHeader = idSSOHeader;
    this.idSSODOBLayout = idSSODOBLayout;
    this.cbTermsConditions = cbTermsConditions;
    this.tvTermsConditionsErrorMessage = tvTermsConditionsErrorMessage;
    this.cbReceiveNewsletter = cbReceiveNewsletter;
    this.cbReceivePushNotification = cbReceivePushNotification;
    this.btnCreateAccount = btnCreateAccount;
    this.tvLoginHere = tvLoginHere;
    this.loadingView = loadingView;
    this.resultView = resultView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Nothing is cached: every call searches the tree again and returns a new instance.
   */
  @NonNull
  public static FragmentConsentsBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks is header, date of birth, terms, terms error, newsletter, push, create,
    // login link, progress, result. When several views are absent, only the first in this order is
    // reported.
    missingId: {
      id = R.id.id_sso_header;
      // The header and progress roots are fetched as plain Views, because they are wrapped with
      // their own bindings only after all ten lookups pass.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      id = R.id.id_sso_dob_layout;
      SSODOBInputLayout dob = ViewBindings.findChildViewById(rootView, id);
      if (dob == null) {
        break missingId;
      }
      id = R.id.cb_terms_conditions;
      SSOCheckBox terms = ViewBindings.findChildViewById(rootView, id);
      if (terms == null) {
        break missingId;
      }
      id = R.id.tv_terms_conditions_error_message;
      TextView termsError = ViewBindings.findChildViewById(rootView, id);
      if (termsError == null) {
        break missingId;
      }
      id = R.id.cb_receive_newsletter;
      CheckBox newsletter = ViewBindings.findChildViewById(rootView, id);
      if (newsletter == null) {
        break missingId;
      }
      id = R.id.cb_receive_push_notification;
      CheckBox push = ViewBindings.findChildViewById(rootView, id);
      if (push == null) {
        break missingId;
      }
      id = R.id.btn_create_account;
      AppCompatButton create = ViewBindings.findChildViewById(rootView, id);
      if (create == null) {
        break missingId;
      }
      id = R.id.tv_login_here;
      TextView loginHere = ViewBindings.findChildViewById(rootView, id);
      if (loginHere == null) {
        break missingId;
      }
      id = R.id.progress_view;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      id = R.id.cl_result_layout;
      SSOResultLayout result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }
      // Both nested binds and the root cast run here, after every lookup has succeeded. A root
      // that is not a NestedScrollView throws ClassCastException.
      return new FragmentConsentsBinding((NestedScrollView) rootView, ToolbarBinding3.bind(header), dob,
          terms, termsError, newsletter, push, create, loginHere, ProgressBarBinding.bind(loading), result);
    }
    // For example, a layout lacking tv_login_here arrives here with id set to that view's id, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
