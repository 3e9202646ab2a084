/*
 * Binds an inflated card view to typed references: the static bind method looks up twelve required
 * child views by resource ID, wraps the two flag views in FlagLabelsBinding, and passes everything
 * to the constructor. Most views come in matching pairs, one plainly named set (image, title,
 * flag, time info, grid) and one set named placeholder. Once built, the object only holds final
 * references, and getRoot returns the view that was passed to bind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.TimeInfoView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ContentCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final ShapeableImageView ivImage;

  @NonNull
  public final ShapeableImageView ivPlaceholderImage;

  @NonNull
  public final ConstraintLayout placeholderCardRootGrid;

  @NonNull
  public final TimeInfoView placeholderTimeInfoView;

  @NonNull
  public final TimeInfoView timeInfoView;

  /**
   * Holds a nested binding rather than a raw view; bind builds it by calling
   * FlagLabelsBinding.bind on the child found under tv_flag.
   */
  @NonNull
  public final FlagLabelsBinding tvFlag;

  @NonNull
  public final FlagLabelsBinding tvPlaceholderFlag;

  @NonNull
  public final TextView tvPlaceholderTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout visibleCardRootGrid;

  public ContentCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout contentContainer, @NonNull View horizontalDivider,
      @NonNull ShapeableImageView ivImage, @NonNull ShapeableImageView ivPlaceholderImage,
      @NonNull ConstraintLayout placeholderCardRootGrid,
      @NonNull TimeInfoView placeholderTimeInfoView, @NonNull TimeInfoView timeInfoView,
      @NonNull FlagLabelsBinding tvFlag, @NonNull FlagLabelsBinding tvPlaceholderFlag,
      @NonNull TextView tvPlaceholderTitle, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout visibleCardRootGrid) {
    this.root = rootView;
    this.contentContainer = contentContainer;
    this.horizontalDivider = horizontalDivider;
    this.ivImage = ivImage;
    this.ivPlaceholderImage = ivPlaceholderImage;
    this.placeholderCardRootGrid = placeholderCardRootGrid;
    this.placeholderTimeInfoView = placeholderTimeInfoView;
    this.timeInfoView = timeInfoView;
    this.tvFlag = tvFlag;
    this.tvPlaceholderFlag = tvPlaceholderFlag;
    this.tvPlaceholderTitle = tvPlaceholderTitle;
    this.tvTitle = tvTitle;
    this.visibleCardRootGrid = visibleCardRootGrid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentCardBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the resource
    // ID of the lookup that failed.
    int id;
    // Each lookup writes id first and then breaks out of missingId on null. Reaching the return
    // means all twelve views were found, while a break jumps straight to the error path below;
    // lookups run in a fixed order, so only the first missing view is reported.
    missingId: {
      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.horizontal_divider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ShapeableImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_placeholder_image;
      ShapeableImageView ivPlaceholderImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholderImage == null) {
        break missingId;
      }

      id = R.id.placeholder_card_root_grid;
      ConstraintLayout placeholderCardRootGrid = ViewBindings.findChildViewById(rootView, id);
      if (placeholderCardRootGrid == null) {
        break missingId;
      }

      id = R.id.placeholder_time_info_view;
      TimeInfoView placeholderTimeInfoView = ViewBindings.findChildViewById(rootView, id);
      if (placeholderTimeInfoView == null) {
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
      // The nested binding is built right after the null check, and FlagLabelsBinding.bind
      // receives the flag view itself, so its lookups start from that view rather than from the
      // card root.
      FlagLabelsBinding binding_tvFlag = FlagLabelsBinding.bind(tvFlag);

      id = R.id.tv_placeholder_flag;
      View tvPlaceholderFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderFlag == null) {
        break missingId;
      }
      FlagLabelsBinding binding_tvPlaceholderFlag = FlagLabelsBinding.bind(tvPlaceholderFlag);

      id = R.id.tv_placeholder_title;
      TextView tvPlaceholderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlaceholderTitle == null) {
        break missingId;
      }

      // This ID comes from a different R class than the other IDs, so the title view in the layout
      // must carry that ID.
      id = com.mibefen.sdk.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visible_card_root_grid;
      ConstraintLayout visibleCardRootGrid = ViewBindings.findChildViewById(rootView, id);
      if (visibleCardRootGrid == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ContentCardBinding((LinearLayout) rootView, contentContainer, horizontalDivider,
          ivImage, ivPlaceholderImage, placeholderCardRootGrid, placeholderTimeInfoView,
          timeInfoView, binding_tvFlag, binding_tvPlaceholderFlag, tvPlaceholderTitle, tvTitle,
          visibleCardRootGrid);
    }
    // Turns the failing numeric ID into its full resource name in package:id/name form; for
    // example, a missing iv_image view yields a message ending in :id/iv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
