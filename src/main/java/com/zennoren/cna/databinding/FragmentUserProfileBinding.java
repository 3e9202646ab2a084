/*
 * Binds the fragment_user_profile layout to typed, non-null fields, including a nested
 * LayoutRequestSuccessMessageBinding built from the included layout_success_message view. Each
 * inflate overload inflates the layout and passes the root to bind, and bind checks the four
 * required ids in order before calling the private constructor. If any id is absent, binding stops
 * with a NullPointerException naming it, so an instance always has every field set.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appVersion;

  /**
   * Binding of the included layout, made by LayoutRequestSuccessMessageBinding.bind; its own views
   * are reached through it, not as fields here.
   */
  @NonNull
  public final LayoutRequestSuccessMessageBinding layoutSuccessMessage;

  @NonNull
  public final FrameLayout myProfileContentContainer;

  /**
   * A leanback VerticalGridView found by id; bind checks only that it exists, leaving adapter
   * setup to the caller.
   */
  @NonNull
  public final VerticalGridView userProfileMenuList;

  private FragmentUserProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appVersion,
      @NonNull LayoutRequestSuccessMessageBinding layoutSuccessMessage,
      @NonNull FrameLayout myProfileContentContainer,
      @NonNull VerticalGridView userProfileMenuList) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.layoutSuccessMessage = layoutSuccessMessage;
    this.myProfileContentContainer = myProfileContentContainer;
    this.userProfileMenuList = userProfileMenuList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root that bind expects; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // Attaching by hand requires a non-null parent; passing true with a null parent throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // Lookups run app_version, layout_success_message, my_profile_content_container,
    // user_profile_menu_list and stop at the first miss, so only that id is reported.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.layout_success_message;
      View layoutSuccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccessMessage == null) {
        break missingId;
      }
      // The include is first found as a plain View and then wrapped, so its absence reports
      // layout_success_message before its own children are ever checked.
      LayoutRequestSuccessMessageBinding binding_layoutSuccessMessage = LayoutRequestSuccessMessageBinding.bind(layoutSuccessMessage);

      id = R.id.my_profile_content_container;
      FrameLayout myProfileContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (myProfileContentContainer == null) {
        break missingId;
      }

      id = R.id.user_profile_menu_list;
      VerticalGridView userProfileMenuList = ViewBindings.findChildViewById(rootView, id);
      if (userProfileMenuList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here; a root of any other type throws
      // ClassCastException after all lookups have passed.
      return new FragmentUserProfileBinding((ConstraintLayout) rootView, appVersion,
          binding_layoutSuccessMessage, myProfileContentContainer, userProfileMenuList);
    }
    // getResourceName gives the failing id in package:type/entry form, for example
    // <package>:id/app_version, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
