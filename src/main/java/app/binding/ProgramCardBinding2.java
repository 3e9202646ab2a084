/*
 * Binds a small card rooted at a ConstraintLayout with a divider, a thumbnail image and two text
 * views. bind looks up all four by id and throws a NullPointerException naming the first one it
 * cannot find; otherwise it passes them to the constructor for storage.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ProgramCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView ivThumbnail;

  @NonNull
  public final TextView tvProgramName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them; only bind verifies that each one exists.
   */
  public ProgramCardBinding2(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ShapeableImageView ivThumbnail, @NonNull TextView tvProgramName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivThumbnail = ivThumbnail;
    this.tvProgramName = tvProgramName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramCardBinding2 bind(@NonNull View rootView) {
    int id;
    // If, say, iv_thumbnail is missing, id already holds that id when the break fires. The message
    // then names iv_thumbnail, and the two later lookups never run.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ShapeableImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_program_name;
      TextView tvProgramName = ViewBindings.findChildViewById(rootView, id);
      if (tvProgramName == null) {
        break missingId;
      }

      // This id comes from a second R class, unlike the others here.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProgramCardBinding2((ConstraintLayout) rootView, divider, ivThumbnail,
          tvProgramName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
