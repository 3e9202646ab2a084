/*
 * Binds a ConstraintLayout root that holds a call-to-action TextView and an HtmlTextView title.
 * bind finds both by id and throws a NullPointerException naming the first one that is absent.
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

public final class CtaTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cta;

  @NonNull
  public final HtmlTextView title;

  public CtaTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cta,
      @NonNull HtmlTextView title) {
    this.rootView = rootView;
    this.cta = cta;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CtaTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      // The title id comes from a separately qualified R class, not the one imported at the top.
      // The view must therefore match that class's tv_title entry.
      id = com.mibefen.sdk.R.id.tv_title;
      HtmlTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout. Both children are already known to be
      // non-null here.
      return new CtaTitleBinding((ConstraintLayout) rootView, cta, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
