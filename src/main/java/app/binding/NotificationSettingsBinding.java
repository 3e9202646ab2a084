/*
 * Binds a notification settings panel: a button, an icon and three text views under a
 * ConstraintLayout root. bind requires all five children and checks them in the order button,
 * icon, settings message, sub-description, title. It stops at the first absent one with a
 * NullPointerException naming its resource id. On success the root is cast and every field is
 * non-null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class NotificationSettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton manageNotificationButton;

  @NonNull
  public final AppCompatImageView notificationIcon;

  @NonNull
  public final TextView settingsMessage;

  @NonNull
  public final TextView subDescription;

  @NonNull
  public final TextView title;

  /**
   * Keeps the references as given; validation happens only in bind.
   */
  public NotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton manageNotificationButton,
      @NonNull AppCompatImageView notificationIcon, @NonNull TextView settingsMessage,
      @NonNull TextView subDescription, @NonNull TextView title) {
    this.rootView = rootView;
    this.manageNotificationButton = manageNotificationButton;
    this.notificationIcon = notificationIcon;
    this.settingsMessage = settingsMessage;
    this.subDescription = subDescription;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if only tv_sub_description is absent, the first three lookups succeed, id is
   * R.id.tv_sub_description when the break jumps out, and tv_title is never searched.
   */
  @NonNull
  public static NotificationSettingsBinding bind(@NonNull View rootView) {
    // Required children are looked up in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.bt_manage_notification;
      AppCompatButton manageNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (manageNotificationButton == null) {
        break missingId;
      }

      id = R.id.iv_notifications;
      AppCompatImageView notificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.tv_settings_message;
      TextView settingsMessage = ViewBindings.findChildViewById(rootView, id);
      if (settingsMessage == null) {
        break missingId;
      }

      id = R.id.tv_sub_description;
      TextView subDescription = ViewBindings.findChildViewById(rootView, id);
      if (subDescription == null) {
        break missingId;
      }

      // tv_title is resolved through the com.mibefen.sdk R class and must equal the id the layout
      // assigns to its title.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a complete layout with another root type fails
      // with ClassCastException rather than the message below.
      return new NotificationSettingsBinding((ConstraintLayout) rootView, manageNotificationButton,
          notificationIcon, settingsMessage, subDescription, title);
    }
    // getResourceName renders id as its package:type/name string; it throws
    // Resources.NotFoundException instead if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
