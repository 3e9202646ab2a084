/*
 * Binds a numbered story row with its title and three divider views, all required. bind looks up
 * divider, fl_divider, tv_story_number, tv_title and vertical_divider in that order. The first
 * miss ends the search with a NullPointerException naming the ID. Otherwise, the root is cast to
 * ConstraintLayout and the binding is built.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flDivider;

  @NonNull
  public final TextView tvStoryNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout verticalDivider;

  public StoryNumberBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout flDivider, @NonNull TextView tvStoryNumber, @NonNull TextView tvTitle,
      @NonNull FrameLayout verticalDivider) {
    this.rootView = rootView;
    this.divider = divider;
    this.flDivider = flDivider;
    this.tvStoryNumber = tvStoryNumber;
    this.tvTitle = tvTitle;
    this.verticalDivider = verticalDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryNumberBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks to the single throw after the block. Because id is set right before each
    // lookup, the message reports the first missing view in the order above.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_divider;
      FrameLayout flDivider = ViewBindings.findChildViewById(rootView, id);
      if (flDivider == null) {
        break missingId;
      }

      id = R.id.tv_story_number;
      TextView tvStoryNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStoryNumber == null) {
        break missingId;
      }

      // tv_title is resolved against another package's R class.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vertical_divider;
      FrameLayout verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new StoryNumberBinding((ConstraintLayout) rootView, divider, flDivider, tvStoryNumber,
          tvTitle, verticalDivider);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
