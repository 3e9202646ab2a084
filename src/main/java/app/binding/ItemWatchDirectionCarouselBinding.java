/*
 * Binds a direction-carousel card: a content image, category and title labels, a time-info view
 * and an options icon inside a ConstraintLayout root. Only bind is provided, so the layout must be
 * inflated elsewhere and its root handed in; that root must be a ConstraintLayout because bind
 * casts it.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;

public final class ItemWatchDirectionCarouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivContent;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TimeInfoView timeInfoView;

  @NonNull
  public final AppCompatImageView optionsIcon;

  private ItemWatchDirectionCarouselBinding(@NonNull ConstraintLayout rootView, @NonNull ShapeableImageView ivContent, @NonNull TextView categoryText, @NonNull TextView tvTitle, @NonNull TimeInfoView timeInfoView, @NonNull AppCompatImageView optionsIcon) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.categoryText = categoryText;
    this.tvTitle = tvTitle;
    this.timeInfoView = timeInfoView;
    this.optionsIcon = optionsIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Field names differ from the ids: tv_category lands in categoryText and iv_options in
   * optionsIcon, which matters when matching this binding against the XML. Lookups run in
   * declaration order, and the first null breaks out with id naming the missing view for the
   * exception message.
   */
  @NonNull
  public static ItemWatchDirectionCarouselBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.iv_content;
      ShapeableImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView categoryText = ViewBindings.findChildViewById(rootView, id);
      if (categoryText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.time_info_view;
      TimeInfoView timeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (timeInfoView == null) {
        break missingId;
      }

      id = R.id.iv_options;
      AppCompatImageView optionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (optionsIcon == null) {
        break missingId;
      }

      return new ItemWatchDirectionCarouselBinding((ConstraintLayout) rootView, ivContent, categoryText, tvTitle, timeInfoView, optionsIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
