/*
 * Gives typed access to the cancel button of an inflated toolbar layout. bind does a single
 * lookup, throws naming btn_cancel if it is absent, and otherwise casts the root to
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * The top bar of the account forms: its cancel button.
 */
public final class ToolbarLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView btnCancel;

  private ToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView btnCancel) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarLayoutBinding bind(@NonNull View rootView) {
    // With only one required child, no running id variable is kept: the id appears directly in the
    // lookup and in the error message.
    AppCompatTextView btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
    if (btnCancel == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.btn_cancel)));
    }
    // The cast runs only after the button is found, so a wrong root type surfaces as
    // ClassCastException.
    return new ToolbarLayoutBinding((ConstraintLayout) rootView, btnCancel);
  }
}
