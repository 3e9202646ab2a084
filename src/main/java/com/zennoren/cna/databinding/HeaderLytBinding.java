/*
 * Wraps an inflated header_lyt view tree and keeps typed references to its image, text and bottom
 * views, so callers do not repeat id lookups. An instance comes either from inflate, which builds
 * the tree from the layout and passes the new root to bind, or from bind on a root that was
 * already inflated. bind resolves each child by id in a fixed order, and the first one it cannot
 * find ends the call with an exception that names it.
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

public final class HeaderLytBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerImg;

  /**
   * This is not a child lookup: bind casts the root itself into this field, so it is the same view
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final View viewBottom;

  private HeaderLytBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerImg,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText,
      @NonNull View viewBottom) {
    this.rootView = rootView;
    this.headerImg = headerImg;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLytBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLytBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout params from parent without
    // adding the view; the add happens below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.header_lyt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLytBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the view it could
    // not find. For example, a layout with no header_text leaves id at R.id.header_text, and the
    // exception names that resource.
    missingId: {
      id = R.id.header_img;
      ImageView headerImg = ViewBindings.findChildViewById(rootView, id);
      if (headerImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a ConstraintLayout.
      ConstraintLayout headerLayout = (ConstraintLayout) rootView;

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new HeaderLytBinding((ConstraintLayout) rootView, headerImg, headerLayout, headerText,
          viewBottom);
    }
    // Turns the int id into its full resource name so the error message reads as text rather than
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
