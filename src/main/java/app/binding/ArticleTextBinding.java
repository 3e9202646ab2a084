/*
 * Binds a layout whose root is a ConstraintLayout holding two HtmlTextView bodies and a caption
 * TextView. bind looks up each child by id in a fixed order. It either returns a binding holding
 * all three or throws, naming the first absent id; getRoot hands back the root that was passed in.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zennoren.R;
import com.zennoren.ui.custom_view.HtmlTextView;

public final class ArticleTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HtmlTextView tvBody;

  @NonNull
  public final HtmlTextView tvBody2;

  @NonNull
  public final TextView tvCap;

  public ArticleTextBinding(@NonNull ConstraintLayout rootView, @NonNull HtmlTextView tvBody,
      @NonNull HtmlTextView tvBody2, @NonNull TextView tvCap) {
    this.rootView = rootView;
    this.tvBody = tvBody;
    this.tvBody2 = tvBody2;
    this.tvCap = tvCap;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run tv_body, tv_body_2, then tv_cap; if both tv_body and tv_cap are absent, only
   * tv_body is reported, because the first failing check ends the block.
   */
  @NonNull
  public static ArticleTextBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.tv_body;
      HtmlTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_body_2;
      HtmlTextView tvBody2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBody2 == null) {
        break missingId;
      }

      id = R.id.tv_cap;
      TextView tvCap = ViewBindings.findChildViewById(rootView, id);
      if (tvCap == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, and it is
      // reached only after all three children were found.
      return new ArticleTextBinding((ConstraintLayout) rootView, tvBody, tvBody2, tvCap);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
