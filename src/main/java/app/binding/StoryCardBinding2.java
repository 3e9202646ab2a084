/*
 * Binds a story card laid out in a ConstraintLayout: an image, a title, time info, a flag block
 * and divider views. bind checks eight children by id and wraps the flag view in a nested
 * FlagLabelsBinding. It stores the root twice, as rootView and as container, before returning the
 * holder.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StoryCardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clDivider;

  /**
   * Not found by id: it is the root itself, cast, so container and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout flFlag;

  @NonNull
  public final View itemDivider;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final FlagLabelsBinding tvFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Four parameters are ConstraintLayout, so swapped arguments compile without error. bind passes
   * the same root object for both the first slot and the container slot.
   */
  public StoryCardBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clDivider,
      @NonNull ConstraintLayout container, @NonNull FrameLayout flFlag, @NonNull View itemDivider,
      @NonNull ShapeableImageView ivImage, @NonNull TimeInfoView timeInfoView,
      @NonNull FlagLabelsBinding tvFlag, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clDivider = clDivider;
    this.container = container;
    this.flFlag = flFlag;
    this.itemDivider = itemDivider;
    this.ivImage = ivImage;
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
  public static StoryCardBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_container;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_divider;
      ConstraintLayout clDivider = ViewBindings.findChildViewById(rootView, id);
      if (clDivider == null) {
        break missingId;
      }

      // Cast mid-sequence, after the two container lookups. A root of another type throws a
      // ClassCastException here, before fl_flag and the later ids are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.fl_flag;
      FrameLayout flFlag = ViewBindings.findChildViewById(rootView, id);
      if (flFlag == null) {
        break missingId;
      }

      // item_divider and tv_title come from a second resource class, while the other ids use this
      // file's imported one. Each still has to be a child id in this layout.
      id = com.mibefen.sdk.R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      // Only the nested binding is kept; the raw flag view is not stored as a field.
      FlagLabelsBinding binding_tvFlag = FlagLabelsBinding.bind(tvFlag);

      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new StoryCardBinding2((ConstraintLayout) rootView, clContainer, clDivider, container,
          flFlag, itemDivider, ivImage, timeInfoView, binding_tvFlag, tvTitle);
    }
    // A break lands here with id set to the failing lookup. For example, if iv_image is absent,
    // the four lookups before it and the root cast have already succeeded, and the message ends in
    // :id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
