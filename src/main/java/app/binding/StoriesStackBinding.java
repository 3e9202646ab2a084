/*
 * Binds a stacked-stories card whose root is a ConstraintLayout: a custom stacked image, a story
 * container, a custom progress card, count and title texts, and an overlay view. bind() looks up
 * the six children in a fixed order, each required. It throws a NullPointerException naming the
 * first absent id, and builds the instance only when all are present.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.ProgressCardView;
import com.zennoren.ui.custom_view.StackImageView;

public final class StoriesStackBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * StackImageView and ProgressCardView are custom classes, so the layout must declare those
   * classes or subclasses at these ids, or the casts in bind() throw ClassCastException.
   */
  public final StackImageView ivStack;

  public final LinearLayout llStories;

  public final ProgressCardView pcvProgressBar;

  public final AppCompatTextView tvCount;

  public final AppCompatTextView tvTitle;

  public final View viewWhitish;

  public StoriesStackBinding(ConstraintLayout rootView, StackImageView ivStack,
      LinearLayout llStories, ProgressCardView pcvProgressBar,
      AppCompatTextView tvCount, AppCompatTextView tvTitle,
      View viewWhitish) {
    this.rootView = rootView;
    this.ivStack = ivStack;
    this.llStories = llStories;
    this.pcvProgressBar = pcvProgressBar;
    this.tvCount = tvCount;
    this.tvTitle = tvTitle;
    this.viewWhitish = viewWhitish;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order iv_stack, ll_stories, pcv_progress_bar, tv_count, tv_title, view_whitish fixes
   * which id is reported when several are missing.
   */
  public static StoriesStackBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.iv_stack;
      StackImageView ivStack = (StackImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (ivStack == null) {
        break missingId;
      }

      id = R.id.ll_stories;
      LinearLayout llStories = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (llStories == null) {
        break missingId;
      }

      id = R.id.pcv_progress_bar;
      ProgressCardView pcvProgressBar = (ProgressCardView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pcvProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      // The title id is read from a separate package's generated ids, and the view is cast to
      // AppCompatTextView.
      id = com.mibefen.sdk.R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_whitish;
      View viewWhitish = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewWhitish == null) {
        break missingId;
      }

      // tvCount and tvTitle share a type, so swapping them here would compile but bind the wrong
      // views.
      return new StoriesStackBinding((ConstraintLayout) rootView, ivStack, llStories,
          pcvProgressBar, tvCount, tvTitle, viewWhitish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
