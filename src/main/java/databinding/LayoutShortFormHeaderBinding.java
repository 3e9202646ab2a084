/*
 * Binds the Fast card header layout: a ConstraintLayout root with an icon image and a title text.
 * bind looks up the icon and then the title, returns the binding only when both exist, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zennoren.R;

/** The Fast card's header (layout_short_form_header): the Fast mark and its title. */
public final class LayoutShortFormHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final TextView tvHeaderTitle;

  private LayoutShortFormHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeaderIcon,
      @NonNull TextView tvHeaderTitle) {
    this.rootView = rootView;
    this.ivHeaderIcon = ivHeaderIcon;
    this.tvHeaderTitle = tvHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * ShortFormNewsCardBinding.bind calls this with the view it found under layout_header, so a
   * failure here surfaces while a whole card is being bound.
   */
  @NonNull
  public static LayoutShortFormHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) break missingId;
      id = R.id.tv_header_title;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) break missingId;
      // The cast requires the header's root to be a ConstraintLayout.
      return new LayoutShortFormHeaderBinding((ConstraintLayout) rootView, ivHeaderIcon, tvHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
