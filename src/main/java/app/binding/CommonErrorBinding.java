/*
 * Wraps a RelativeLayout root that holds one included error layout. The included layout is found
 * by ID and bound through ErrorBinding, so callers reach its views via llCommonError. bind either
 * returns a complete binding or throws, naming the ID that was not found.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.zennoren.R;

public final class CommonErrorBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ErrorBinding llCommonError;

  public CommonErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorBinding llCommonError) {
    this.rootView = rootView;
    this.llCommonError = llCommonError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the call records the ID, so the failure path below can name it.
      View llCommonError = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id = R.id.ll_common_error);
      if (llCommonError == null) {
        break missingId;
      }
      ErrorBinding binding_llCommonError = ErrorBinding.bind(llCommonError);

      return new CommonErrorBinding((RelativeLayout) rootView, binding_llCommonError
);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
