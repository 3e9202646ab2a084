/*
 * Binds the notification icon and its red-circle indicator, and can inflate that layout into a
 * parent. inflate adds the layout's views to the given parent and then binds the parent itself, so
 * the binding's root is the parent, not a new view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewNotificationAlertBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivNotificationRedCircle;

  public ViewNotificationAlertBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ivNotification,
      @NonNull AppCompatImageView ivNotificationRedCircle) {
    this.rootView = rootView;
    this.ivNotification = ivNotification;
    this.ivNotificationRedCircle = ivNotificationRedCircle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNotificationAlertBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_notification;
      AppCompatImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_notification_red_circle;
      AppCompatImageView ivNotificationRedCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationRedCircle == null) {
        break missingId;
      }

      return new ViewNotificationAlertBinding(rootView, ivNotification, ivNotificationRedCircle);
    }
    // Reached only when one of the two lookups breaks, and id names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewNotificationAlertBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check runs despite the annotation, so a null parent fails here with the message
    // parent instead of later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate attaches the result to parent. bind then
    // searches below parent for both image views.
    inflater.inflate(R.layout.view_notification_alert, parent);
    return ViewNotificationAlertBinding.bind(parent);
  }
}
