/*
 * Binds a small in-app-update message layout: a text message and an action button in a
 * LinearLayout. There are two inflate overloads, one without a parent and one with a parent and an
 * attach flag; both end in bind. bind finds the two children by id and returns an instance, or
 * throws with the missing id's name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class InAppUpdateDownloadSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final TextView tvMessage;

  public InAppUpdateDownloadSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAction, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppUpdateDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppUpdateDownloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, inflating without attaching still applies the parent's layout
    // parameters to the root, and the root, not the parent, is returned for binding.
    View root = inflater.inflate(R.layout.layout_in_app_update_download_success, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so a null parent is safe as long as the flag
      // is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppUpdateDownloadSuccessBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // btn_action is checked first, so when both views are absent the message names btn_action.
      id = R.id.btn_action;
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The LinearLayout cast comes after both lookups, so a wrong root type surfaces only when
      // both children exist.
      return new InAppUpdateDownloadSuccessBinding((LinearLayout) rootView, btnAction, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
