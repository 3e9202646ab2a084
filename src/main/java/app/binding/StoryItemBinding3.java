/*
 * Binds a story list row with an image, play and options icons, a time info view, flag labels and
 * a title. bind walks the required ids in order, breaks out at the first one not found and throws
 * with its resource name. The flag view is wrapped in its own nested binding before the title is
 * checked. The container field is never looked up: it is the root view cast to LinearLayout, so it
 * and rootView refer to the same object.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class StoryItemBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final TimeInfoView timeInfo;

  @NonNull
  public final FlagLabelsBinding flagLayout;

  @NonNull
  public final TextView titleText;

  public StoryItemBinding3(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull Guideline guideline, @NonNull AppCompatImageView playIcon,
      @NonNull LinearLayout container, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeableImageView imageView, @NonNull AppCompatImageView optionsIcon,
      @NonNull TimeInfoView timeInfo, @NonNull FlagLabelsBinding flagLayout,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.divider = divider;
    this.guideline = guideline;
    this.playIcon = playIcon;
    this.container = container;
    this.contentLayout = contentLayout;
    this.imageView = imageView;
    this.optionsIcon = optionsIcon;
    this.timeInfo = timeInfo;
    this.flagLayout = flagLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoryItemBinding3 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root is cast directly, so a root that is
      // not a LinearLayout throws ClassCastException at this point, before the later views are
      // checked.
      LinearLayout container = (LinearLayout) rootView;

      // Lookup order decides which id is reported when several are missing; for example, a row
      // lacking both this content layout and iv_options reports only this one.
      id = R.id.item_brand_studio_secondary_list_story_content;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfo = ViewBindings.findChildViewById(rootView, id);
      if (timeInfo == null) {
        break missingId;
      }

      // tv_flag is found as a plain View and handed to FlagLabelsBinding.bind, which runs before
      // the title lookup, so that nested bind happens before tv_title is checked.
      id = R.id.tv_flag;
      View tvFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvFlag == null) {
        break missingId;
      }
      FlagLabelsBinding flagLayout = FlagLabelsBinding.bind(tvFlag);

      // The title id is taken from the SDK's resource class, unlike the other ids here.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast a second time here and yields the same object already stored in
      // container.
      return new StoryItemBinding3((LinearLayout) rootView, divider, guideline, playIcon, container,
          contentLayout, imageView, optionsIcon, timeInfo, flagLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
