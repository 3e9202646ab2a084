/*
 * Binds a list-item layout whose root is a ConstraintLayout and keeps one reference per child view
 * for callers to fill in. bind looks up each child by resource ID in a fixed order inside a
 * labeled block. The first lookup that returns null breaks out, and that view is reported by name;
 * otherwise the constructor receives all eight children. getRoot returns the root that bind was
 * given.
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
 * ViewBinding class for a list item layout.
 *
 * Views included in this binding:
 * - categoryText (TextView): Displays the category.
 * - contentImage (ShapeableImageView): Displays the content image.
 * - optionsIcon (AppCompatImageView): Icon for further options.
 * - playIcon (AppCompatImageView): Play icon.
 * - positionText (TextView): Displays the item's position.
 * - timeInfoView (TimeInfoView): Displays time information.
 * - titleText (TextView): Displays the title.
 * - divider (View): Divider separating items.
 */

public final class ArticleItemBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final ShapeableImageView contentImage;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatImageView optionsIcon;

  @NonNull
  public final AppCompatImageView playIcon;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * Arguments come in the order bind finds them (div, play icon, content image, options icon, time
   * info, category, position, title), not in field order, so a new view must be added at the
   * matching position in both places.
   */
  public ArticleItemBinding4(@NonNull ConstraintLayout rootView, @NonNull View div,
      @NonNull AppCompatImageView icPlay, @NonNull ShapeableImageView ivContent,
      @NonNull AppCompatImageView ivOptions, @NonNull TimeInfoView timeInfoView,
      @NonNull TextView tvCategory, @NonNull TextView tvPosition, @NonNull TextView title) {
    this.rootView = rootView;
    this.categoryText = tvCategory;
    this.contentImage = ivContent;
    this.divider = div;
    this.optionsIcon = ivOptions;
    this.playIcon = icPlay;
    this.positionText = tvPosition;
    this.titleText = title;
    this.timeInfoView = timeInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleItemBinding4 bind(@NonNull View rootView) {
    // The ID of each lookup is kept so that a missing view can be reported by name.
    int id;
    // Each successful lookup falls through to the next, and a null result jumps past the return to
    // the error code with id still naming the failed view. For example, if tv_category is absent,
    // id holds R.id.tv_category and the message names that resource.
    missingId: {
      id = R.id.div;
      View div = ViewBindings.findChildViewById(rootView, id);
      if (div == null) {
        break missingId;
      }

      id = R.id.ic_play;
      AppCompatImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView ivOptions = ViewBindings.findChildViewById(rootView, id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The title ID comes from the com.mibefen.sdk resource class rather than com.zennoren.R, so
      // the layout must use that resource name for its title view.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException, but only after every child has been found.
      return new ArticleItemBinding4((ConstraintLayout) rootView, div, icPlay, ivContent,
          ivOptions, timeInfoView, tvCategory, tvPosition, title);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
