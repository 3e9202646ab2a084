/*
 * Binds an item layout in a ConstraintLayout: a divider, a FrameLayout, a play icon, a shaped
 * image, a custom TimeInfoView, an included flag layout and a title. bind takes clParent from the
 * root itself, then finds the other children in order, wrapping the included flag layout as a
 * FlagLabelsBinding. The first missing child ends binding with a NullPointerException that names
 * its id.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryItemBinding6 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, since bind assigns the root to both.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Typed as a plain View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flFlag;

  @NonNull
  public final AppCompatImageView icPlay;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * Holds a FlagLabelsBinding built from the view at tv_flag, not a TextView.
   */
  @NonNull
  public final FlagLabelsBinding tvFlag;

  @NonNull
  public final TextView tvTitle;

  public StoryItemBinding6(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull View divider, @NonNull FrameLayout flFlag,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivContent,
      @NonNull TimeInfoView timeInfoView, @NonNull FlagLabelsBinding tvFlag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.divider = divider;
    this.flFlag = flFlag;
    this.icPlay = icPlay;
    this.ivContent = ivContent;
    this.timeInfoView = timeInfoView;
    this.tvFlag = tvFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemBinding6 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root because findChildViewById searches only descendants. This step sets no
      // id and cannot fail, apart from the cast.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fl_flag;
      FrameLayout flFlag = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flFlag == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ShapeableImageView ivContent = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = (TimeInfoView) ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      FlagLabelsBinding binding_tvFlag = FlagLabelsBinding.bind(tvFlag);

      // The title id is taken from another package's R class, so the layout's title must carry
      // that id for the lookup to succeed.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StoryItemBinding6((ConstraintLayout) rootView, clParent, divider, flFlag, icPlay,
          ivContent, timeInfoView, binding_tvFlag, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
