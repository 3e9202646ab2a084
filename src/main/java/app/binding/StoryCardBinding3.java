/*
 * Binds a story card whose ConstraintLayout root contains a read-now area, a content area, an
 * image, a visual-stories cue icon, a read label, time info and a title. bind resolves seven
 * children in order and also reuses the root itself as storyRoot, so rootView and storyRoot are
 * the same object. A missing child stops binding with a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryCardBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout readNowContainer;

  /**
   * Not looked up: bind fills it with the root view, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout storyRoot;

  /**
   * A descendant found under cl_story_content, not a root.
   */
  @NonNull
  public final ConstraintLayout storyRoot2;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final AppCompatImageView ivVisualStoriesCue;

  @NonNull
  public final AppCompatTextView tvRead;

  /**
   * A TimeInfoView rather than a TextView, found under tv_timeinfo.
   */
  @NonNull
  public final TimeInfoView tvTimeinfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  public StoryCardBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout readNowContainer, @NonNull ConstraintLayout storyRoot,
      @NonNull ConstraintLayout storyRoot2, @NonNull ShapeableImageView image,
      @NonNull AppCompatImageView ivVisualStoriesCue, @NonNull AppCompatTextView tvRead,
      @NonNull TimeInfoView tvTimeinfo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.readNowContainer = readNowContainer;
    this.storyRoot = storyRoot;
    this.storyRoot2 = storyRoot2;
    this.image = image;
    this.ivVisualStoriesCue = ivVisualStoriesCue;
    this.tvRead = tvRead;
    this.tvTimeinfo = tvTimeinfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryCardBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_read_now;
      ConstraintLayout readNowContainer = ViewBindings.findChildViewById(rootView, id);
      if (readNowContainer == null) {
        break missingId;
      }

      // This cast comes after the first lookup, so a missing cl_read_now is reported as a missing
      // view even when the root is not a ConstraintLayout. With cl_read_now present, a wrong root
      // type throws ClassCastException here.
      ConstraintLayout storyRoot = (ConstraintLayout) rootView;

      id = R.id.cl_story_content;
      ConstraintLayout storyRoot2 = ViewBindings.findChildViewById(rootView, id);
      if (storyRoot2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_visual_stories_cue;
      AppCompatImageView ivVisualStoriesCue = ViewBindings.findChildViewById(rootView, id);
      if (ivVisualStoriesCue == null) {
        break missingId;
      }

      id = R.id.tv_read;
      AppCompatTextView tvRead = ViewBindings.findChildViewById(rootView, id);
      if (tvRead == null) {
        break missingId;
      }

      id = R.id.tv_timeinfo;
      TimeInfoView tvTimeinfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeinfo == null) {
        break missingId;
      }

      // This id comes from the com.mibefen.sdk R class. The lookup matches whichever child
      // carries that integer id.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView and storyRoot receive the same object, one through this cast and one through the
      // earlier one.
      return new StoryCardBinding3((ConstraintLayout) rootView, readNowContainer, storyRoot,
          storyRoot2, image, ivVisualStoriesCue, tvRead, tvTimeinfo, tvTitle);
    }
    // Example: if tv_read is absent, the four earlier lookups pass and the fifth breaks with id
    // equal to R.id.tv_read, whose name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
