/*
 * Wraps layout_request_success_message and exposes its success image, title and description texts,
 * plus the ConstraintLayout root under a second name. inflate creates the tree from the layout and
 * hands it to bind. bind casts the root before any lookup, then finds the image, description and
 * title in that order. A missing child throws NullPointerException naming its id.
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

public final class LayoutRequestSuccessMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, cast in bind; this field and getRoot always hold the same view.
   */
  @NonNull
  public final ConstraintLayout clRootSuccessMessage;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView tvSuccessItemDesc;

  @NonNull
  public final TextView tvSuccessItemTitle;

  private LayoutRequestSuccessMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootSuccessMessage, @NonNull ImageView imgSuccess,
      @NonNull TextView tvSuccessItemDesc, @NonNull TextView tvSuccessItemTitle) {
    this.rootView = rootView;
    this.clRootSuccessMessage = clRootSuccessMessage;
    this.imgSuccess = imgSuccess;
    this.tvSuccessItemDesc = tvSuccessItemDesc;
    this.tvSuccessItemTitle = tvSuccessItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRequestSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, so no container supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRequestSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root proper layout params without adding it; the
    // add below only runs on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_request_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRequestSuccessMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast comes first, so a root of the wrong type throws ClassCastException before any child
      // is checked, whatever is missing.
      ConstraintLayout clRootSuccessMessage = (ConstraintLayout) rootView;

      // From here, each miss breaks out with id set to the absent view. For example, a layout
      // without tv_success_item_desc reaches the throw with id equal to R.id.tv_success_item_desc,
      // and the title is never looked up.
      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tv_success_item_desc;
      TextView tvSuccessItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_success_item_title;
      TextView tvSuccessItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessItemTitle == null) {
        break missingId;
      }

      return new LayoutRequestSuccessMessageBinding((ConstraintLayout) rootView,
          clRootSuccessMessage, imgSuccess, tvSuccessItemDesc, tvSuccessItemTitle);
    }
    // The last assigned id is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
