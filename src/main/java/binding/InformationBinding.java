/*
 * Collects the views of a NestedScrollView-rooted form: three SSOTextInputLayouts, back and next
 * buttons, and a header wrapped in its own binding. bind checks toolbar, first name, last name,
 * gender, back and next in that order, and throws at the first absent id using its resource name.
 * On success it wraps the header root with HeaderBarBinding and casts the root.
 */
package binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.binding.HeaderBarBinding;
import com.zennoren.R;
import com.zennoren.ui.custom_view.SSOTextInputLayout;

/** View binding of fragment_information: sign-up's name and gender step. */
public final class InformationBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This header is looked up under the toolbar id and wrapped with HeaderBarBinding, not
   * ToolbarBinding3.
   */
  @NonNull
  public final HeaderBarBinding toolbar;

  @NonNull
  public final SSOTextInputLayout firstName;

  @NonNull
  public final SSOTextInputLayout lastName;

  /**
   * Field names differ from the ids: firstName, lastName and genderInput come from til_first_name,
   * til_last_name and til_gender, and backButton and nextButton come from btn_back and btn_next.
   */
  @NonNull
  public final SSOTextInputLayout genderInput;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton nextButton;

  private InformationBinding(@NonNull NestedScrollView rootView, @NonNull HeaderBarBinding toolbar,
      @NonNull SSOTextInputLayout firstName, @NonNull SSOTextInputLayout lastName,
      @NonNull SSOTextInputLayout genderInput, @NonNull AppCompatButton backButton,
      @NonNull AppCompatButton nextButton) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.firstName = firstName;
    this.lastName = lastName;
    this.genderInput = genderInput;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      // Kept as a plain View; it is wrapped only after the five other views have been found.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.til_first_name;
      SSOTextInputLayout firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }
      id = R.id.til_last_name;
      SSOTextInputLayout lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }
      id = R.id.til_gender;
      SSOTextInputLayout genderInput = ViewBindings.findChildViewById(rootView, id);
      if (genderInput == null) {
        break missingId;
      }
      id = R.id.btn_back;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }
      id = R.id.btn_next;
      AppCompatButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }
      // HeaderBarBinding.bind runs here, after every lookup has passed. A root of another class
      // throws ClassCastException in the cast.
      return new InformationBinding((NestedScrollView) rootView, HeaderBarBinding.bind(toolbar),
          firstName, lastName, genderInput, backButton, nextButton);
    }
    // For example, a layout without til_gender stops at the fourth check, and the message names
    // that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
