/*
 * Binds a settings screen whose LinearLayout root holds a Compose host view and an included
 * header. bind finds both children, then hands the header's view to HeaderBackBinding, so that
 * binding is nested inside this one.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class NotificationSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ComposeView cvNotificationSetting;

  /**
   * A nested binding rather than a view; its root is the child found under the toolbar id.
   */
  @NonNull
  public final HeaderBackBinding toolbar;

  public NotificationSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ComposeView cvNotificationSetting, @NonNull HeaderBackBinding toolbar) {
    this.rootView = rootView;
    this.cvNotificationSetting = cvNotificationSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cv_notification_setting;
      ComposeView cvNotificationSetting = ViewBindings.findChildViewById(rootView, id);
      if (cvNotificationSetting == null) {
        break missingId;
      }

      // The toolbar id comes from the com.mibefen.sdk R class. The found view is handed to
      // HeaderBackBinding.bind, whose own failures propagate unchanged.
      id = com.mibefen.sdk.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      HeaderBackBinding binding_toolbar = HeaderBackBinding.bind(toolbar);

      // The LinearLayout cast comes last, after both children and the nested binding are resolved.
      return new NotificationSettingBinding((LinearLayout) rootView, cvNotificationSetting,
          binding_toolbar);
    }
    // id here is either cv_notification_setting or the toolbar id, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
