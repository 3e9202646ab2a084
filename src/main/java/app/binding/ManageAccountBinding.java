/*
 * Binds the manage-account row, a LinearLayout root holding one button. bind looks up
 * btn_manage_account and either returns a binding with both views or throws naming the id. The
 * constructor is public, so callers can also build a binding from views they already hold.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * Binding for the settings hub's manage-account row: its button opens the account's own page.
 */
public final class ManageAccountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnManageAccount;

  public ManageAccountBinding(@NonNull LinearLayout rootView, @NonNull Button btnManageAccount) {
    this.rootView = rootView;
    this.btnManageAccount = btnManageAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageAccountBinding bind(@NonNull View rootView) {
    int id = R.id.btn_manage_account;
    Button btnManageAccount = ViewBindings.findChildViewById(rootView, id);
    if (btnManageAccount == null) {
      // Turns the numeric id into its resource name, so the message names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new ManageAccountBinding((LinearLayout) rootView, btnManageAccount);
  }
}
