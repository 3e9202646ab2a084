/*
 * Binds layout activity_tv_auth: a LinearLayout root with one required progress bar and two
 * required text views. inflate() always inflates without attaching, adds the view to the parent
 * itself when asked, then passes the root to bind(). bind() looks up each child by id in a fixed
 * order and fails on the first one it cannot find.
 */
package com.zennoren.cna.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.cna.R;

/**
 * A view binding class for the resource layout/activity_tv_auth.xml.
 * <p>
 * Provides direct access to the views that have IDs in the corresponding layout file.
 */
public final class ActivityTvAuthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar pbTvAuthLoader;

  @NonNull
  public final TextView tvTvAuthCode;

  @NonNull
  public final TextView tvTvAuthInstruction;

  private ActivityTvAuthBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar pbTvAuthLoader, @NonNull TextView tvTvAuthCode,
      @NonNull TextView tvTvAuthInstruction) {
    this.rootView = rootView;
    this.pbTvAuthLoader = pbTvAuthLoader;
    this.tvTvAuthCode = tvTvAuthCode;
    this.tvTvAuthInstruction = tvTvAuthInstruction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTvAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Calling this with no parent means the layout's root layout_ attributes have no parent to
    // resolve against, so they are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTvAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false is required here. With true, inflate would return the parent rather than the
    // layout root, and bind would look up children in the wrong view and cast the parent.
    View root = inflater.inflate(R.layout.activity_tv_auth, parent, false);
    if (attachToParent) {
      // If attachToParent is true but parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTvAuthBinding bind(@NonNull View rootView) {
    int id;
    // When any child is missing, the break leaves id holding that child's id, so the error names
    // exactly that view. Lookups run in this order: loader, code, instruction. Example: if
    // tv_tv_auth_code is missing, id holds R.id.tv_tv_auth_code and the instruction view is never
    // looked up.
    missingId: {
      id = R.id.pb_tv_auth_loader;
      ProgressBar pbTvAuthLoader = ViewBindings.findChildViewById(rootView, id);
      if (pbTvAuthLoader == null) {
        break missingId;
      }

      id = R.id.tv_tv_auth_code;
      TextView tvTvAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTvAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_tv_auth_instruction;
      TextView tvTvAuthInstruction = ViewBindings.findChildViewById(rootView, id);
      if (tvTvAuthInstruction == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityTvAuthBinding((LinearLayout) rootView, pbTvAuthLoader, tvTvAuthCode,
          tvTvAuthInstruction);
    }
    // Only reached through a break; getResourceName turns the stored id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
