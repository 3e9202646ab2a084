/*
 * Binds a toolbar with back, logo, notification, search and settings icons plus a divider, all
 * inside a ConstraintLayout that is both root and toolbar layout. Another screen also uses it as a
 * nested binding: that screen's bind passes the included toolbar view to this bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.NotificationImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  /**
   * Typed as the custom notification icon class, so the layout must use that class at this ID or
   * the cast fails.
   */
  @NonNull
  public final NotificationImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout toolbarLayout;

  public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivLogo,
      @NonNull NotificationImageView ivNotification, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSetting, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivNotification = ivNotification;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one fails with its resource name.
    int id;
    missingId: {
      // Lookups run in field order. The first absent child stops the block, and its ID is the one
      // reported.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      NotificationImageView ivNotification = (NotificationImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Taken from the root by cast, since findChildViewById does not match the root view itself.
      ConstraintLayout toolbarLayout = (ConstraintLayout) rootView;

      // The root is cast once for each of two fields, so both fields hold the same instance. A
      // root that is not a ConstraintLayout already fails at the earlier cast.
      return new ToolbarBinding((ConstraintLayout) rootView, divider, ivBack, ivLogo,
          ivNotification, ivSearch, ivSetting, toolbarLayout);
    }
    // getResourceName gives the full package:type/name string for the ID that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
