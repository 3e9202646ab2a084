/*
 * Binds the views of the TV schedule dialog layout to typed fields, so callers reach the loader,
 * the list container and the title without repeated id lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves each required child by id and throws on the first
 * one absent. getRoot then returns the same ConstraintLayout that also fills tvScheduleDialogRoot.
 */
package com.app.cna.player.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.app.cna.player.R;

public final class FragmentTvScheduleCtaDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included loader view in its own binding, so its inner views are reached through this
   * field rather than being looked up here.
   */
  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  @NonNull
  public final FrameLayout rvTvScheduleList;

  @NonNull
  public final TextView tvScheduleCtaDialogTitle;

  /**
   * Holds the same object as rootView, because bind passes the cast root into both constructor
   * slots.
   */
  @NonNull
  public final ConstraintLayout tvScheduleDialogRoot;

  private FragmentTvScheduleCtaDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoaderViewBinding commonLoader, @NonNull FrameLayout rvTvScheduleList,
      @NonNull TextView tvScheduleCtaDialogTitle,
      @NonNull ConstraintLayout tvScheduleDialogRoot) {
    this.rootView = rootView;
    this.commonLoader = commonLoader;
    this.rvTvScheduleList = rvTvScheduleList;
    this.tvScheduleCtaDialogTitle = tvScheduleCtaDialogTitle;
    this.tvScheduleDialogRoot = tvScheduleDialogRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvScheduleCtaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvScheduleCtaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout parameters while
    // attaching stays under the caller's flag. When attachToParent is true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.fragment_tv_schedule_cta_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvScheduleCtaDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reassigned before every lookup, so after a break it names the view that was missing,
      // and the exception text is built from it.
      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.rv_tv_schedule_list;
      FrameLayout rvTvScheduleList = ViewBindings.findChildViewById(rootView, id);
      if (rvTvScheduleList == null) {
        break missingId;
      }

      id = R.id.tv_schedule_cta_dialog_title;
      TextView tvScheduleCtaDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleCtaDialogTitle == null) {
        break missingId;
      }

      ConstraintLayout tvScheduleDialogRoot = (ConstraintLayout) rootView;

      return new FragmentTvScheduleCtaDialogBinding((ConstraintLayout) rootView,
          binding_commonLoader, rvTvScheduleList, tvScheduleCtaDialogTitle, tvScheduleDialogRoot);
    }
    // For example, if the title view is absent, id still holds R.id.tv_schedule_cta_dialog_title
    // here, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
