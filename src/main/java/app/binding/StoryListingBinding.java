/*
 * Binds a listing layout rooted at a ConstraintLayout. bind looks up four children by ID in order
 * and, once all are found, hands them with the cast root to the constructor, whose public final
 * fields callers read directly.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class StoryListingBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout clContentHolder;

  public final AppCompatImageView ivBg;

  public final RecyclerView rvStoryListing;

  public final TextView tvLabel;

  public StoryListingBinding(ConstraintLayout rootView,
      ConstraintLayout clContentHolder, AppCompatImageView ivBg,
      RecyclerView rvStoryListing, TextView tvLabel) {
    this.rootView = rootView;
    this.clContentHolder = clContentHolder;
    this.ivBg = ivBg;
    this.rvStoryListing = rvStoryListing;
    this.tvLabel = tvLabel;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static StoryListingBinding bind(View rootView) {
    int id;
    // Setting id before each search lets a break leave the block with id naming the missing view.
    // Only the first miss is reported, because the remaining lookups do not run.
    missingId: {
      id = R.id.cl_content_holder;
      ConstraintLayout clContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (clContentHolder == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.rv_story_listing;
      RecyclerView rvStoryListing = ViewBindings.findChildViewById(rootView, id);
      if (rvStoryListing == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The cast comes last, so a rootView of another type that has all four children throws
      // ClassCastException here instead of the missing-view error.
      return new StoryListingBinding((ConstraintLayout) rootView, clContentHolder, ivBg,
          rvStoryListing, tvLabel);
    }
    // For example, a missing tv_label leaves id at R.id.tv_label, and the message ends with that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
