/*
 * Binds an empty-state view with an image and two text views under a ConstraintLayout root. bind
 * requires all three children and stops at the first one absent, throwing a NullPointerException
 * that names its resource. Otherwise it casts the root and stores the views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class NoNotificationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvContent1;

  @NonNull
  public final TextView tvNoNotifications;

  public NoNotificationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvContent1,
      @NonNull TextView tvNoNotifications) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvContent1 = tvContent1;
    this.tvNoNotifications = tvNoNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoNotificationsBinding bind(@NonNull View rootView) {
    // Assigned before each of the three lookups, so the thrown message names the child that was
    // not found. For example, it names R.id.tv_content_1 when only the image exists.
    int id;
    missingId: {
      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_content_1;
      TextView tvContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.tv_no_notifications;
      TextView tvNoNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNoNotifications == null) {
        break missingId;
      }

      // The cast runs after the checks, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new NoNotificationsBinding((ConstraintLayout) rootView, ivImage, tvContent1,
          tvNoNotifications);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
