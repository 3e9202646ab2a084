/*
 * Binds a toolbar layout rooted at a ConstraintLayout with seven icon views: back, logo, menu,
 * feed, notification, search and setting. bind finds them in that order and reports the first one
 * that is absent. ManageInterestsBinding calls it on its toolbar child, so a failure here names a
 * toolbar icon rather than a screen-level id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.NotificationImageView;

public final class ToolbarBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivMyFeed;

  /**
   * Unlike the other six icons, this one is a NotificationImageView, so the layout must declare
   * iv_notification with that class.
   */
  @NonNull
  public final NotificationImageView ivNotification;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSetting;

  /**
   * Same object as rootView; both are set from the single cast in bind.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Arguments are stored unchecked; when built by bind, rootView and root are the same view, but
   * the constructor itself does not require that.
   */
  public ToolbarBinding3(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivLogo, @NonNull AppCompatImageView ivMenu,
      @NonNull AppCompatImageView ivMyFeed, @NonNull NotificationImageView ivNotification,
      @NonNull AppCompatImageView ivSearch, @NonNull AppCompatImageView ivSetting,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivMenu = ivMenu;
    this.ivMyFeed = ivMyFeed;
    this.ivNotification = ivNotification;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first null: if iv_menu and iv_search are both absent, the message names
   * iv_menu, because it is checked third and iv_search sixth.
   */
  @NonNull
  public static ToolbarBinding3 bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.iv_my_feed;
      AppCompatImageView ivMyFeed = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFeed == null) {
        break missingId;
      }

      id = R.id.iv_notification;
      NotificationImageView ivNotification = ViewBindings.findChildViewById(rootView, id);
      if (ivNotification == null) {
        break missingId;
      }

      id = R.id.iv_search;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // Casting after all seven lookups means a layout with every icon but a root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-view exception.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ToolbarBinding3((ConstraintLayout) rootView, ivBack, ivLogo, ivMenu, ivMyFeed,
          ivNotification, ivSearch, ivSetting, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
