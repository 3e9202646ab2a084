/*
 * Binds a call-to-action block: a ConstraintLayout holding three HtmlTextView texts, a Barrier and
 * a Space. bind resolves all five children before constructing the holder, so a returned
 * CtaBinding has every field set, and getRoot hands back the layout it was bound from.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.mibefen.sdk.R;
import com.zennoren.ui.custom_view.HtmlTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CtaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Space spaceCta;

  @NonNull
  public final HtmlTextView tvCta;

  @NonNull
  public final HtmlTextView tvDesc;

  @NonNull
  public final HtmlTextView tvTitle;

  public CtaBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull Space spaceCta, @NonNull HtmlTextView tvCta,
      @NonNull HtmlTextView tvDesc, @NonNull HtmlTextView tvTitle) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.spaceCta = spaceCta;
    this.tvCta = tvCta;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids come from two different generated resource classes: barrier, tv_desc and tv_title from
      // one, and space_cta and tv_cta from the other. Each must match a child id in the inflated
      // layout, or bind throws.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.zennoren.R.id.space_cta;
      Space spaceCta = ViewBindings.findChildViewById(rootView, id);
      if (spaceCta == null) {
        break missingId;
      }

      id = com.zennoren.R.id.tv_cta;
      HtmlTextView tvCta = ViewBindings.findChildViewById(rootView, id);
      if (tvCta == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      HtmlTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      HtmlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast of rootView runs only after all five lookups succeed. A root that holds the
      // children but is not a ConstraintLayout fails here with a ClassCastException rather than
      // the missing-view error.
      return new CtaBinding((ConstraintLayout) rootView, barrier, spaceCta, tvCta, tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
