/*
 * Binds a LinearLayout root holding two parallel slots, each with its own layout, image, title and
 * flag, to typed fields. bind looks up the eight child views in a fixed order and wraps the two
 * flag views in separate FlagLabelsBinding objects. It throws on the first id it cannot find,
 * naming that id by resource name. Once bind succeeds, the constructor keeps the references and
 * getRoot returns the root given to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

public final class TwoStoriesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView story1Image;

  @NonNull
  public final ImageView story2Image;

  @NonNull
  public final LinearLayout story1Root;

  @NonNull
  public final LinearLayout story2Root;

  /**
   * flag1 and flag2 are separate nested bindings over tv_flag and tv_flag2, each built by its own
   * FlagLabelsBinding.bind call.
   */
  @NonNull
  public final FlagLabelsBinding flag1;

  @NonNull
  public final FlagLabelsBinding flag2;

  @NonNull
  public final TextView story1Title;

  @NonNull
  public final TextView story2Title;

  public TwoStoriesBinding(@NonNull LinearLayout rootView, @NonNull ImageView story1Image,
      @NonNull ImageView story2Image, @NonNull LinearLayout story1Root,
      @NonNull LinearLayout story2Root, @NonNull FlagLabelsBinding flag1,
      @NonNull FlagLabelsBinding flag2, @NonNull TextView story1Title,
      @NonNull TextView story2Title) {
    this.rootView = rootView;
    this.story1Image = story1Image;
    this.story2Image = story2Image;
    this.story1Root = story1Root;
    this.story2Root = story2Root;
    this.flag1 = flag1;
    this.flag2 = flag2;
    this.story1Title = story1Title;
    this.story2Title = story2Title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a LinearLayout, because the return casts it to one after all lookups pass. A
   * ClassCastException there is distinct from the missing-view NullPointerException below.
   */
  @NonNull
  public static TwoStoriesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_story1_image;
      ImageView story1Image = ViewBindings.findChildViewById(rootView, id);
      if (story1Image == null) {
        break missingId;
      }

      id = R.id.iv_story2_image;
      ImageView story2Image = ViewBindings.findChildViewById(rootView, id);
      if (story2Image == null) {
        break missingId;
      }

      // root1 and root2 are the per-slot layouts, looked up by id like any other child and
      // separate from the outer rootView.
      id = R.id.root1;
      LinearLayout story1Root = ViewBindings.findChildViewById(rootView, id);
      if (story1Root == null) {
        break missingId;
      }

      id = R.id.root2;
      LinearLayout story2Root = ViewBindings.findChildViewById(rootView, id);
      if (story2Root == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View flag1 = ViewBindings.findChildViewById(rootView, id);
      if (flag1 == null) {
        break missingId;
      }
      FlagLabelsBinding binding_flag1 = FlagLabelsBinding.bind(flag1);

      id = R.id.tv_flag2;
      View flag2 = ViewBindings.findChildViewById(rootView, id);
      if (flag2 == null) {
        break missingId;
      }
      FlagLabelsBinding binding_flag2 = FlagLabelsBinding.bind(flag2);

      id = R.id.tv_story1_title;
      TextView story1Title = ViewBindings.findChildViewById(rootView, id);
      if (story1Title == null) {
        break missingId;
      }

      id = R.id.tv_story2_title;
      TextView story2Title = ViewBindings.findChildViewById(rootView, id);
      if (story2Title == null) {
        break missingId;
      }

      return new TwoStoriesBinding((LinearLayout) rootView, story1Image, story2Image, story1Root,
          story2Root, binding_flag1, binding_flag2, story1Title, story2Title);
    }
    // For example, if both images and root1 are found but root2 is missing, id stays at root2 and
    // the flags and titles are never looked up. The message then names root2 in package:id/root2
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
