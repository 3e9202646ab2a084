/*
 * Binds a bottom-sheet image layout. bind finds each required child in order, wraps the included
 * caption layout in its own binding, and builds the object only when all of them are present. The
 * first missing id ends the labeled block and becomes the exception message. The root is cast to
 * ConstraintLayout only at the return, after all lookups.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.ZoomImageView;

public final class ImageBottomSheetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout codlBottomSheet;

  @NonNull
  public final ZoomImageView ivContent;

  /**
   * Holds the caption's own binding, not the raw View found under layout_bottom_sheet.
   */
  @NonNull
  public final ImageCaptionBinding layoutBottomSheet;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvPage;

  public ImageBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout codlBottomSheet, @NonNull ZoomImageView ivContent,
      @NonNull ImageCaptionBinding layoutBottomSheet, @NonNull TextView tvDuration,
      @NonNull TextView tvPage) {
    this.rootView = rootView;
    this.codlBottomSheet = codlBottomSheet;
    this.ivContent = ivContent;
    this.layoutBottomSheet = layoutBottomSheet;
    this.tvDuration = tvDuration;
    this.tvPage = tvPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.codl_bottom_sheet;
      CoordinatorLayout codlBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (codlBottomSheet == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ZoomImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.layout_bottom_sheet;
      View layoutBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomSheet == null) {
        break missingId;
      }
      // Runs before tv_duration and tv_page are checked, so an exception thrown by the caption
      // binding surfaces ahead of any missing later view.
      ImageCaptionBinding binding_layoutBottomSheet = ImageCaptionBinding.bind(layoutBottomSheet);

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_page;
      TextView tvPage = ViewBindings.findChildViewById(rootView, id);
      if (tvPage == null) {
        break missingId;
      }

      // Casting here means a missing child is reported before a root of the wrong type.
      return new ImageBottomSheetBinding((ConstraintLayout) rootView, codlBottomSheet, ivContent,
          binding_layoutBottomSheet, tvDuration, tvPage);
    }
    // The label and this local share the name missingId without clashing, since Java keeps labels
    // in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
