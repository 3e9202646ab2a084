/*
 * Binds a luxury thumbnail story layout: a ConstraintLayout root holding an image, category and
 * title text, a frame for video, a divider view under the category and a play icon. The
 * one-argument inflate calls the three-argument one with no parent; that method inflates the
 * layout, attaches it only on request, and passes the root to bind. bind looks up the six children
 * in a fixed order and builds the binding only when all are found, so with the private constructor
 * every public field is non-null.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;

public final class LuxuryItemThumbnailStoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final View viewCategoryBottomLine;

  @NonNull
  public final AppCompatImageView icPlay;

  private LuxuryItemThumbnailStoryBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivImage, @NonNull TextView tvCategory, @NonNull TextView tvTitle, @NonNull FrameLayout videoContainer, @NonNull View viewCategoryBottomLine, @NonNull AppCompatImageView icPlay) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCategory = tvCategory;
    this.tvTitle = tvTitle;
    this.videoContainer = videoContainer;
    this.viewCategoryBottomLine = viewCategoryBottomLine;
    this.icPlay = icPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuxuryItemThumbnailStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container; they are set when a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuxuryItemThumbnailStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and adding is left to the next step, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.luxury_item_thumbnail_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuxuryItemThumbnailStoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each lookup, so a break leaves it on the view not found; when several
    // are missing, the earliest in this order, starting at iv_image, is the one reported.
    missingId: {
      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.view_category_bottom_line;
      // Found as a plain View, so a view of any type with this id passes.
      View viewCategoryBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoryBottomLine == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new LuxuryItemThumbnailStoryBinding((ConstraintLayout) rootView, ivImage, tvCategory, tvTitle, videoContainer, viewCategoryBottomLine, icPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
