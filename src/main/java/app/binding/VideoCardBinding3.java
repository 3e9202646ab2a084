/*
 * Binds a card layout whose ConstraintLayout root holds an image, play and options icons, time
 * info, category and title texts, and a divider. bind finds the seven children by ID in a fixed
 * order inside a labeled block. The first lookup that returns null ends the block so its ID can be
 * reported by resource name; otherwise all seven go to the constructor.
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
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * VideoCardBinding3 holds references to the views of a card layout.
 *
 * Views included in this binding:
 * - categoryText (TextView): Displays the category.
 * - imageView (ShapeableImageView): Displays the image.
 * - optionsIcon (AppCompatImageView): Icon for further options.
 * - playIcon (AppCompatImageView): Play icon.
 * - timeInfoView (TimeInfoView): Displays time information.
 * - titleText (TextView): Displays the title.
 * - divider (View): Divider separating items.
 */
public final class VideoCardBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * Parameters follow the lookup order in bind, with divider first and title last, which differs
   * from field order. Swapping two arguments of the same type, such as playIcon and optionsIcon,
   * would compile but bind the wrong views.
   */
  public VideoCardBinding3(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull AppCompatImageView playIcon, @NonNull ShapeableImageView imageView,
      @NonNull AppCompatImageView optionsIcon, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView categoryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.divider = divider;
    this.imageView = imageView;
    this.optionsIcon = optionsIcon;
    this.playIcon = playIcon;
    this.titleText = titleText;
    this.timeInfoView = timeInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding3 bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first failure, so when several views are missing only
    // the first one, checked from divider down to tv_title, is named.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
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
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      // The title ID comes from the com.mibefen.sdk resource class, while the other six come from
      // com.zennoren.R.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, and a root of another type throws
      // ClassCastException here.
      return new VideoCardBinding3((ConstraintLayout) rootView, divider, playIcon,
          imageView, optionsIcon, timeInfoView, categoryText, titleText);
    }
    // This code is reached only through a break, with id holding the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
