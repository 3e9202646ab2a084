/*
 * Wraps layout_live_news_presenter and exposes its watch button, play icon, the watch and title
 * texts, two plain marker views and the ConstraintLayout root. inflate creates the tree and passes
 * it to bind, which looks up six children in a fixed order and casts the root partway through. The
 * first failure ends binding: a missing id throws NullPointerException naming it, and a wrong root
 * type throws ClassCastException.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

public final class LayoutLiveNewsPresenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class with this id binds; callers get only View methods
   * without casting.
   */
  @NonNull
  public final View btnWatchNow;

  @NonNull
  public final ImageView ivPlay;

  /**
   * The root itself under another name, set by a cast in bind rather than by a child lookup.
   */
  @NonNull
  public final ConstraintLayout livePresenterRootView;

  @NonNull
  public final TextView textWatch;

  @NonNull
  public final TextView tvLiveNewsTitle;

  @NonNull
  public final View viewAir;

  @NonNull
  public final View viewFeatured;

  private LayoutLiveNewsPresenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnWatchNow, @NonNull ImageView ivPlay,
      @NonNull ConstraintLayout livePresenterRootView, @NonNull TextView textWatch,
      @NonNull TextView tvLiveNewsTitle, @NonNull View viewAir, @NonNull View viewFeatured) {
    this.rootView = rootView;
    this.btnWatchNow = btnWatchNow;
    this.ivPlay = ivPlay;
    this.livePresenterRootView = livePresenterRootView;
    this.textWatch = textWatch;
    this.tvLiveNewsTitle = tvLiveNewsTitle;
    this.viewAir = viewAir;
    this.viewFeatured = viewFeatured;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveNewsPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, leaving the root unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveNewsPresenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only shapes layout params here; the explicit addView below runs only on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_news_presenter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveNewsPresenterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and each miss breaks out with id set to that view. For example,
    // with btn_watch_now and iv_play present but text_watch absent, id is R.id.text_watch at the
    // throw.
    missingId: {
      id = R.id.btn_watch_now;
      View btnWatchNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchNow == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // This cast falls between lookups: if the first two children exist but the root is not a
      // ConstraintLayout, ClassCastException is thrown before text_watch is checked.
      ConstraintLayout livePresenterRootView = (ConstraintLayout) rootView;

      id = R.id.text_watch;
      TextView textWatch = ViewBindings.findChildViewById(rootView, id);
      if (textWatch == null) {
        break missingId;
      }

      id = R.id.tv_live_news_title;
      TextView tvLiveNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveNewsTitle == null) {
        break missingId;
      }

      id = R.id.view_air;
      View viewAir = ViewBindings.findChildViewById(rootView, id);
      if (viewAir == null) {
        break missingId;
      }

      id = R.id.view_featured;
      View viewFeatured = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatured == null) {
        break missingId;
      }

      return new LayoutLiveNewsPresenterBinding((ConstraintLayout) rootView, btnWatchNow, ivPlay,
          livePresenterRootView, textWatch, tvLiveNewsTitle, viewAir, viewFeatured);
    }
    // The id of the first missing view becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
