/*
 * Binds the fragment_tv_schedule layout to three typed, non-null members: a
 * CommonLoaderViewBinding for the included common_loader layout, a RecyclerView and a FrameLayout.
 * The inflate overloads inflate the layout and hand the root to bind, which looks up each child by
 * id and throws a NullPointerException naming the first one missing.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.cna.network.databinding.CommonLoaderViewBinding;
import com.zennoren.cna.R;

public final class FragmentTvScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included layout rather than a view; its children are reached through this
   * object.
   */
  @NonNull
  public final CommonLoaderViewBinding commonLoader;

  @NonNull
  public final RecyclerView rvTvScheduleDateHeader;

  /**
   * Typed as FrameLayout; bind only checks that it exists, not what it contains.
   */
  @NonNull
  public final FrameLayout tvScheduleListContainer;

  private FragmentTvScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonLoaderViewBinding commonLoader,
      @NonNull RecyclerView rvTvScheduleDateHeader,
      @NonNull FrameLayout tvScheduleListContainer) {
    this.rootView = rootView;
    this.commonLoader = commonLoader;
    this.rvTvScheduleDateHeader = rvTvScheduleDateHeader;
    this.tvScheduleListContainer = tvScheduleListContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout root, not the parent, reaches bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_tv_schedule, parent, false);
    // A null parent with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvScheduleBinding bind(@NonNull View rootView) {
    // Each missing child breaks out with its id, which is reported in the exception below.
    int id;
    // common_loader is checked first, then rv_tv_schedule_date_header, then
    // tv_schedule_list_container; if both later ids are missing, only rv_tv_schedule_date_header
    // is reported.
    missingId: {
      id = R.id.common_loader;
      View commonLoader = ViewBindings.findChildViewById(rootView, id);
      if (commonLoader == null) {
        break missingId;
      }
      // The included view is fetched as a plain View and only then wrapped, so a missing include
      // reports common_loader itself.
      CommonLoaderViewBinding binding_commonLoader = CommonLoaderViewBinding.bind(commonLoader);

      id = R.id.rv_tv_schedule_date_header;
      RecyclerView rvTvScheduleDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (rvTvScheduleDateHeader == null) {
        break missingId;
      }

      id = R.id.tv_schedule_list_container;
      FrameLayout tvScheduleListContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleListContainer == null) {
        break missingId;
      }

      // No field other than rootView keeps the root, so getRoot is the only way to reach it; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentTvScheduleBinding((ConstraintLayout) rootView, binding_commonLoader,
          rvTvScheduleDateHeader, tvScheduleListContainer);
    }
    // Converts the failing id to its package:type/entry name, for example
    // <package>:id/tv_schedule_list_container, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
