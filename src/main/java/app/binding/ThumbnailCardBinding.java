/*
 * Holds typed references for a thumbnail card: a ConstraintLayout root with three plain background
 * views, an image and two TextViews, one prompting to expand and one title. bind searches for the
 * six children in a fixed order and throws, naming the first one missing, so a returned instance
 * has every field non-null. There is no inflate, so callers supply an existing root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;

import org.jetbrains.annotations.Contract;

public final class ThumbnailCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The background views are typed as View, so the layout may use any view class for them.
   */
  @NonNull
  public final View background3;

  @NonNull
  public final View backgroundInnerGrey;

  @NonNull
  public final View backgroundInnerWhite;

  @NonNull
  public final AppCompatImageView ivThumbnail;

  @NonNull
  public final TextView tvClickToExpand;

  @NonNull
  public final TextView tvTitle;

  public ThumbnailCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View background3, @NonNull final View backgroundInnerGrey,
      @NonNull final View backgroundInnerWhite, @NonNull final AppCompatImageView ivThumbnail,
      @NonNull final TextView tvClickToExpand, @NonNull final TextView tvTitle) {
    this.rootView = rootView;
    this.background3 = background3;
    this.backgroundInnerGrey = backgroundInnerGrey;
    this.backgroundInnerWhite = backgroundInnerWhite;
    this.ivThumbnail = ivThumbnail;
    this.tvClickToExpand = tvClickToExpand;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  @Contract("_ -> new")
  public static ThumbnailCardBinding bind(@NonNull final View rootView) {
    // Breaks out with the id of the first missing required view.
    int id;
    missingId: {
      // id holds the id being searched, so on a break it names the gap; if all three backgrounds
      // and the image are found but the expand label is not, the message names tv_click_to_expand.
      id = R.id.background3;
      final View background3 = ViewBindings.findChildViewById(rootView, id);
      if (background3 == null) {
        break missingId;
      }

      id = R.id.background_inner_grey;
      final View backgroundInnerGrey = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInnerGrey == null) {
        break missingId;
      }

      id = R.id.background_inner_white;
      final View backgroundInnerWhite = ViewBindings.findChildViewById(rootView, id);
      if (backgroundInnerWhite == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      final AppCompatImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_click_to_expand;
      final TextView tvClickToExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvClickToExpand == null) {
        break missingId;
      }

      // Unlike the other ids, this one is read from another package's R class; the lookup matches
      // on its numeric value only.
      id = com.mibefen.sdk.R.id.tv_title;
      final TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout.
      return new ThumbnailCardBinding((ConstraintLayout) rootView, background3, backgroundInnerGrey,
          backgroundInnerWhite, ivThumbnail, tvClickToExpand, tvTitle);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
