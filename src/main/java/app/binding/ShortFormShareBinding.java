/*
 * Binds the share card of a short-form story: a scroll view, a thumbnail, category and title text,
 * an HtmlTextView for the story body, and a share image. bind finds the six children by id in a
 * fixed order and builds the binding only when all are present; otherwise it throws naming the
 * first id missing. Callers inflate the layout themselves, as no inflate method is offered.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;

/**
 * Views of the card picture that a Fast story shares (layout_short_form_share), drawn off screen.
 */
public final class ShortFormShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView svView;

  @NonNull
  public final ImageView ivThumbnail1;

  @NonNull
  public final TextView tvCategory1;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final HtmlTextView tvShortForm1;

  @NonNull
  public final ImageView share;

  private ShortFormShareBinding(@NonNull ConstraintLayout rootView, @NonNull ScrollView svView,
      @NonNull ImageView ivThumbnail1, @NonNull TextView tvCategory1, @NonNull TextView tvTitle1,
      @NonNull HtmlTextView tvShortForm1, @NonNull ImageView share) {
    this.rootView = rootView;
    this.svView = svView;
    this.ivThumbnail1 = ivThumbnail1;
    this.tvCategory1 = tvCategory1;
    this.tvTitle1 = tvTitle1;
    this.tvShortForm1 = tvShortForm1;
    this.share = share;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShortFormShareBinding bind(@NonNull View rootView) {
    int id;
    // Each id is set before its search, so a break leaves the missing one in id; sv_view is
    // checked first and iv_share_brand last.
    missingId: {
      id = R.id.sv_view;
      ScrollView svView = ViewBindings.findChildViewById(rootView, id);
      if (svView == null) break missingId;
      id = R.id.iv_thumbnail_1;
      ImageView ivThumbnail1 = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail1 == null) break missingId;
      id = R.id.tv_category_1;
      TextView tvCategory1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory1 == null) break missingId;
      id = R.id.tv_title_1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) break missingId;
      id = R.id.tv_short_form_1;
      // The body text view must be an HtmlTextView or a subclass, or this assignment fails.
      HtmlTextView tvShortForm1 = ViewBindings.findChildViewById(rootView, id);
      if (tvShortForm1 == null) break missingId;
      // The field share holds the view whose id is iv_share_brand.
      id = R.id.iv_share_brand;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) break missingId;
      // The root must be a ConstraintLayout for this cast.
      return new ShortFormShareBinding((ConstraintLayout) rootView, svView, ivThumbnail1,
          tvCategory1, tvTitle1, tvShortForm1, share);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
