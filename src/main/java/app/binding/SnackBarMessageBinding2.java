/*
 * Inflates or binds a snack bar layout that has one message TextView under a ConstraintLayout
 * root. Both inflate overloads end in bind, which looks up the message view and throws with its
 * resource name if it is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

/**
 * ViewBinding implementation for snack_bar_message_no_action.xml
 *
 * <p>This class gives direct access to the message view of the snack_bar_message_no_action
 * layout.
 */
public final class SnackBarMessageBinding2 implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  @NonNull
  public final TextView messageText;

  public SnackBarMessageBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnackBarMessageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, which leaves the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SnackBarMessageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters
    // here and the returned root is the inflated view, not the parent.
    View root = inflater.inflate(R.layout.snack_bar_message_no_action, parent, false);
    // When attachToParent is true the view is added afterward, which needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnackBarMessageBinding2 bind(@NonNull View rootView) {
    int id = R.id.tv_message;
    TextView messageText = ViewBindings.findChildViewById(rootView, id);
    if (messageText == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new SnackBarMessageBinding2((ConstraintLayout) rootView, messageText);
  }
}
